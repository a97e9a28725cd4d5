/*
 * A bottom-anchored dialog that records one weight entry for a pet on a chosen day.
 * Companion.showDialog passes the pet and unit name through the arguments, keeps the callback on
 * the instance, and adds the dialog at once. onViewCreated reads those arguments and wires two
 * click handlers. The date row opens a lazily built picker, which updates dateMillis and the date
 * label. Confirm checks the input, converts the number to grams, saves it through PetDataStore,
 * runs the callback and dismisses the dialog.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwWeightInfoEntity;
import com.hs.shohuww.databinding.ShwwWeightOperationFragmentBinding;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.DateUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ShwwWeightOperationDialog extends DialogFragment {

    /**
     * Static holder for showDialog, so callers can write
     * ShwwWeightOperationDialog.Companion.showDialog(...).
     */
    public static final Companion Companion = new Companion();

    private ShwwWeightOperationFragmentBinding binding;
    private ShwwPetDataEntity petData;
    /**
     * Set when the instance is created, so a save made without opening the picker stores the
     * current moment.
     */
    private long dateMillis = System.currentTimeMillis();
    /**
     * Read from the "unit" argument; getWeightGrams only converts "g", "kg" and "斤", and any other
     * value gives 0 grams.
     */
    private String unit;

    /**
     * 日期选择器
     */
    private TimePicker picker;
    /**
     * Not kept in the arguments, so a dialog the system recreates has a null callback, and confirm
     * then only saves and dismisses.
     */
    private Function0<Unit> saveCallback;


    /**
     * The picker is built once and reused; each show resets its selection to the last chosen date,
     * or to the creation time if none was chosen.
     */
    private void showPicker() {
        if (picker == null) {
            createPicker();
        }
        if (picker != null) {
            picker.setSelectedDate(dateMillis);
            picker.show();
        }
    }

    /**
     * The lower bound is a fixed epoch-millisecond constant. The upper bound is the time the
     * picker is first built, and later shows reuse that picker unchanged.
     */
    private void createPicker() {
        // 7: year, month and day columns
        TimePicker.Builder builder = new TimePicker.Builder(requireContext(), TimePicker.TYPE_YEAR | TimePicker.TYPE_MONTH | TimePicker.TYPE_DAY, (picker, date) -> {
            dateMillis = date.getTime();
            binding.tvDate.setText(DateUtils.INSTANCE.format(dateMillis, "yyyy.MM.dd"));
        });
        builder.setRangDate(1514736000000L, System.currentTimeMillis());
        builder.setSelectedDate(dateMillis);
        // Styles the picker view: five visible rows, semi-transparent black center lines, and
        // separate text colors for the centered row and the other rows.
        builder.setInterceptor((timePickerView, params) -> {
            DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(requireContext());
            centerDecoration.setLineColor(Color.parseColor("#99000000"));
            timePickerView.setCenterDecoration(centerDecoration);
            timePickerView.setVisibleItemCount(5);
            timePickerView.setColor(0xff333333, 0xff999999);
        });
        picker = builder.create();
    }

    /**
     * Scales the typed number to grams by unit. For example, "1.2" with "kg" gives 1200.0, and "3"
     * with "斤" gives 1500.0. Confirm calls this only after the text has parsed as a double.
     */
    private double getWeightGrams() {
        if (unit == null) {
            return 0;
        }
        switch (unit) {
            case "g":
                return Double.parseDouble(binding.editNum.getText().toString());
            case "kg":
                return Double.parseDouble(binding.editNum.getText().toString()) * 1000;
            case "斤":
                return Double.parseDouble(binding.editNum.getText().toString()) * 500;
            default:
                return 0;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ShwwWeightOperationFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    /**
     * Makes the window full screen width, wraps its height, anchors it to the bottom, and gives it
     * a transparent background so only the inflated layout is drawn.
     */
    @Override
    public void onStart() {
        super.onStart();
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = displayWidth;
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                //套用
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(true);
            //true：触摸屏幕外部能关闭dialog。false:触摸屏幕外部不会自动消失
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both values come from showDialog. requireArguments throws if the dialog was added
        // without arguments.
        petData = (ShwwPetDataEntity) requireArguments().getSerializable("petData");
        unit = requireArguments().getString("unit");
        binding.tvConfirm.setOnClickListener(v -> {
            // The date label must be non-empty and the text a number; otherwise nothing is saved
            // and a toast is shown.
            if (binding.tvDate.getText().length() > 0 &&
                    StringsKt.toDoubleOrNull(binding.editNum.getText().toString()) != null) {

                // The entry is stored in grams under the pet's id, whatever unit was typed.
                PetDataStore.INSTANCE.saveWeightInfo(petData.getPetId(),
                        new ShwwWeightInfoEntity(dateMillis, getWeightGrams()));

                if (saveCallback != null) {
                    saveCallback.invoke();
                }
                // Allowing state loss keeps the dismiss from throwing if the activity has already
                // saved its state.
                dismissAllowingStateLoss();
            } else {
                Toast.makeText(requireContext(), "请完整填写内容", Toast.LENGTH_SHORT).show();
            }
        });
        binding.vDate.setOnClickListener(v -> {

            showPicker();
        });
        binding.tvPet.setText(petData.getName());
        binding.tvUnit.setText(unit);
    }

    public void clearCachedViews() {
        cachedViews.clear();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The pet and unit go into the arguments, so a dialog that the system recreates still has
         * them; the callback is set directly on the new instance. commitNow adds the dialog before
         * this method returns, and does not throw if the activity state is already saved.
         */
        public final void showDialog(
                @NonNull FragmentActivity activity, @NonNull ShwwPetDataEntity petData,
                String unit, Function0<Unit> callback) {
            ShwwWeightOperationDialog dialog = new ShwwWeightOperationDialog();
            Bundle args = new Bundle();
            args.putSerializable("petData", petData);
            args.putString("unit", unit);
            dialog.setArguments(args);
            dialog.saveCallback = callback;
            // The tag is the simple class name, so the fragment can be found by that name.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialog, ShwwWeightOperationDialog.class.getSimpleName())
                    .commitNowAllowingStateLoss();
        }
    }

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();
}
