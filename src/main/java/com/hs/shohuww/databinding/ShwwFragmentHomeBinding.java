/*
 * Exposes the home layout's 25 child views, plus its NestedScrollView root, as fields set once.
 * Callers get an instance through inflate, which inflates unattached, adds the root to parent if
 * asked and then calls bind, or by calling bind on an existing view. bind resolves the ids one
 * after another in alphabetical order and leaves its labeled block at the first miss, turning that
 * id into a resource name for the exception. Field order, constructor parameters and lookup order
 * all follow that same alphabetical sequence.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

/**
 * Typed handles to the views of shww_fragment_home: the pet card, the weight and casebook
 * entries, today's diary and the tips. bind fills every field or throws, so none is ever null.
 */
public final class ShwwFragmentHomeBinding implements ViewBinding {

    /**
     * Kept private and handed out through getRoot. It is typed NestedScrollView, so callers can
     * scroll the whole page without a cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The public fields are final, so callers read them directly but can never swap a view after
     * bind.
     */
    @NonNull
    public final TextView addPetTipView;

    @NonNull
    public final LinearLayout addPetView;

    @NonNull
    public final TextView casebookView;

    @NonNull
    public final LinearLayout dailyListLayout;

    @NonNull
    public final TextView dailyMoreView;

    @NonNull
    public final TextView dailyRecordView;

    /**
     * Declared AppCompatImageView while ivPetHead is a plain ImageView. Each declared type must
     * match its element in the layout, or bind fails.
     */
    @NonNull
    public final AppCompatImageView ivDailyCover;

    @NonNull
    public final ImageView ivPetHead;

    @NonNull
    public final TextView noFertilityTipView;

    @NonNull
    public final TextView noPetAddView;

    /**
     * bind only finds the list; setting its adapter and layout manager is left to whoever uses the
     * binding.
     */
    @NonNull
    public final RecyclerView rvDaily;

    @NonNull
    public final TextView switchPetView;

    @NonNull
    public final TextView tabTwoEntryView;

    /**
     * The three tips are separate fields rather than an array, each with its own id.
     */
    @NonNull
    public final TextView tip1View;

    @NonNull
    public final TextView tip2View;

    @NonNull
    public final TextView tip3View;

    @NonNull
    public final TextView tvDailyDate;

    @NonNull
    public final TextView tvDailyTitle;

    @NonNull
    public final TextView tvNoPetHint;

    @NonNull
    public final TextView tvPetAge;

    @NonNull
    public final TextView tvPetCompanion;

    @NonNull
    public final TextView tvPetName;

    @NonNull
    public final TextView tvPetSterilization;

    @NonNull
    public final TextView tvPetVariety;

    @NonNull
    public final TextView weightView;

    /**
     * Private. The 26 parameters come in field order with the root first, so a view added to the
     * layout needs its parameter, field and lookup placed at the same alphabetical position.
     */
    private ShwwFragmentHomeBinding(@NonNull NestedScrollView rootView,
        @NonNull TextView addPetTipView, @NonNull LinearLayout addPetView,
        @NonNull TextView casebookView, @NonNull LinearLayout dailyListLayout,
        @NonNull TextView dailyMoreView, @NonNull TextView dailyRecordView,
        @NonNull AppCompatImageView ivDailyCover, @NonNull ImageView ivPetHead,
        @NonNull TextView noFertilityTipView, @NonNull TextView noPetAddView,
        @NonNull RecyclerView rvDaily, @NonNull TextView switchPetView,
        @NonNull TextView tabTwoEntryView, @NonNull TextView tip1View, @NonNull TextView tip2View,
        @NonNull TextView tip3View, @NonNull TextView tvDailyDate, @NonNull TextView tvDailyTitle,
        @NonNull TextView tvNoPetHint, @NonNull TextView tvPetAge, @NonNull TextView tvPetCompanion,
        @NonNull TextView tvPetName, @NonNull TextView tvPetSterilization,
        @NonNull TextView tvPetVariety, @NonNull TextView weightView) {
        // Only stores the references; the null checks have already happened in bind.
        this.rootView = rootView;
        this.addPetTipView = addPetTipView;
        this.addPetView = addPetView;
        this.casebookView = casebookView;
        this.dailyListLayout = dailyListLayout;
        this.dailyMoreView = dailyMoreView;
        this.dailyRecordView = dailyRecordView;
        this.ivDailyCover = ivDailyCover;
        this.ivPetHead = ivPetHead;
        this.noFertilityTipView = noFertilityTipView;
        this.noPetAddView = noPetAddView;
        this.rvDaily = rvDaily;
        this.switchPetView = switchPetView;
        this.tabTwoEntryView = tabTwoEntryView;
        this.tip1View = tip1View;
        this.tip2View = tip2View;
        this.tip3View = tip3View;
        this.tvDailyDate = tvDailyDate;
        this.tvDailyTitle = tvDailyTitle;
        this.tvNoPetHint = tvNoPetHint;
        this.tvPetAge = tvPetAge;
        this.tvPetCompanion = tvPetCompanion;
        this.tvPetName = tvPetName;
        this.tvPetSterilization = tvPetSterilization;
        this.tvPetVariety = tvPetVariety;
        this.weightView = weightView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the root that was bound, the same object each time.
        return rootView;
    }

    /**
     * The layout is inflated unattached so parent's layout params still apply. With
     * attachToParent true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ShwwFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shww_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a layout with a missing view is reported after its root has
        // already joined parent.
        return bind(root);
    }

    @NonNull
    public static ShwwFragmentHomeBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so the error can name the missing one.
        int id;
        // A break anywhere in this block skips the return and lands on the throw, with id still
        // holding the id that was not found.
        missingId:
        {
            // Lookups follow alphabetical id order. If both tip2_view and weight_view are absent,
            // the error names tip2_view because it is checked first and the search stops there.
            id = R.id.add_pet_tip_view;
            TextView addPetTipView = rootView.findViewById(id);
            if (addPetTipView == null) {
                break missingId;
            }

            id = R.id.add_pet_view;
            // findViewById is generic, so this assignment casts. A non-LinearLayout with this id
            // throws ClassCastException here instead of the missing-view error.
            LinearLayout addPetView = rootView.findViewById(id);
            if (addPetView == null) {
                break missingId;
            }

            id = R.id.casebook_view;
            TextView casebookView = rootView.findViewById(id);
            if (casebookView == null) {
                break missingId;
            }

            id = R.id.daily_list_layout;
            LinearLayout dailyListLayout = rootView.findViewById(id);
            if (dailyListLayout == null) {
                break missingId;
            }

            id = R.id.daily_more_view;
            TextView dailyMoreView = rootView.findViewById(id);
            if (dailyMoreView == null) {
                break missingId;
            }

            id = R.id.daily_record_view;
            TextView dailyRecordView = rootView.findViewById(id);
            if (dailyRecordView == null) {
                break missingId;
            }

            id = R.id.iv_daily_cover;
            // Same cast rule: an element with this id that is not an AppCompatImageView throws
            // ClassCastException.
            AppCompatImageView ivDailyCover = rootView.findViewById(id);
            if (ivDailyCover == null) {
                break missingId;
            }

            id = R.id.iv_pet_head;
            ImageView ivPetHead = rootView.findViewById(id);
            if (ivPetHead == null) {
                break missingId;
            }

            id = R.id.no_fertility_tip_view;
            TextView noFertilityTipView = rootView.findViewById(id);
            if (noFertilityTipView == null) {
                break missingId;
            }

            id = R.id.no_pet_add_view;
            TextView noPetAddView = rootView.findViewById(id);
            if (noPetAddView == null) {
                break missingId;
            }

            id = R.id.rv_daily;
            // The element found must be a RecyclerView or a subclass of it, or the assignment
            // throws ClassCastException.
            RecyclerView rvDaily = rootView.findViewById(id);
            if (rvDaily == null) {
                break missingId;
            }

            id = R.id.switch_pet_view;
            TextView switchPetView = rootView.findViewById(id);
            if (switchPetView == null) {
                break missingId;
            }

            id = R.id.tab_two_entry_view;
            TextView tabTwoEntryView = rootView.findViewById(id);
            if (tabTwoEntryView == null) {
                break missingId;
            }

            id = R.id.tip1_view;
            TextView tip1View = rootView.findViewById(id);
            if (tip1View == null) {
                break missingId;
            }

            // Checked only after tip1_view has been found; a missing tip1_view ends the search
            // before this line.
            id = R.id.tip2_view;
            TextView tip2View = rootView.findViewById(id);
            if (tip2View == null) {
                break missingId;
            }

            id = R.id.tip3_view;
            TextView tip3View = rootView.findViewById(id);
            if (tip3View == null) {
                break missingId;
            }

            id = R.id.tv_daily_date;
            TextView tvDailyDate = rootView.findViewById(id);
            if (tvDailyDate == null) {
                break missingId;
            }

            id = R.id.tv_daily_title;
            TextView tvDailyTitle = rootView.findViewById(id);
            if (tvDailyTitle == null) {
                break missingId;
            }

            id = R.id.tv_no_pet_hint;
            TextView tvNoPetHint = rootView.findViewById(id);
            if (tvNoPetHint == null) {
                break missingId;
            }

            // findViewById searches the whole tree below rootView, so these pet-card views may sit
            // inside nested layouts.
            id = R.id.tv_pet_age;
            TextView tvPetAge = rootView.findViewById(id);
            if (tvPetAge == null) {
                break missingId;
            }

            id = R.id.tv_pet_companion;
            TextView tvPetCompanion = rootView.findViewById(id);
            if (tvPetCompanion == null) {
                break missingId;
            }

            id = R.id.tv_pet_name;
            TextView tvPetName = rootView.findViewById(id);
            if (tvPetName == null) {
                break missingId;
            }

            id = R.id.tv_pet_sterilization;
            TextView tvPetSterilization = rootView.findViewById(id);
            if (tvPetSterilization == null) {
                break missingId;
            }

            id = R.id.tv_pet_variety;
            TextView tvPetVariety = rootView.findViewById(id);
            if (tvPetVariety == null) {
                break missingId;
            }

            // This is the last lookup. Once it passes, every local is non-null and the block
            // returns, so the throw below is reached only through a break.
            id = R.id.weight_view;
            TextView weightView = rootView.findViewById(id);
            if (weightView == null) {
                break missingId;
            }

            // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
            return new ShwwFragmentHomeBinding((NestedScrollView) rootView, addPetTipView,
                addPetView, casebookView, dailyListLayout, dailyMoreView, dailyRecordView,
                ivDailyCover, ivPetHead, noFertilityTipView, noPetAddView, rvDaily, switchPetView,
                tabTwoEntryView, tip1View, tip2View, tip3View, tvDailyDate, tvDailyTitle,
                tvNoPetHint, tvPetAge, tvPetCompanion, tvPetName, tvPetSterilization, tvPetVariety,
                weightView);
        }
        // id still holds the failed lookup, e.g. R.id.weight_view if only that view is absent.
        // getResourceName turns it into package:id/weight_view and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix and that name; it is the only place the missing view
        // is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
