/*
 * Binds one payment-method row: inflate builds R.layout.pay_method_row_item, and bind requires an
 * icon and a name view. bind stores the root both as rootView and as payContainer.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

public final class PayMethodRowItemBinding implements ViewBinding {
    public final ImageView iconCountry;
    public final TextView name;
    /**
     * Same ConstraintLayout as rootView; bind passes the cast root twice.
     */
    public final ConstraintLayout payContainer;
    private final ConstraintLayout rootView;

    private PayMethodRowItemBinding(ConstraintLayout rootView, ImageView iconCountry, TextView name, ConstraintLayout payContainer) {
        this.rootView = rootView;
        this.iconCountry = iconCountry;
        this.name = name;
        this.payContainer = payContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PayMethodRowItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PayMethodRowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView below attaches only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.pay_method_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayMethodRowItemBinding bind(View rootView) {
        // If icon_country is missing, id still holds it; if only name is missing, id has moved to
        // R.id.name.
        int id = R.id.icon_country;
        ImageView iconCountry = ViewBindings.findChildViewById(rootView, R.id.icon_country);
        if (iconCountry != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
            if (name != null) {
                // The cast follows both lookups, so a root of another type throws
                // ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                return new PayMethodRowItemBinding(constraintLayout, iconCountry, name, constraintLayout);
            }
        }
        // Reached on the first missing child; its resource name goes into the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
