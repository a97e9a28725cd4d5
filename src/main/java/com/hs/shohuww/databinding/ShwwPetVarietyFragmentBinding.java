/*
 * Binds the pet-variety fragment layout. inflate builds the view tree and passes its root to bind,
 * which looks up the name field, back icon and two RecyclerViews and keeps them in final fields.
 * bind can also be called alone on an already inflated view. Both paths throw NullPointerException
 * naming the first absent view.
 */
package com.hs.shohuww.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

public final class ShwwPetVarietyFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editName;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final RecyclerView rvVariety;

    /**
     * Private, so instances come only from bind, after each view has passed its null check.
     */
    private ShwwPetVarietyFragmentBinding(@NonNull ConstraintLayout rootView,
        @NonNull EditText editName, @NonNull ImageView ivBack,
        @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvVariety) {
        this.rootView = rootView;
        this.editName = editName;
        this.ivBack = ivBack;
        this.rvCategory = rvCategory;
        this.rvVariety = rvVariety;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShwwPetVarietyFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the new root itself, using parent only for layout
        // params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.shww_pet_variety_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShwwPetVarietyFragmentBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so the error can name the missing one.
        int id;
        // A failed lookup breaks out of this block past the constructor; with both edit_name and
        // iv_back absent, the error names edit_name.
        missingId: {
            id = R.id.edit_name;
            EditText editName = rootView.findViewById(id);
            if (editName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_category;
            RecyclerView rvCategory = rootView.findViewById(id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.rv_variety;
            RecyclerView rvVariety = rootView.findViewById(id);
            if (rvVariety == null) {
                break missingId;
            }

            return new ShwwPetVarietyFragmentBinding((ConstraintLayout) rootView, editName, ivBack,
                rvCategory, rvVariety);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
