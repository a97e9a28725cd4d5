package com.hs.shohuww.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

/**
 * Typed handles to the views of shww_edit_pet_fragment, the list of pets to edit.
 */
public final class ShwwEditPetFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvPets;

    private ShwwEditPetFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
        @NonNull RecyclerView rvPets) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvPets = rvPets;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated unattached so parent's layout params still apply. With
     * attachToParent true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ShwwEditPetFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shww_edit_pet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShwwEditPetFragmentBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so the error can name the missing one.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_pets;
            RecyclerView rvPets = rootView.findViewById(id);
            if (rvPets == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ShwwEditPetFragmentBinding((LinearLayout) rootView, ivBack, rvPets);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
