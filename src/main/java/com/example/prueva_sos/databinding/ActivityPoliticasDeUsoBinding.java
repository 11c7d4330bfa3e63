/*
 * Binds the accept and reject buttons of activity_politicas_de_uso to final fields. inflate
 * creates the view tree and hands it to bind, which finds btn_aceptar, then btn_rechazar. It
 * throws a NullPointerException naming whichever id is absent first, so callers may use both
 * fields without null checks.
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
 * Binding for R.layout.activity_politicas_de_uso.
 */
public final class ActivityPoliticasDeUsoBinding implements ViewBinding {
    public final Button btnAceptar;
    public final Button btnRechazar;
    private final LinearLayout rootView;

    private ActivityPoliticasDeUsoBinding(LinearLayout rootView, Button btnAceptar, Button btnRechazar) {
        this.rootView = rootView;
        this.btnAceptar = btnAceptar;
        this.btnRechazar = btnRechazar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until the caller
     * attaches it.
     */
    public static ActivityPoliticasDeUsoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPoliticasDeUsoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_politicas_de_uso, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPoliticasDeUsoBinding bind(View rootView) {
        // Lookups go in a fixed order and id is updated before each one; if both buttons are
        // missing, the error names btn_aceptar only.
        int id = R.id.btn_aceptar;
        Button btnAceptar = ViewBindings.findChildViewById(rootView, R.id.btn_aceptar);
        if (btnAceptar != null) {
            id = R.id.btn_rechazar;
            Button btnRechazar = ViewBindings.findChildViewById(rootView, R.id.btn_rechazar);
            if (btnRechazar != null) {
                // Reached only when both lookups succeeded; the root must be a LinearLayout or the
                // cast throws.
                return new ActivityPoliticasDeUsoBinding((LinearLayout) rootView, btnAceptar, btnRechazar);
            }
        }
        // Shared failure path for both lookups; it relies on id still holding the view that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
