/*
 * Binds the pay screen layout to typed view fields. inflate builds the tree from
 * R.layout.fragment_pay and passes it to bind, which checks six required children in a fixed
 * order. bind then hands them, with the root, to the private constructor, so a binding object
 * exists only when every required view was found.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

public final class FragmentPayBinding implements ViewBinding {
    public final Button btnPost;
    public final LinearLayout btnReference;
    /**
     * Not looked up by ID: bind passes the cast root for both this field and rootView, so they are
     * the same ConstraintLayout.
     */
    public final ConstraintLayout frameLayout;
    public final Guideline guideline12;
    public final ImageView imageReference;
    public final ImageView payData;
    private final ConstraintLayout rootView;
    public final TextView textView4;

    private FragmentPayBinding(ConstraintLayout rootView, Button btnPost, LinearLayout btnReference, ConstraintLayout frameLayout, Guideline guideline12, ImageView imageReference, ImageView payData, TextView textView4) {
        this.rootView = rootView;
        this.btnPost = btnPost;
        this.btnReference = btnReference;
        this.frameLayout = frameLayout;
        this.guideline12 = guideline12;
        this.imageReference = imageReference;
        this.payData = payData;
        this.textView4 = textView4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root's layout attributes have no container to resolve against
     * and nothing is attached.
     */
    public static FragmentPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout params, and attaching
        // happens through addView below. parent must be non-null whenever attachToParent is true,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPayBinding bind(View rootView) {
        // id tracks the lookup in progress, so the failure message names the first view that is
        // missing. For example, if btn_post is found but btn_reference is not, id is
        // R.id.btn_reference when control falls through.
        int id = R.id.btn_post;
        Button btnPost = ViewBindings.findChildViewById(rootView, R.id.btn_post);
        if (btnPost != null) {
            id = R.id.btn_reference;
            LinearLayout btnReference = ViewBindings.findChildViewById(rootView, R.id.btn_reference);
            if (btnReference != null) {
                // This line runs only after the first two children are found, so a root of another
                // type throws ClassCastException here rather than the missing-view error.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.guideline12;
                Guideline guideline12 = ViewBindings.findChildViewById(rootView, R.id.guideline12);
                if (guideline12 != null) {
                    id = R.id.image_reference;
                    ImageView imageReference = ViewBindings.findChildViewById(rootView, R.id.image_reference);
                    if (imageReference != null) {
                        id = R.id.pay_data;
                        ImageView payData = ViewBindings.findChildViewById(rootView, R.id.pay_data);
                        if (payData != null) {
                            id = R.id.textView4;
                            TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
                            if (textView4 != null) {
                                return new FragmentPayBinding(constraintLayout, btnPost, btnReference, constraintLayout, guideline12, imageReference, payData, textView4);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
