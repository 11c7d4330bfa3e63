/*
 * Binds the welcome layout: inflate builds R.layout.fragment_welcome and bind requires four
 * children under a ConstraintLayout root. A missing child ends in a NullPointerException naming
 * its ID, so no partially filled binding is returned.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

public final class FragmentWelcomeBinding implements ViewBinding {
    public final TextView bienvenidaText;
    /**
     * Holds the LinearLayout found under R.id.constraintLayout; it is a child, not the root.
     */
    public final LinearLayout constraintLayout;
    public final TextView description;
    public final ImageView imageView5;
    /**
     * Exposed through getRoot, narrowed to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private FragmentWelcomeBinding(ConstraintLayout rootView, TextView bienvenidaText, LinearLayout constraintLayout, TextView description, ImageView imageView5) {
        this.rootView = rootView;
        this.bienvenidaText = bienvenidaText;
        this.constraintLayout = constraintLayout;
        this.description = description;
        this.imageView5 = imageView5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater; addView does it only when asked, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWelcomeBinding bind(View rootView) {
        // id tracks the current lookup; if bienvenida_text is found but constraintLayout is not,
        // the error names R.id.constraintLayout.
        int id = R.id.bienvenida_text;
        TextView bienvenidaText = ViewBindings.findChildViewById(rootView, R.id.bienvenida_text);
        if (bienvenidaText != null) {
            id = R.id.constraintLayout;
            LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
            if (constraintLayout != null) {
                id = R.id.description;
                TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
                if (description != null) {
                    id = R.id.imageView5;
                    ImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.imageView5);
                    if (imageView5 != null) {
                        // The root cast runs last, after all four children were found.
                        return new FragmentWelcomeBinding((ConstraintLayout) rootView, bienvenidaText, constraintLayout, description, imageView5);
                    }
                }
            }
        }
        // Converts the last assigned ID to its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
