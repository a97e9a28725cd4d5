/*
 * Binds the user-center fragment layout, which holds a pet list, a contact label and four
 * LinearLayout rows. inflate builds the tree from shww_usercenter_fragment and always goes through
 * bind. bind finds seven ids under the root in fixed order and builds the binding only if all are
 * present. Otherwise it throws NullPointerException with the resource name of the first one
 * missing.
 */
package com.hs.shohuww.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

public final class ShwwUsercenterFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvPet;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final LinearLayout vAbout;

    @NonNull
    public final LinearLayout vAgreement;

    @NonNull
    public final LinearLayout vContact;

    @NonNull
    public final LinearLayout vPrivacy;

    private ShwwUsercenterFragmentBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivContact, @NonNull RecyclerView rvPet, @NonNull TextView tvContact,
        @NonNull LinearLayout vAbout, @NonNull LinearLayout vAgreement,
        @NonNull LinearLayout vContact, @NonNull LinearLayout vPrivacy) {
        this.rootView = rootView;
        this.rvPet = rvPet;
        this.tvContact = tvContact;
        this.vAbout = vAbout;
        this.vAgreement = vAgreement;
        this.vContact = vContact;
        this.vPrivacy = vPrivacy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShwwUsercenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach fixed at false, the inflated root is returned rather than parent, so bind
        // receives the layout's own top view.
        View root = inflater.inflate(R.layout.shww_usercenter_fragment, parent, false);
        // A null parent with attachToParent true fails here with NullPointerException before any
        // view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShwwUsercenterFragmentBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so the error can name the missing one.
        int id;
        // Every lookup below writes id first, so a break leaves id on the failed view; if v_about
        // and v_privacy are both missing, v_about is reported.
        missingId:
        {
            id = R.id.iv_contact;
            ImageView ivContact = rootView.findViewById(id);
            if (ivContact == null) {
                break missingId;
            }

            id = R.id.rv_pet;
            RecyclerView rvPet = rootView.findViewById(id);
            if (rvPet == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = rootView.findViewById(id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.v_about;
            LinearLayout vAbout = rootView.findViewById(id);
            if (vAbout == null) {
                break missingId;
            }

            id = R.id.v_agreement;
            LinearLayout vAgreement = rootView.findViewById(id);
            if (vAgreement == null) {
                break missingId;
            }

            id = R.id.v_contact;
            LinearLayout vContact = rootView.findViewById(id);
            if (vContact == null) {
                break missingId;
            }

            id = R.id.v_privacy;
            LinearLayout vPrivacy = rootView.findViewById(id);
            if (vPrivacy == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException;
            // findViewById also matches the root itself, not only its children.
            return new ShwwUsercenterFragmentBinding((ConstraintLayout) rootView, ivContact, rvPet,
                tvContact, vAbout, vAgreement, vContact, vPrivacy);
        }
        // getResourceName returns the package:type/entry form, so a missing rv_pet gives a message
        // ending in id/rv_pet.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
