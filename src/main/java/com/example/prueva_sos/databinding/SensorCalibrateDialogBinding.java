/*
 * Binds the sensor calibration dialog layout. inflate builds R.layout.sensor_calibrate_dialog and
 * bind checks a button, a SeekBar and two TextViews in order. bind returns a binding around the
 * ConstraintLayout root only when all four are found.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

public final class SensorCalibrateDialogBinding implements ViewBinding {
    public final Button btnAccept;
    /**
     * The SeekBar found under R.id.calibrate_value.
     */
    public final SeekBar calibrateValue;
    private final ConstraintLayout rootView;
    public final TextView textView10;
    /**
     * The TextView found under R.id.value.
     */
    public final TextView value;

    private SensorCalibrateDialogBinding(ConstraintLayout rootView, Button btnAccept, SeekBar calibrateValue, TextView textView10, TextView value) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.calibrateValue = calibrateValue;
        this.textView10 = textView10;
        this.value = value;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SensorCalibrateDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SensorCalibrateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does so when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.sensor_calibrate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SensorCalibrateDialogBinding bind(View rootView) {
        // id is updated before each lookup, so a null result leaves it on the failing ID; if
        // btn_accept is found but calibrate_value is not, the error names R.id.calibrate_value.
        int id = R.id.btn_accept;
        Button btnAccept = ViewBindings.findChildViewById(rootView, R.id.btn_accept);
        if (btnAccept != null) {
            id = R.id.calibrate_value;
            SeekBar calibrateValue = ViewBindings.findChildViewById(rootView, R.id.calibrate_value);
            if (calibrateValue != null) {
                id = R.id.textView10;
                TextView textView10 = ViewBindings.findChildViewById(rootView, R.id.textView10);
                if (textView10 != null) {
                    id = R.id.value;
                    TextView value = ViewBindings.findChildViewById(rootView, R.id.value);
                    if (value != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException here,
                        // after all children were found.
                        return new SensorCalibrateDialogBinding((ConstraintLayout) rootView, btnAccept, calibrateValue, textView10, value);
                    }
                }
            }
        }
        // Converts the failing ID to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
