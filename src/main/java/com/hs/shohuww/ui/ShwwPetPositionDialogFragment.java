/*
 * Shows a bottom-anchored, full-width dialog listing labeled icon rows for one of three
 * categories, and reports the tapped row's index to a callback. Companion.show creates the
 * fragment and sets its callback, category and current label through static setters, then commits
 * it. onViewCreated fills items from the category, wires the close button and binds the inner
 * adapter to a RecyclerView. The adapter reads the fragment's currentData through getCurrentData
 * to mark the matching row as selected. A tap on a row reports the index and dismisses; the close
 * button only dismisses.
 */
package com.hs.shohuww.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hs.shohuww.R;
import com.hs.shohuww.databinding.ShwwPetPositionSelectedFragmentBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShwwPetPositionDialogFragment extends DialogFragment {
    /**
     * Instance through which callers reach show.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Receives a position in items, not the label text.
     */
    private Function1<? super Integer, Unit> onSelected;
    /**
     * Emptied by clearViewCache in onDestroyView.
     */
    public Map<Integer, View> viewCache;

    public ShwwPetPositionDialogFragment() {
        this.viewCache = new LinkedHashMap();
    }

    private ShwwPetPositionSelectedFragmentBinding binding;
    private YxxjPetPositionAdapter adapter;

    /**
     * List order defines the index that onItemClick reports.
     */
    private List<String> items = new ArrayList<>();
    /**
     * Matches the first category 1 label, so that row is drawn as selected if currentData is never
     * set.
     */
    private String currentData = "在身边";
    /**
     * Defaults to 1, the two-entry list.
     */
    private int category = 1;
    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Setting the fields before the commit ensures that onViewCreated and the adapter see
         * them. commitNowAllowingStateLoss adds the fragment at once and does not throw after the
         * activity has saved its state.
         */
        public final void show(
                FragmentActivity fragmentActivity,
                int category,
                String currentData,
                Function1<? super Integer, Unit> onSelected
        ) {
            ShwwPetPositionDialogFragment fragment = new ShwwPetPositionDialogFragment();
            setOnSelected(fragment, onSelected);
            setCategory(fragment,category);
            setCurrentData(fragment,currentData);
            fragmentActivity.getSupportFragmentManager().beginTransaction().add(fragment, ShwwPetPositionDialogFragment.class.getSimpleName()).commitNowAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ShwwPetPositionSelectedFragmentBinding binding = ShwwPetPositionSelectedFragmentBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = binding;

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized to the full display width, pinned to the bottom and given a wrapped
        // height. A transparent background replaces the window's default one, and this is done in
        // onStart because the dialog window exists by then.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = screenWidth;
                params.gravity = Gravity.BOTTOM;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // Back and a tap outside close the dialog without calling onSelected.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Used by the close button and only dismisses, leaving onSelected uncalled.
     */
    private static final void onCancelClick(ShwwPetPositionDialogFragment fragment, View view) {

        fragment.dismissAllowingStateLoss();
    }


    /**
     * position indexes items, e.g. in category 2 "狗" reports 1. Callers must map it back
     * through the same label order. The dialog closes even when no listener is set.
     */
    private static final void onItemClick(ShwwPetPositionDialogFragment fragment, BaseQuickAdapter baseQuickAdapter, View view, int position) {

        Function1<? super Integer, Unit> listener = fragment.onSelected;
        if (listener != null) {
            listener.invoke(position);
        }
        fragment.dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ShwwPetPositionDialogFragment fragment = this;
        // A category other than 1 to 3 leaves items empty, so the list shows no rows.
        switch(category){
            case 1 : this.items.add("在身边");this.items.add("去宠星了");
                break;
            case 2 : this.items.add("猫");this.items.add("狗");this.items.add("其他");
                break;
            case 3 : this.items.add("食品");this.items.add("药品");this.items.add("用具");
                break;
        }
        this.binding.btnClose.setOnClickListener(view1 -> onCancelClick(fragment, view1));
        // A new adapter is built each time the view is created, and the listener captures this
        // fragment so taps reach its callback.
        this.adapter = new YxxjPetPositionAdapter();
        RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        // A vertical LinearLayoutManager, so rows stack in the order of items.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.adapter.setOnItemClickListener((adapter1, view1, position) -> onItemClick(fragment, adapter1, view1, position));
        // Handing over the list last means the rows are drawn with the click listener already in
        // place.
        this.adapter.setList(this.items);
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * A non-static inner class, so convert can reach the outer fragment's currentData.
     */
    public final class YxxjPetPositionAdapter extends BaseQuickAdapter <String, BaseViewHolder> {
        public YxxjPetPositionAdapter() {
            // Starts with no data, and each row inflates this item layout.
            super(R.layout.shww_pet_position_selected_item, null);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder,String item) {
            View view;
            boolean selected;
            ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(item);
            // Intrinsics.areEqual tolerates null, so a null currentData just leaves every row
            // unselected. Only a row whose label equals currentData gets the selected state, which
            // the layout can style.
            if (Intrinsics.areEqual(item, getCurrentData(ShwwPetPositionDialogFragment.this))) {
                view = baseViewHolder.itemView;
                selected = true;
            } else {
                view = baseViewHolder.itemView;
                selected = false;
            }

            view.setSelected(selected);

            // Chooses the icon by label text. A label with no case leaves the ImageView as it
            // already is.
            switch (item){
                case "在身边" : ((ImageView) baseViewHolder.getView(R.id.iv_ic)).setImageResource(R.drawable.shww_pet_data_athome_ic);
                    break;
                case "去宠星了" : ((ImageView) baseViewHolder.getView(R.id.iv_ic)).setImageResource(R.drawable.shww_pet_data_die);
                    break;
                case "猫" : ((ImageView) baseViewHolder.getView(R.id.iv_ic)).setImageResource(R.drawable.shww_pet_category_ic1);
                    break;
                case "狗" : ((ImageView) baseViewHolder.getView(R.id.iv_ic)).setImageResource(R.drawable.shww_pet_category_ic2);
                    break;
                case "其他" : ((ImageView) baseViewHolder.getView(R.id.iv_ic)).setImageResource(R.drawable.shww_pet_category_ic3);
                    break;
                case "食品" : ((ImageView) baseViewHolder.getView(R.id.iv_ic)).setImageResource(R.drawable.shww_item_ic1);
                    break;
                case "药品" : ((ImageView) baseViewHolder.getView(R.id.iv_ic)).setImageResource(R.drawable.shww_item_ic2);
                    break;
                case "用具" : ((ImageView) baseViewHolder.getView(R.id.iv_ic)).setImageResource(R.drawable.shww_item_ic3);
                    break;
            }
        }
    }

    /**
     * These static setters let Companion fill the private fields before showing the fragment.
     */
    public static final void setOnSelected(ShwwPetPositionDialogFragment fragment, Function1 <? super Integer, Unit> onSelected) {
        fragment.onSelected = onSelected;
    }

    public static final void setCategory(ShwwPetPositionDialogFragment fragment, int category) {
        fragment.category = category;
    }

    public static final void setCurrentData(ShwwPetPositionDialogFragment fragment, String currentData) {
        fragment.currentData = currentData;
    }

    /**
     * The adapter calls this to compare each row against the current label.
     */
    public static final String getCurrentData(ShwwPetPositionDialogFragment fragment) {
        return fragment.currentData;
    }
}
