/*
 * Binds the weight-entry form layout: an EditText for the number, text views for date, pet, unit
 * and confirm, and a date row container. inflate builds shww_weight_operation_fragment and hands
 * the root to bind. bind requires all nine looked-up ids to be present before calling the private
 * constructor. A missing id raises NullPointerException naming it, so a binding is only returned
 * when the whole form is there.
 */
package com.hs.shohuww.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

public final class ShwwWeightOperationFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editNum;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPet;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final ConstraintLayout vDate;

    /**
     * Reached only from bind, after the lookups have succeeded, so every argument is non-null when
     * it arrives here.
     */
    private ShwwWeightOperationFragmentBinding(@NonNull ConstraintLayout rootView,
        @NonNull EditText editNum, @NonNull ImageView ivDateGo, @NonNull ImageView ivPetGo,
        @NonNull TextView tvConfirm, @NonNull TextView tvDate, @NonNull TextView tvPet,
        @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull ConstraintLayout vDate) {
        this.rootView = rootView;
        this.editNum = editNum;
        this.tvConfirm = tvConfirm;
        this.tvDate = tvDate;
        this.tvPet = tvPet;
        this.tvUnit = tvUnit;
        this.vDate = vDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShwwWeightOperationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the form root itself; parent, if given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.shww_weight_operation_fragment, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShwwWeightOperationFragmentBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so the error can name the missing one.
        int id;
        // Each break jumps past the return to the error path; with iv_date_go and tv_confirm both
        // absent, the message names iv_date_go, the earlier lookup.
        missingId:
        {
            id = R.id.edit_num;
            EditText editNum = rootView.findViewById(id);
            if (editNum == null) {
                break missingId;
            }

            id = R.id.iv_date_go;
            ImageView ivDateGo = rootView.findViewById(id);
            if (ivDateGo == null) {
                break missingId;
            }

            id = R.id.iv_pet_go;
            ImageView ivPetGo = rootView.findViewById(id);
            if (ivPetGo == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_pet;
            TextView tvPet = rootView.findViewById(id);
            if (tvPet == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = rootView.findViewById(id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.v_date;
            // v_date is looked up as a ConstraintLayout; a view of another class under that id
            // would fail the assignment with ClassCastException.
            ConstraintLayout vDate = rootView.findViewById(id);
            if (vDate == null) {
                break missingId;
            }

            // The root itself must also be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ShwwWeightOperationFragmentBinding((ConstraintLayout) rootView, editNum,
                ivDateGo, ivPetGo, tvConfirm, tvDate, tvPet, tvTitle, tvUnit, vDate);
        }
        // getResourceName turns the saved id into package:id/entry text, e.g. ending in
        // id/edit_num when the number field is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
