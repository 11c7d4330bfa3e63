/*
 * Binds the wait-validation layout to typed fields. inflate builds
 * R.layout.fragment_wait_validation and hands it to bind, which checks six required children in a
 * fixed order. The root is stored both as rootView and as frameLayout2, and a missing child stops
 * the chain with a NullPointerException naming its ID.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

public final class FragmentWaitValidationBinding implements ViewBinding {
    public final Button btnExit;
    /**
     * Typed as TextView, so bind accepts whatever TextView sits under R.id.btn_to_pay.
     */
    public final TextView btnToPay;
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final ConstraintLayout frameLayout2;
    public final ImageView imageView;
    private final ConstraintLayout rootView;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView9;

    private FragmentWaitValidationBinding(ConstraintLayout rootView, Button btnExit, TextView btnToPay, ConstraintLayout frameLayout2, ImageView imageView, TextView textView6, TextView textView7, TextView textView9) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnToPay = btnToPay;
        this.frameLayout2 = frameLayout2;
        this.imageView = imageView;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView9 = textView9;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentWaitValidationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWaitValidationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; a true attachToParent adds the view afterwards and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_wait_validation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWaitValidationBinding bind(View rootView) {
        // id is reassigned before each lookup. If, for example, textView6 is found but textView7
        // is not, id holds R.id.textView7 when control falls through.
        int id = R.id.btn_exit;
        Button btnExit = ViewBindings.findChildViewById(rootView, R.id.btn_exit);
        if (btnExit != null) {
            id = R.id.btn_to_pay;
            TextView btnToPay = ViewBindings.findChildViewById(rootView, R.id.btn_to_pay);
            if (btnToPay != null) {
                // Reached only after btn_exit and btn_to_pay were found; a root of another type
                // throws ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.imageView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
                if (imageView != null) {
                    id = R.id.textView6;
                    TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);
                    if (textView6 != null) {
                        id = R.id.textView7;
                        TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView7);
                        if (textView7 != null) {
                            id = R.id.textView9;
                            TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
                            if (textView9 != null) {
                                // Only reached when every required child is non-null.
                                return new FragmentWaitValidationBinding(constraintLayout, btnExit, btnToPay, constraintLayout, imageView, textView6, textView7, textView9);
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
