/*
 * Wraps the inflated casebook form in an object whose final fields point at its eleven child
 * views, so callers reach them without findViewById. inflate inflates the layout unattached, adds
 * it to parent only on request, then hands the root to bind. bind looks up each id in a fixed
 * order and stops at the first one missing, throwing a NullPointerException that names it.
 * Otherwise the root's type is checked by a cast. Field order, constructor parameters and lookup
 * order all follow the ids' alphabetical order.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

/**
 * Typed handles to the views of shww_fragment_add_casebook, the add or edit casebook form.
 */
public final class ShwwFragmentAddCasebookBinding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot; the cast in bind fixes its type.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each field is public and final, so callers can read it directly but never reassign it after
     * bind.
     */
    @NonNull
    public final EditText etDetail;

    @NonNull
    public final EditText etHospital;

    @NonNull
    public final EditText etRemake;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPetHead;

    /**
     * Typed LinearLayout, so bind's assignment throws ClassCastException, not the missing-view
     * error, if layout_date has another type.
     */
    @NonNull
    public final LinearLayout layoutDate;

    @NonNull
    public final LinearLayout layoutPet;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDetailCount;

    @NonNull
    public final TextView tvRemakeCount;

    @NonNull
    public final TextView tvSave;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ShwwFragmentAddCasebookBinding(@NonNull NestedScrollView rootView,
        @NonNull EditText etDetail, @NonNull EditText etHospital, @NonNull EditText etRemake,
        @NonNull ImageView ivBack, @NonNull ImageView ivPetHead, @NonNull LinearLayout layoutDate,
        @NonNull LinearLayout layoutPet, @NonNull TextView tvDate, @NonNull TextView tvDetailCount,
        @NonNull TextView tvRemakeCount, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.etDetail = etDetail;
        this.etHospital = etHospital;
        this.etRemake = etRemake;
        this.ivBack = ivBack;
        this.ivPetHead = ivPetHead;
        this.layoutDate = layoutDate;
        this.layoutPet = layoutPet;
        this.tvDate = tvDate;
        this.tvDetailCount = tvDetailCount;
        this.tvRemakeCount = tvRemakeCount;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated unattached so parent's layout params still apply. With
     * attachToParent true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ShwwFragmentAddCasebookBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shww_fragment_add_casebook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a layout lacking a view is reported after its root was
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static ShwwFragmentAddCasebookBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so the error can name the missing one.
        int id;
        // Any break here skips the return and goes to the throw, with id still holding the id that
        // failed.
        missingId:
        {
            // Lookups go in alphabetical order of the ids. If both et_hospital and tv_save are
            // absent, the error names et_hospital because it is checked first.
            id = R.id.et_detail;
            EditText etDetail = rootView.findViewById(id);
            if (etDetail == null) {
                break missingId;
            }

            id = R.id.et_hospital;
            EditText etHospital = rootView.findViewById(id);
            if (etHospital == null) {
                break missingId;
            }

            id = R.id.et_remake;
            EditText etRemake = rootView.findViewById(id);
            if (etRemake == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_pet_head;
            ImageView ivPetHead = rootView.findViewById(id);
            if (ivPetHead == null) {
                break missingId;
            }

            id = R.id.layout_date;
            LinearLayout layoutDate = rootView.findViewById(id);
            if (layoutDate == null) {
                break missingId;
            }

            id = R.id.layout_pet;
            LinearLayout layoutPet = rootView.findViewById(id);
            if (layoutPet == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_detail_count;
            TextView tvDetailCount = rootView.findViewById(id);
            if (tvDetailCount == null) {
                break missingId;
            }

            id = R.id.tv_remake_count;
            TextView tvRemakeCount = rootView.findViewById(id);
            if (tvRemakeCount == null) {
                break missingId;
            }

            // This is the last lookup. Once it passes, every local is non-null and the block
            // returns, so the throw below is reached only through a break.
            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
            return new ShwwFragmentAddCasebookBinding((NestedScrollView) rootView, etDetail,
                etHospital, etRemake, ivBack, ivPetHead, layoutDate, layoutPet, tvDate,
                tvDetailCount, tvRemakeCount, tvSave);
        }
        // getResourceName gives the full name in package:id/entry form, e.g. the text for a
        // missing tv_save ends in "id/tv_save". It throws Resources.NotFoundException for an id it
        // does not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
