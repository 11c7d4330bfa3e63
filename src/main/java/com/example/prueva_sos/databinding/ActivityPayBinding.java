/*
 * Wraps the activity_pay root view in a binding that exposes nothing but getRoot. Both inflate
 * overloads inflate without attaching, optionally add the view to parent, then pass it to bind.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.example.prueva_sos.R;

/**
 * Binding for R.layout.activity_pay. Its root is the fragment_pay container, so no child is looked up.
 */
public final class ActivityPayBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    private ActivityPayBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPayBinding bind(View rootView) {
        // With no ids to check, a null root is the only failure bind reports, and the message
        // names that argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view passed in is not a FragmentContainerView.
        return new ActivityPayBinding((FragmentContainerView) rootView);
    }
}
