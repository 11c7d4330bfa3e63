/*
 * Binds the instructions dialog layout's button, image and text to final fields. inflate creates
 * the view, optionally adds it to a parent, and passes it to bind. bind finds button2, imageView4
 * and textView12 in that order and throws naming the first absent id. A returned binding therefore
 * always holds all three views.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

/**
 * Binding for R.layout.fragment_instructions_to_use_dialog.
 */
public final class FragmentInstructionsToUseDialogBinding implements ViewBinding {
    public final Button button2;
    public final ImageView imageView4;
    private final LinearLayout rootView;
    public final TextView textView12;

    private FragmentInstructionsToUseDialogBinding(LinearLayout rootView, Button button2, ImageView imageView4, TextView textView12) {
        this.rootView = rootView;
        this.button2 = button2;
        this.imageView4 = imageView4;
        this.textView12 = textView12;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, which suits a dialog that sets its own content view.
     */
    public static FragmentInstructionsToUseDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInstructionsToUseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_instructions_to_use_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInstructionsToUseDialogBinding bind(View rootView) {
        // id starts at button2 and moves forward with each successful lookup, so it always names
        // the view whose lookup may fail next.
        int id = R.id.button2;
        Button button2 = ViewBindings.findChildViewById(rootView, R.id.button2);
        if (button2 != null) {
            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
            if (imageView4 != null) {
                id = R.id.textView12;
                TextView textView12 = ViewBindings.findChildViewById(rootView, R.id.textView12);
                if (textView12 != null) {
                    // All three views were found; the layout root must be a LinearLayout for this
                    // cast.
                    return new FragmentInstructionsToUseDialogBinding((LinearLayout) rootView, button2, imageView4, textView12);
                }
            }
        }
        // The exception carries the resource name of id, e.g. the imageView4 id when the button
        // exists but the image does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
