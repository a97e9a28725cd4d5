/*
 * Binds the add-record layout's root LinearLayout and nine child views to final public fields, so
 * callers reach them without findViewById. inflate builds the view tree from
 * R.layout.shww_pet_time_add_fragment and hands it to bind. bind looks up each child by id and
 * either returns a fully populated binding or throws an exception naming the first absent id. The
 * fields are fixed at construction, so one instance belongs to one inflated tree.
 */
package com.hs.shohuww.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

/**
 * Typed handles to the views of shww_pet_time_add_fragment, the add-record sheet.
 */
public final class ShwwPetTimeAddFragmentBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; its LinearLayout type rests on the cast in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etNote;

    @NonNull
    public final ImageView ivCategoryIcon;

    @NonNull
    public final LinearLayout llCategory;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llPet;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNoteCategoryTitle;

    @NonNull
    public final TextView tvPetName;

    /**
     * Private, so every instance comes from bind, which has already checked that each of the ten
     * arguments is non-null.
     */
    private ShwwPetTimeAddFragmentBinding(@NonNull LinearLayout rootView,
        @NonNull TextView btnSubmit, @NonNull EditText etNote, @NonNull ImageView ivCategoryIcon,
        @NonNull LinearLayout llCategory, @NonNull LinearLayout llDate, @NonNull LinearLayout llPet,
        @NonNull TextView tvDate, @NonNull TextView tvNoteCategoryTitle,
        @NonNull TextView tvPetName) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etNote = etNote;
        this.ivCategoryIcon = ivCategoryIcon;
        this.llCategory = llCategory;
        this.llDate = llDate;
        this.llPet = llPet;
        this.tvDate = tvDate;
        this.tvNoteCategoryTitle = tvNoteCategoryTitle;
        this.tvPetName = tvPetName;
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
    public static ShwwPetTimeAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shww_pet_time_add_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the root was attached, the call ends in bind, so a layout missing a
        // required child fails here rather than at first use.
        return bind(root);
    }

    @NonNull
    public static ShwwPetTimeAddFragmentBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so the error can name the missing one.
        int id;
        // A break out of this labeled block skips the return and lands on the error path, with id
        // still holding the lookup that failed.
        missingId:
        {
            // findViewById searches rootView and its descendants and returns the first match, so a
            // duplicated id binds only the first view found.
            id = R.id.btn_submit;
            TextView btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_note;
            // The generic findViewById casts to the declared type, so a view with this id that is
            // not an EditText throws ClassCastException instead of reaching the null check.
            EditText etNote = rootView.findViewById(id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.iv_category_icon;
            ImageView ivCategoryIcon = rootView.findViewById(id);
            if (ivCategoryIcon == null) {
                break missingId;
            }

            id = R.id.ll_category;
            LinearLayout llCategory = rootView.findViewById(id);
            if (llCategory == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = rootView.findViewById(id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_pet;
            LinearLayout llPet = rootView.findViewById(id);
            if (llPet == null) {
                break missingId;
            }

            // For example, if tv_date is absent but the six views above are present, the check
            // below breaks out with id equal to R.id.tv_date, and the message names that view.
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_note_category_title;
            TextView tvNoteCategoryTitle = rootView.findViewById(id);
            if (tvNoteCategoryTitle == null) {
                break missingId;
            }

            id = R.id.tv_pet_name;
            TextView tvPetName = rootView.findViewById(id);
            if (tvPetName == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ShwwPetTimeAddFragmentBinding((LinearLayout) rootView, btnSubmit, etNote,
                ivCategoryIcon, llCategory, llDate, llPet, tvDate, tvNoteCategoryTitle, tvPetName);
        }
        // getResourceName gives the id's full name in package:type/entry form, which the exception
        // message carries.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding with a null field is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
