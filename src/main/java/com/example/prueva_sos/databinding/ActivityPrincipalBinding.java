/*
 * Binds six buttons of activity_principal to final fields: instructions, logout, menu, profile,
 * sensor calibration and users. Both inflate overloads inflate without attaching, optionally add
 * the view to the parent, and pass it to bind. bind looks up exactly these six ids in field order
 * and throws on the first one that is absent. Other views in the layout are reached only through
 * getRoot.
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
 * Binding for R.layout.activity_principal. The toolbar and fragmentContainerView are looked up by id.
 */
public final class ActivityPrincipalBinding implements ViewBinding {
    public final Button btnInstructions;
    public final Button btnLogout;
    public final Button btnMenu;
    public final Button btnPerfil;
    public final Button btnSensorCalibrate;
    public final Button btnUsers;
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, after every button has been found non-null.
     */
    private ActivityPrincipalBinding(LinearLayout rootView, Button btnInstructions, Button btnLogout, Button btnMenu, Button btnPerfil, Button btnSensorCalibrate, Button btnUsers) {
        this.rootView = rootView;
        this.btnInstructions = btnInstructions;
        this.btnLogout = btnLogout;
        this.btnMenu = btnMenu;
        this.btnPerfil = btnPerfil;
        this.btnSensorCalibrate = btnSensorCalibrate;
        this.btnUsers = btnUsers;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPrincipalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPrincipalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps the parent's layout params, while
        // attaching only on request.
        View root = inflater.inflate(R.layout.activity_principal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPrincipalBinding bind(View rootView) {
        // Nested checks stop at the first null. If btn_menu is absent, for example, id has already
        // moved to R.id.btn_menu and the later buttons are never searched.
        int id = R.id.btn_instructions;
        Button btnInstructions = ViewBindings.findChildViewById(rootView, R.id.btn_instructions);
        if (btnInstructions != null) {
            id = R.id.btn_logout;
            Button btnLogout = ViewBindings.findChildViewById(rootView, R.id.btn_logout);
            if (btnLogout != null) {
                id = R.id.btn_menu;
                Button btnMenu = ViewBindings.findChildViewById(rootView, R.id.btn_menu);
                if (btnMenu != null) {
                    id = R.id.btn_perfil;
                    Button btnPerfil = ViewBindings.findChildViewById(rootView, R.id.btn_perfil);
                    if (btnPerfil != null) {
                        id = R.id.btn_sensor_calibrate;
                        Button btnSensorCalibrate = ViewBindings.findChildViewById(rootView, R.id.btn_sensor_calibrate);
                        if (btnSensorCalibrate != null) {
                            id = R.id.btn_users;
                            Button btnUsers = ViewBindings.findChildViewById(rootView, R.id.btn_users);
                            if (btnUsers != null) {
                                // All six lookups succeeded; the root must be a LinearLayout or
                                // the cast throws.
                                return new ActivityPrincipalBinding((LinearLayout) rootView, btnInstructions, btnLogout, btnMenu, btnPerfil, btnSensorCalibrate, btnUsers);
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource id held in id, so it points at the first missing button
        // in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
