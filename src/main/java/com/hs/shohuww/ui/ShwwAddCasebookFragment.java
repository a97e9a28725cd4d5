/*
 * Runs a form screen that adds or edits a pet casebook entry (pet, hospital, date, symptom detail,
 * remark) and saves it to PetDataStore. initView derives petId from curCasebook, wires the
 * listeners, then fills the fields, so listeners exist before any text is set. The pet dialog and
 * the date picker write the shared petId and dateMillis fields, which submit later reads to build
 * the saved entity. onCreateView stores the view binding that every other method reads, so it must
 * run before any of them.
 */
package com.hs.shohuww.ui;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.hs.shohuww.data.ShwwCasebookEntity;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.databinding.ShwwFragmentAddCasebookBinding;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.BaseFragment;
import com.mm.pp.vv.ui.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

@Route(path = "/module_flavors/add_casebook")
public final class ShwwAddCasebookFragment extends BaseFragment {
    /**
     * Starts at the current time; fillFields replaces it with the stored date when editing, and
     * the picker replaces it on selection.
     */
    private long dateMillis = System.currentTimeMillis();
    /**
     * Null until an edited casebook supplies it or the user picks a pet; submit refuses to save
     * while it is null.
     */
    private Long petId;
    private ShwwFragmentAddCasebookBinding binding;
    private TimePicker datePicker;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Non-null means edit mode: its id is reused on save and its values prefill the form.
     */
    @Autowired
    public ShwwCasebookEntity curCasebook;

    private final void bindListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);

        binding.layoutPet.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The callback stores the picked pet's id and refreshes the head image right away;
                // submit reads petId later.
                ShwwPetTimeSelectedPetDialog.Companion.show(ShwwAddCasebookFragment.this.requireActivity(), ShwwAddCasebookFragment.this.petId, new Function1() {
                    @Override
                    public Object invoke(Object p1) {
                        onPetSelected((ShwwPetDataEntity) p1);
                        return Unit.INSTANCE;
                    }
                    public final void onPetSelected(ShwwPetDataEntity it) {
                        ShwwAddCasebookFragment.this.petId = it.getPetId();
                        updatePetImage();
                    }
                });
            }
        });

        // The filter caps raw input at 150 characters, matching the counter's denominator.
        binding.etDetail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        binding.etDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed text, so surrounding spaces are not shown: typing "  ab "
                // displays 2/150 although 5 characters are stored.
                int length = StringsKt.trim(binding.etDetail.getText().toString()).toString().length();
                binding.tvDetailCount.setText(length + "/150");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Same 150-character cap and trimmed counter as the detail field, applied to the remark
        // field.
        binding.etRemake.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        binding.etRemake.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int length = StringsKt.trim(binding.etRemake.getText().toString()).toString().length();
                binding.tvRemakeCount.setText(length + "/150");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        binding.layoutDate.setOnClickListener(this::onDateClick);

        binding.tvSave.setOnClickListener(this::onSubmitClick);
    }

    private final void onBackClick(View it1) {
        ShwwAddCasebookFragment.this.navigator().navigateBack();
    }

    private final void onDateClick(View it1) {
        ShwwAddCasebookFragment.this.showDatePicker();
    }

    /**
     * Builds the picker once; its listener keeps dateMillis and the date label in step, so submit
     * saves the day shown.
     */
    private final void initDatePicker() {
        // Type 7: year, month and day columns.
        TimePicker.Builder builder = new TimePicker.Builder(requireContext(), TimePicker.TYPE_YEAR | TimePicker.TYPE_MONTH | TimePicker.TYPE_DAY, new TimePicker.OnTimeSelectListener() {
            @Override
            public final void onTimeSelect(TimePicker picker, Date date) {
                dateMillis = date.getTime();
                binding.tvDate.setText(DateUtils.INSTANCE.format(date.getTime(), "yyyy.MM.dd"));
            }
        });

        // Selectable range: 2018-01-01 (UTC+8) to now.
        builder.setRangDate(1514736000000L, System.currentTimeMillis());

        // Only the initial selection; showDatePicker re-applies dateMillis on every opening.
        builder.setSelectedDate(dateMillis);

        builder.setInterceptor(new BasePicker.Interceptor() {
            @Override
            public final void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
                DefaultCenterDecoration decoration = new DefaultCenterDecoration(requireContext());
                decoration.setLineColor(Color.parseColor("#99000000"));
                pickerView.setCenterDecoration(decoration);
                pickerView.setVisibleItemCount(5);
                pickerView.setColor(Color.parseColor("#FF333333"), Color.parseColor("#FF999999"));
            }
        });

        datePicker = builder.create();
    }

    /**
     * Creates the picker lazily on first use, then resets its selection so a reopened picker shows
     * the current dateMillis rather than the value it was built with.
     */
    private final void showDatePicker() {
        if (datePicker == null) {
            initDatePicker();
        }

        TimePicker picker = datePicker;
        if (picker != null) {
            picker.setSelectedDate(dateMillis);
        }

        picker = datePicker;
        if (picker != null) {
            picker.show();
        }
    }

    /**
     * Checks pet, hospital, detail and remark in that order; the first failure shows a toast and
     * returns without saving. Text is trimmed first, so whitespace-only input counts as empty.
     */
    private final void submit() {
        if (petId == null) {
            showToast("请选择宠物");
            return;
        }

        String hospital = StringsKt.trim(
            binding.etHospital.getText().toString()
        ).toString();

        if (TextUtils.isEmpty(hospital)) {
            showToast("请输入就诊医院");
            return;
        }

        String detail = StringsKt.trim(
            binding.etDetail.getText().toString()
        ).toString();

        if (TextUtils.isEmpty(detail)) {
            showToast("请输入病症信息");
            return;
        }

        String remake = StringsKt.trim(
            binding.etRemake.getText().toString()
        ).toString();

        if (TextUtils.isEmpty(remake)) {
            showToast("请输入备注信息");
            return;
        }

        // An edited casebook keeps its id; a new one gets the current time as id.
        Long casebookId = curCasebook == null ? null : curCasebook.getCasebookId();
        long id = casebookId == null ? System.currentTimeMillis() : casebookId;
        ShwwCasebookEntity casebook = new ShwwCasebookEntity(
            id,
            petId,
            hospital,
            dateMillis,
            detail,
            remake
        );

        // The screen closes only after the store call returns.
        PetDataStore.INSTANCE.addCasebook(casebook);
        navigator().navigateBack();
    }

    private final void onSubmitClick(View it1) {
        ShwwAddCasebookFragment.this.submit();
    }

    /**
     * Does nothing when adding. When editing, setting detail and remark text fires the
     * TextWatchers bound earlier, so the character counters show the loaded lengths.
     */
    private final void fillFields() {
        ShwwCasebookEntity cur = curCasebook;
        if (cur == null) {
            return;
        }
        dateMillis = cur.getDate();
        // Depends on initView having set petId from the same casebook before this call.
        updatePetImage();

        binding.etHospital.setText(cur.getHospital());
        // initView then overwrites this label through DateUtils with the same dateMillis.
        binding.tvDate.setText(
            new SimpleDateFormat("yyyy.MM.dd").format(
                new Date(cur.getDate())
            )
        );

        binding.etDetail.setText(cur.getDetail());
        binding.etRemake.setText(cur.getRemake());
    }

    /**
     * Linear search of the stored pet list; with a null petId or no matching pet, the current
     * image is left unchanged.
     */
    private final void updatePetImage() {
        ShwwPetDataEntity curPet = null;
        for (ShwwPetDataEntity entity : PetDataStore.INSTANCE.getPetDataList()) {
            if (petId != null && entity.getPetId() == petId.longValue()) {
                curPet = entity;
                break;
            }
        }
        if (curPet != null) {
            binding.ivPetHead.setImageURI(
                Uri.parse(curPet.getHead())
            );
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container; the fragment machinery adds the returned
        // root itself.
        ShwwFragmentAddCasebookBinding binding = ShwwFragmentAddCasebookBinding.inflate(
            layoutInflater, viewGroup, false
        );
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache once the fragment's view is torn down.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void initView() {
        super.initView();

        // Boxes the casebook's pet id; stays null for a new entry, so a pet must be chosen.
        petId = curCasebook == null ? null : Long.valueOf(curCasebook.getPetId());
        bindListeners();
        fillFields();

        // Shows today for a new entry or the loaded date when editing, since fillFields has
        // already updated dateMillis.
        binding.tvDate.setText(
            DateUtils.INSTANCE.format(
                dateMillis,
                "yyyy.MM.dd"
            )
        );
    }
}
