/*
 * Binds the profile layout's two buttons, phone field, name label and name input to final fields.
 * inflate creates the view and passes it to bind, which searches the five ids in a fixed order and
 * throws on the first one absent. The phone field is typed as the phonemoji input, so callers can
 * use its international-number methods directly.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fredporciuncula.phonemoji.PhonemojiTextInputEditText;

import com.example.prueva_sos.R;

/**
 * Binding for R.layout.activity_profile.
 */
public final class ActivityProfileBinding implements ViewBinding {
    public final Button btnChangeData;
    public final Button btnContactos;
    /**
     * Declared as the library's PhonemojiTextInputEditText. The layout's phone_number view must be
     * that type, or the assignment in bind throws ClassCastException.
     */
    public final PhonemojiTextInputEditText phoneNumber;
    private final LinearLayout rootView;
    /**
     * A read-only TextView that is separate from userNameInput; the tests read the current name
     * from user_name and type the new one into user_name_input.
     */
    public final TextView userName;
    public final EditText userNameInput;

    private ActivityProfileBinding(LinearLayout rootView, Button btnChangeData, Button btnContactos, PhonemojiTextInputEditText phoneNumber, TextView userName, EditText userNameInput) {
        this.rootView = rootView;
        this.btnChangeData = btnChangeData;
        this.btnContactos = btnContactos;
        this.phoneNumber = phoneNumber;
        this.userName = userName;
        this.userNameInput = userNameInput;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProfileBinding bind(View rootView) {
        // Order of lookup: btn_change_data, btn_contactos, phone_number, user_name,
        // user_name_input; id always trails the lookup that is about to run.
        int id = R.id.btn_change_data;
        Button btnChangeData = ViewBindings.findChildViewById(rootView, R.id.btn_change_data);
        if (btnChangeData != null) {
            id = R.id.btn_contactos;
            Button btnContactos = ViewBindings.findChildViewById(rootView, R.id.btn_contactos);
            if (btnContactos != null) {
                id = R.id.phone_number;
                PhonemojiTextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, R.id.phone_number);
                if (phoneNumber != null) {
                    id = R.id.user_name;
                    TextView userName = ViewBindings.findChildViewById(rootView, R.id.user_name);
                    if (userName != null) {
                        id = R.id.user_name_input;
                        EditText userNameInput = ViewBindings.findChildViewById(rootView, R.id.user_name_input);
                        if (userNameInput != null) {
                            // Reached only when all five views were found; the root must be a
                            // LinearLayout for the cast.
                            return new ActivityProfileBinding((LinearLayout) rootView, btnChangeData, btnContactos, phoneNumber, userName, userNameInput);
                        }
                    }
                }
            }
        }
        // Names the first id in lookup order whose view returned null, e.g. R.id.phone_number if
        // only the phone field is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
