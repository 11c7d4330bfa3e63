/*
 * Binds the pay-methods layout to typed fields. inflate builds R.layout.fragment_pay_methods and
 * calls bind, which requires four children and returns a binding only when all of them are
 * present.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

public final class FragmentPayMethodsBinding implements ViewBinding {
    public final Guideline guideline10;
    public final Guideline guideline11;
    public final RecyclerView payMethodsList;
    /**
     * Returned by getRoot, whose override narrows the ViewBinding return type to FrameLayout.
     */
    private final FrameLayout rootView;
    public final TextView textView3;

    private FragmentPayMethodsBinding(FrameLayout rootView, Guideline guideline10, Guideline guideline11, RecyclerView payMethodsList, TextView textView3) {
        this.rootView = rootView;
        this.guideline10 = guideline10;
        this.guideline11 = guideline11;
        this.payMethodsList = payMethodsList;
        this.textView3 = textView3;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPayMethodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPayMethodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; it is added manually only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pay_methods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPayMethodsBinding bind(View rootView) {
        // id is reassigned before each lookup; a null result at any step leaves it on the ID that
        // failed.
        int id = R.id.guideline10;
        Guideline guideline10 = ViewBindings.findChildViewById(rootView, R.id.guideline10);
        if (guideline10 != null) {
            id = R.id.guideline11;
            Guideline guideline11 = ViewBindings.findChildViewById(rootView, R.id.guideline11);
            if (guideline11 != null) {
                id = R.id.pay_methods_list;
                RecyclerView payMethodsList = ViewBindings.findChildViewById(rootView, R.id.pay_methods_list);
                if (payMethodsList != null) {
                    id = R.id.textView3;
                    TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
                    if (textView3 != null) {
                        // The FrameLayout cast happens only after all four lookups succeed, so a
                        // wrong root type surfaces as ClassCastException.
                        return new FragmentPayMethodsBinding((FrameLayout) rootView, guideline10, guideline11, payMethodsList, textView3);
                    }
                }
            }
        }
        // Reached on the first missing child; its resource name is built into a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
