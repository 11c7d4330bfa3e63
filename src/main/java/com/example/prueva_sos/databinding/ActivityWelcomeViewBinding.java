/*
 * Binds the exit and next buttons of activity_welcome_view to final fields. inflate produces the
 * view and passes it to bind, which searches exit, then next. bind throws a NullPointerException
 * naming the first absent id, so both fields are non-null in any binding it returns.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

/**
 * Binding for R.layout.activity_welcome_view; welcome_fragment is filled by the fragment manager.
 */
public final class ActivityWelcomeViewBinding implements ViewBinding {
    public final Button exit;
    public final Button next;
    private final LinearLayout rootView;

    private ActivityWelcomeViewBinding(LinearLayout rootView, Button exit, Button next) {
        this.rootView = rootView;
        this.exit = exit;
        this.next = next;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWelcomeViewBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent; the root is left detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityWelcomeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_welcome_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWelcomeViewBinding bind(View rootView) {
        // id is moved to R.id.next before the second lookup, so the failure path reports whichever
        // button was being searched.
        int id = R.id.exit;
        Button exit = ViewBindings.findChildViewById(rootView, R.id.exit);
        if (exit != null) {
            id = R.id.next;
            Button next = ViewBindings.findChildViewById(rootView, R.id.next);
            if (next != null) {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new ActivityWelcomeViewBinding((LinearLayout) rootView, exit, next);
            }
        }
        // Only reached after a null lookup; getResourceName turns the numeric id into a readable
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
