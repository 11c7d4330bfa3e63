/*
 * Binds the registration form of activity_register to final fields: e-mail, the two password
 * fields, phone, register button and user name. Both inflate overloads funnel into bind, which
 * finds the six ids in order. If any is absent it throws a NullPointerException naming it, so a
 * returned binding always has every field set.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fredporciuncula.phonemoji.PhonemojiTextInputEditText;

import com.example.prueva_sos.R;

/**
 * Binding for R.layout.activity_register.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    public final EditText email;
    /**
     * Capitalised field names follow the layout ids Password1 and Password2 exactly, and callers
     * must use them as written.
     */
    public final EditText Password1;
    public final EditText Password2;
    /**
     * Typed as the phonemoji input; the tests fill it with setInternationalPhoneNumber rather than
     * setText.
     */
    public final PhonemojiTextInputEditText phoneNumber;
    public final Button registerBtn;
    private final LinearLayout rootView;
    public final EditText userName;

    private ActivityRegisterBinding(LinearLayout rootView, EditText email, EditText Password1, EditText Password2, PhonemojiTextInputEditText phoneNumber, Button registerBtn, EditText userName) {
        this.rootView = rootView;
        this.email = email;
        this.Password1 = Password1;
        this.Password2 = Password2;
        this.phoneNumber = phoneNumber;
        this.registerBtn = registerBtn;
        this.userName = userName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView below attaches only when asked.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRegisterBinding bind(View rootView) {
        // Six nested lookups: email, Password1, Password2, phone_number, register_btn, user_name;
        // id is set before each, so it names the one that failed.
        int id = R.id.email;
        EditText email = ViewBindings.findChildViewById(rootView, R.id.email);
        if (email != null) {
            id = R.id.Password1;
            EditText Password1 = ViewBindings.findChildViewById(rootView, R.id.Password1);
            if (Password1 != null) {
                id = R.id.Password2;
                EditText Password2 = ViewBindings.findChildViewById(rootView, R.id.Password2);
                if (Password2 != null) {
                    id = R.id.phone_number;
                    PhonemojiTextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, R.id.phone_number);
                    if (phoneNumber != null) {
                        id = R.id.register_btn;
                        Button registerBtn = ViewBindings.findChildViewById(rootView, R.id.register_btn);
                        if (registerBtn != null) {
                            id = R.id.user_name;
                            EditText userName = ViewBindings.findChildViewById(rootView, R.id.user_name);
                            if (userName != null) {
                                // All six views were found; the root must be a LinearLayout or the
                                // cast throws.
                                return new ActivityRegisterBinding((LinearLayout) rootView, email, Password1, Password2, phoneNumber, registerBtn, userName);
                            }
                        }
                    }
                }
            }
        }
        // Reports a single id only, the first missing one in lookup order, even if several are
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
