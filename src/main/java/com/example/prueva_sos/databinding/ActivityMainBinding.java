/*
 * Inflates or wraps the activity_main layout and returns an object whose final fields point at its
 * progress bar and two buttons. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order. A missing child throws, so a caller gets either every view or an exception.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

/**
 * Binding for R.layout.activity_main, the start screen.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ProgressBar loading2;
    public final Button login;
    public final Button registerBtn;
    private final LinearLayout rootView;

    private ActivityMainBinding(LinearLayout rootView, ProgressBar loading2, Button login, Button registerBtn) {
        this.rootView = rootView;
        this.loading2 = loading2;
        this.login = login;
        this.registerBtn = registerBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards, so the parent's layout params
        // still apply. Calling with attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id always holds the view currently being looked for, so the exception names the first
        // absent one; if login is missing, id is R.id.login when the chain falls through.
        int id = R.id.loading2;
        ProgressBar loading2 = ViewBindings.findChildViewById(rootView, R.id.loading2);
        if (loading2 != null) {
            id = R.id.login;
            Button login = ViewBindings.findChildViewById(rootView, R.id.login);
            if (login != null) {
                id = R.id.register_btn;
                Button registerBtn = ViewBindings.findChildViewById(rootView, R.id.register_btn);
                if (registerBtn != null) {
                    // The cast assumes the layout's root is a LinearLayout; any other root raises
                    // ClassCastException.
                    return new ActivityMainBinding((LinearLayout) rootView, loading2, login, registerBtn);
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName turns the numeric id into its
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
