/*
 * Shows a bottom-anchored, full-width dialog with a wheel picker of unit labels and reports the
 * chosen label to a callback. Companion.show builds the fragment and sets its callback, unit type
 * and current value through the static setters, then commits it. onViewCreated fills items from
 * unitType, binds them to the picker and preselects a position. Scrolling the wheel updates
 * currentData, Confirm hands currentData to the callback, and both buttons dismiss the dialog.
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.hs.shohuww.databinding.ShwwPetInfoSelectedFragmentBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jaaksi.pickerview.widget.BasePickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lib.wheel.picker.adapter.ListWheelAdapter;

public final class ShwwPetInfoSelectedDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }



        /**
         * The setters run before the transaction is committed, so unitType and currentData are in
         * place when onViewCreated reads them. commitNowAllowingStateLoss runs the add at once and
         * does not throw if the activity has already saved its state.
         */
        public final void show(
                FragmentActivity activity,
                int unitType,
                String currentData,
                Function1<? super String, Unit> onSelected
        ) {
            ShwwPetInfoSelectedDialogFragment fragment = new ShwwPetInfoSelectedDialogFragment();
            ShwwPetInfoSelectedDialogFragment.setOnSelected(fragment, onSelected);
            ShwwPetInfoSelectedDialogFragment.setUnitType(fragment, unitType);
            ShwwPetInfoSelectedDialogFragment.setCurrentData(fragment, currentData);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragment, ShwwPetInfoSelectedDialogFragment.class.getSimpleName())
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * Set in onCreateView and read in onViewCreated, so it is only usable once the view has been
     * inflated.
     */
    private ShwwPetInfoSelectedFragmentBinding binding;
    /**
     * Emptied by clearViewCache in onDestroyView.
     */
    public Map<Integer, View> viewCache;

    private Function1<? super String, Unit> onSelected;

    public ShwwPetInfoSelectedDialogFragment() {
        viewCache = new LinkedHashMap();
    }

    /**
     * Defaults to 1, the weight list, if no unit type is set.
     */
    private int unitType = 1;
    /**
     * Null means no preselection, and onViewCreated then falls back to the first entry.
     */
    private String currentData;

    /**
     * Entry order fixes wheel positions, so indexes reported by the picker map straight back into
     * this list.
     */
    private final List<String> items = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShwwPetInfoSelectedFragmentBinding binding = ShwwPetInfoSelectedFragmentBinding.inflate(inflater, container, false);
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
        // The width comes from the display so the window spans the screen, and it is anchored to
        // the bottom with its height wrapping the content. The transparent background lets the
        // layout draw its own background instead of the window's default frame. This runs in
        // onStart because the dialog window exists by then.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window win = dialog.getWindow();
            if (win != null) {
                WindowManager.LayoutParams params = win.getAttributes();
                params.width = screenWidth;
                params.gravity = Gravity.BOTTOM;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                win.setAttributes(params);
                win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Back and a tap outside both close the dialog without reporting a value.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Closes without calling onSelected.
     */
    private static final void onCancelClick(ShwwPetInfoSelectedDialogFragment fragment, View view) {
        fragment.dismissAllowingStateLoss();
    }

    /**
     * Passes the value, when a listener is set, before dismissing, so the listener runs while the
     * fragment is still attached.
     */
    private static final void onConfirmClick(ShwwPetInfoSelectedDialogFragment fragment, View view) {
        Function1<? super String, Unit> listener = fragment.onSelected;
        if (listener != null) {
            // currentData is set by setCurrentData, by onViewCreated when none was given, or by
            // onItemSelected.
            listener.invoke(Objects.requireNonNull(fragment.currentData));
        }
        fragment.dismissAllowingStateLoss();
    }

    /**
     * position is an index into items, so the wheel must be bound to this same list.
     */
    private static final void onItemSelected(ShwwPetInfoSelectedDialogFragment fragment, BasePickerView view, int position) {

        fragment.currentData = fragment.items.get(position);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ShwwPetInfoSelectedDialogFragment fragment = this;

        binding.btnCancel.setOnClickListener(view1 -> onCancelClick(fragment, view1));

        binding.btnConfirm.setOnClickListener(view12 -> onConfirmClick(fragment, view12));

        // unitType 1: weight units, 2: item units
        switch(unitType){
            // For type 1, "kg" is position 0 and "g" is position 1.
            case 1 : items.add("kg");items.add("g");items.add("斤");
                break;
            case 2 : items.add("个");items.add("罐");items.add("袋");items.add("包");items.add("g");items.add("kg");items.add("L");items.add("斤");items.add("支");items.add("瓶");items.add("盒");
                break;
        }
        // Turns off the wheel's shadow gradient and selection indicator.
        binding.picker.setShadowsColors(null);
        binding.picker.setDrawIndicator(false);
        BasePickerView picker = this.binding.picker;
        picker.setAdapter(new ListWheelAdapter(items));
        // For example, with unit type 1 and currentData "g", indexOf gives 1 and the wheel opens
        // on that entry.
        if (currentData!=null){
            picker.setSelectedPosition(items.indexOf(currentData));
        }else{
            // The wheel starts at the first entry, and currentData with it, so Confirm without
            // scrolling hands on that entry.
            picker.setSelectedPosition(0);
            currentData = items.get(0);
        }

        // The listener is attached after the initial selection, so only later scrolling writes
        // currentData.
        picker.setOnSelectedListener((pickerView, position)-> onItemSelected(this,pickerView,position));

    }

    /**
     * These static setters let Companion set the private fields before the fragment is shown.
     */
    public static final void setOnSelected(ShwwPetInfoSelectedDialogFragment fragment, Function1 <? super String, Unit> onSelected) {
        fragment.onSelected = onSelected;
    }

    public static final void setCurrentData(ShwwPetInfoSelectedDialogFragment fragment, String currentData){
        fragment.currentData = currentData;
    }

    public static final void setUnitType(ShwwPetInfoSelectedDialogFragment fragment, int unitType){
        fragment.unitType = unitType;
    }

    public void clearViewCache() {
        viewCache.clear();
    }
}
