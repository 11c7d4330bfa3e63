/*
 * Binds the sent-reference dialog layout: inflate builds R.layout.sended_reference_dialog and bind
 * requires four children before wrapping them with the ConstraintLayout root. A missing child ends
 * in a NullPointerException naming its ID.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

public final class SendedReferenceDialogBinding implements ViewBinding {
    public final TextView aceptar;
    public final TextView anotherReference;
    /**
     * The LinearLayout found under R.id.select.
     */
    public final LinearLayout select;
    private final ConstraintLayout rootView;
    public final TextView textView8;

    private SendedReferenceDialogBinding(ConstraintLayout rootView, TextView aceptar, TextView anotherReference, LinearLayout select, TextView textView8) {
        this.rootView = rootView;
        this.aceptar = aceptar;
        this.anotherReference = anotherReference;
        this.select = select;
        this.textView8 = textView8;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SendedReferenceDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SendedReferenceDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; the parent, when given, only supplies layout params until
        // addView attaches it.
        View root = inflater.inflate(R.layout.sended_reference_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SendedReferenceDialogBinding bind(View rootView) {
        // id moves with each lookup; for example, if aceptar and another_reference are found but
        // select is not, id is R.id.select at the throw.
        int id = R.id.aceptar;
        TextView aceptar = ViewBindings.findChildViewById(rootView, R.id.aceptar);
        if (aceptar != null) {
            id = R.id.another_reference;
            TextView anotherReference = ViewBindings.findChildViewById(rootView, R.id.another_reference);
            if (anotherReference != null) {
                id = R.id.select;
                LinearLayout select = ViewBindings.findChildViewById(rootView, R.id.select);
                if (select != null) {
                    id = R.id.textView8;
                    TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.textView8);
                    if (textView8 != null) {
                        // The root is cast only after all four lookups succeed.
                        return new SendedReferenceDialogBinding((ConstraintLayout) rootView, aceptar, anotherReference, select, textView8);
                    }
                }
            }
        }
        // Uses the resource name of the failing ID in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
