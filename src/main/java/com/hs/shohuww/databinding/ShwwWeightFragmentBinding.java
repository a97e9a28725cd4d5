/*
 * Binds the weight fragment layout and holds ten view references: two icons, one RecyclerView and
 * seven TextViews. A caller either inflates shww_weight_fragment through inflate or passes an
 * existing root to bind. bind checks the ids one at a time and builds the binding only when every
 * one is found. So no field of a returned binding is null, and a layout lacking any id fails at
 * bind time, not at first use.
 */
package com.hs.shohuww.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

public final class ShwwWeightFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvWeight;

    @NonNull
    public final TextView tvG;

    @NonNull
    public final TextView tvJ;

    @NonNull
    public final TextView tvKg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvWeight;

    /**
     * Only bind calls this, passing views already checked, which is what lets each field carry
     * NonNull.
     */
    private ShwwWeightFragmentBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull RecyclerView rvWeight,
        @NonNull TextView tvG, @NonNull TextView tvJ, @NonNull TextView tvKg,
        @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
        @NonNull TextView tvWeight) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.rvWeight = rvWeight;
        this.tvG = tvG;
        this.tvJ = tvJ;
        this.tvKg = tvKg;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.tvWeight = tvWeight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShwwWeightFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; attach is left false so the returned
        // view is the layout root.
        View root = inflater.inflate(R.layout.shww_weight_fragment, parent, false);
        // Attaching by hand after inflation means parent must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShwwWeightFragmentBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so the error can name the missing one.
        int id;
        // The lookups run in declaration order; if tv_g, tv_kg and tv_unit are all missing, the
        // first break happens at tv_g and only that id is reported.
        missingId:
        {
            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_weight;
            RecyclerView rvWeight = rootView.findViewById(id);
            if (rvWeight == null) {
                break missingId;
            }

            id = R.id.tv_g;
            TextView tvG = rootView.findViewById(id);
            if (tvG == null) {
                break missingId;
            }

            id = R.id.tv_j;
            TextView tvJ = rootView.findViewById(id);
            if (tvJ == null) {
                break missingId;
            }

            id = R.id.tv_kg;
            TextView tvKg = rootView.findViewById(id);
            if (tvKg == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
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

            id = R.id.tv_weight;
            TextView tvWeight = rootView.findViewById(id);
            if (tvWeight == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ShwwWeightFragmentBinding((ConstraintLayout) rootView, ivAdd, ivBack,
                rvWeight, tvG, tvJ, tvKg, tvName, tvTitle, tvUnit, tvWeight);
        }
        // id still holds the failed lookup, so getResourceName can name it, e.g. an absent
        // tv_weight yields a message ending in id/tv_weight.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
