/*
 * Binds the politics layout: inflate builds R.layout.fragment_politics and bind looks up a
 * ScrollView and a TextView before building the binding around the FrameLayout root.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

public final class FragmentPoliticsBinding implements ViewBinding {
    /**
     * Filled from R.id.SCROLLER_ID; the field name drops the underscore.
     */
    public final ScrollView SCROLLERID;
    private final FrameLayout rootView;
    public final TextView textView5;

    private FragmentPoliticsBinding(FrameLayout rootView, ScrollView SCROLLERID, TextView textView5) {
        this.rootView = rootView;
        this.SCROLLERID = SCROLLERID;
        this.textView5 = textView5;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPoliticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPoliticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_politics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPoliticsBinding bind(View rootView) {
        // Missing SCROLLER_ID leaves id unchanged, so the error names it; if only textView5 is
        // missing, id has moved to R.id.textView5.
        int id = R.id.SCROLLER_ID;
        ScrollView sCROLLERID = ViewBindings.findChildViewById(rootView, R.id.SCROLLER_ID);
        if (sCROLLERID != null) {
            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
            if (textView5 != null) {
                // The root must be a FrameLayout, otherwise this cast throws ClassCastException
                // after both children were found.
                return new FragmentPoliticsBinding((FrameLayout) rootView, sCROLLERID, textView5);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
