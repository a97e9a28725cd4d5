package com.hs.shohuww.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

/**
 * Typed handles to the views of shww_home_selected_pet_dialog, the switch-pet dialog.
 */
public final class ShwwHomeSelectedPetDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAddPet;

    @NonNull
    public final TextView btnEditPet;

    @NonNull
    public final RecyclerView rvPets;

    private ShwwHomeSelectedPetDialogBinding(@NonNull LinearLayout rootView,
        @NonNull TextView btnAddPet, @NonNull TextView btnEditPet, @NonNull RecyclerView rvPets) {
        this.rootView = rootView;
        this.btnAddPet = btnAddPet;
        this.btnEditPet = btnEditPet;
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
    public static ShwwHomeSelectedPetDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shww_home_selected_pet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShwwHomeSelectedPetDialogBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so the error can name the missing one.
        int id;
        missingId:
        {
            id = R.id.btn_add_pet;
            TextView btnAddPet = rootView.findViewById(id);
            if (btnAddPet == null) {
                break missingId;
            }

            id = R.id.btn_edit_pet;
            TextView btnEditPet = rootView.findViewById(id);
            if (btnEditPet == null) {
                break missingId;
            }

            id = R.id.rv_pets;
            RecyclerView rvPets = rootView.findViewById(id);
            if (rvPets == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ShwwHomeSelectedPetDialogBinding((LinearLayout) rootView, btnAddPet,
                btnEditPet, rvPets);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
