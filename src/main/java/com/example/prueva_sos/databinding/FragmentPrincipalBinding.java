/*
 * Binds the main screen layout to typed fields. inflate builds R.layout.fragment_principal and
 * passes it to bind, which checks six required children in order. bind then constructs the binding
 * with the root also stored as frameLayout3. A failed lookup ends in a NullPointerException naming
 * the missing ID instead of a partial binding.
 */
package com.example.prueva_sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.prueva_sos.R;

public final class FragmentPrincipalBinding implements ViewBinding {
    public final Button btnService;
    /**
     * Same object as rootView: bind passes the cast root twice rather than looking this view up.
     */
    public final ConstraintLayout frameLayout3;
    public final ProgressBar loading;
    public final ScrollView scrollView2;
    private final ConstraintLayout rootView;
    public final TextView tokenCode;
    public final RecyclerView usersBotRecicler;
    public final LinearLayout usersCont;

    private FragmentPrincipalBinding(ConstraintLayout rootView, Button btnService, ConstraintLayout frameLayout3, ProgressBar loading, ScrollView scrollView2, TextView tokenCode, RecyclerView usersBotRecicler, LinearLayout usersCont) {
        this.rootView = rootView;
        this.btnService = btnService;
        this.frameLayout3 = frameLayout3;
        this.loading = loading;
        this.scrollView2 = scrollView2;
        this.tokenCode = tokenCode;
        this.usersBotRecicler = usersBotRecicler;
        this.usersCont = usersCont;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPrincipalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrincipalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only shapes layout params; addView below does the
        // attaching, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_principal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPrincipalBinding bind(View rootView) {
        // id follows the lookup chain. For example, if btn_service, loading and scrollView2 are
        // found but token_code is not, id is R.id.token_code and the message names it.
        int id = R.id.btn_service;
        Button btnService = ViewBindings.findChildViewById(rootView, R.id.btn_service);
        if (btnService != null) {
            // Cast right after the first child is found, so any later missing view is reported
            // only when the root already is a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loading != null) {
                id = R.id.scrollView2;
                ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, R.id.scrollView2);
                if (scrollView2 != null) {
                    id = R.id.token_code;
                    TextView tokenCode = ViewBindings.findChildViewById(rootView, R.id.token_code);
                    if (tokenCode != null) {
                        id = R.id.users_bot_recicler;
                        RecyclerView usersBotRecicler = ViewBindings.findChildViewById(rootView, R.id.users_bot_recicler);
                        if (usersBotRecicler != null) {
                            id = R.id.users_cont;
                            LinearLayout usersCont = ViewBindings.findChildViewById(rootView, R.id.users_cont);
                            if (usersCont != null) {
                                // Reached only when all six lookups returned non-null views.
                                return new FragmentPrincipalBinding(constraintLayout, btnService, constraintLayout, loading, scrollView2, tokenCode, usersBotRecicler, usersCont);
                            }
                        }
                    }
                }
            }
        }
        // Turns the last assigned ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
