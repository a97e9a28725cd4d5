/*
 * Shows one pet's weight history: a current-weight headline plus a list of dated entries,
 * switchable between 斤, kg and g. initData builds the list and wires the taps. loadWeightData
 * pulls the pet's record from PetDataStore into weightInfoList, and both the headline and each
 * adapter row format their weights through formatWeight using the shared unit field. A unit tap
 * changes unit and calls updateWeightDisplay to redraw without reloading, while the add button
 * opens ShwwWeightOperationDialog, whose callback reloads. pet must be injected, and binding set
 * by onCreateView, before initData runs.
 */
package com.hs.shohuww.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hs.shohuww.R;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwWeightInfoEntity;
import com.hs.shohuww.data.YxxjWeightEntity;
import com.hs.shohuww.databinding.ShwwWeightFragmentBinding;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.BaseFragment;
import com.mm.pp.vv.ui.utils.DateUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 宠物体重管理
 */
@Route(path = "/module_flavors/weight")
public final class ShwwWeightFragment extends BaseFragment {
    /**
     * Injected from the "currentPetInfo" argument. loadWeightData and the add button need it
     * non-null, while the name and row fields tolerate null.
     */
    @Autowired
    public ShwwPetDataEntity pet;
    private ShwwWeightFragmentBinding binding;
    private ShwwWeightAdapter weightAdapter;
    /**
     * Holds the last record read by loadWeightData; null means the pet has no weight data yet.
     */
    private YxxjWeightEntity weightEntity;
    /**
     * Entries in display order, which is the reverse of the stored array. The first element is the
     * current weight shown in the headline.
     */
    private List<ShwwWeightInfoEntity> weightInfoList = new ArrayList();
    /**
     * Display unit, one of "斤", "kg" or "g". It starts at 斤 to match the tab that initViews
     * selects.
     */
    private String unit = "斤";
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Static accessor the inner adapter uses to read the current unit when labelling each row.
     */
    public static final String getUnit(ShwwWeightFragment fragment) {
        return fragment.unit;
    }

    private static final void onBackClick(ShwwWeightFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigator().navigateBack();
    }

    /**
     * Opens ShwwWeightOperationDialog for the current pet in the current unit, and throws
     * NullPointerException when pet is null. The callback reloads from storage so the headline and
     * list pick up any change.
     */
    private static final void onOperateClick(ShwwWeightFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ShwwPetDataEntity currentPet = this$0.pet;
        Intrinsics.checkNotNull(currentPet);
        ShwwWeightOperationDialog.Companion.showDialog(this$0.requireActivity(), currentPet, this$0.unit, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                refresh();
                return Unit.INSTANCE;
            }

            public final void refresh() {
                this$0.loadWeightData();
            }
        });
    }

    /**
     * Switches to 斤. A tap on the already active unit does nothing. Exactly one of the three tabs
     * ends up selected, then the weights are reformatted from weightInfoList without touching
     * storage.
     */
    private static final void onJinClick(ShwwWeightFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!Intrinsics.areEqual(this$0.unit, "斤")) {
            this$0.unit = "斤";
            ShwwWeightFragmentBinding shwwFragmentWeightBinding3 = this$0.binding;
            if (shwwFragmentWeightBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwFragmentWeightBinding3.tvJ.setSelected(true);
            ShwwWeightFragmentBinding shwwFragmentWeightBinding4 = this$0.binding;
            if (shwwFragmentWeightBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwFragmentWeightBinding4.tvG.setSelected(false);
            ShwwWeightFragmentBinding shwwFragmentWeightBinding5 = this$0.binding;
            if (shwwFragmentWeightBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwFragmentWeightBinding5.tvKg.setSelected(false);
            this$0.updateWeightDisplay();
        }
    }

    /**
     * Same pattern as onJinClick, but for kg: only the kg tab ends up selected before the display
     * is reformatted.
     */
    private static final void onKgClick(ShwwWeightFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!Intrinsics.areEqual(this$0.unit, "kg")) {
            this$0.unit = "kg";
            ShwwWeightFragmentBinding shwwFragmentWeightBinding = this$0.binding;
            if (shwwFragmentWeightBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwFragmentWeightBinding.tvJ.setSelected(false);
            ShwwWeightFragmentBinding shwwFragmentWeightBinding2 = this$0.binding;
            if (shwwFragmentWeightBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwFragmentWeightBinding2.tvG.setSelected(false);
            ShwwWeightFragmentBinding shwwFragmentWeightBinding3 = this$0.binding;
            if (shwwFragmentWeightBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwFragmentWeightBinding3.tvKg.setSelected(true);
            this$0.updateWeightDisplay();
        }
    }

    /**
     * Same pattern as onJinClick, but for g: only the g tab ends up selected before the display is
     * reformatted.
     */
    private static final void onGramClick(ShwwWeightFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!Intrinsics.areEqual(this$0.unit, "g")) {
            this$0.unit = "g";
            ShwwWeightFragmentBinding shwwFragmentWeightBinding = this$0.binding;
            if (shwwFragmentWeightBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwFragmentWeightBinding.tvJ.setSelected(false);
            ShwwWeightFragmentBinding shwwFragmentWeightBinding2 = this$0.binding;
            if (shwwFragmentWeightBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwFragmentWeightBinding2.tvG.setSelected(true);
            ShwwWeightFragmentBinding shwwFragmentWeightBinding3 = this$0.binding;
            if (shwwFragmentWeightBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            shwwFragmentWeightBinding3.tvKg.setSelected(false);
            this$0.updateWeightDisplay();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated unattached to the container; every later view access in this class goes through
        // the stored binding.
        ShwwWeightFragmentBinding shwwFragmentWeightBinding = ShwwWeightFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(shwwFragmentWeightBinding, "it");
        binding = shwwFragmentWeightBinding;
        return shwwFragmentWeightBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void initData() {
        super.initData();
        // initViews creates the adapter and performs the first loadWeightData; setClickListeners
        // only wires the taps afterwards.
        initViews();
        setClickListeners();
    }

    private void initViews() {
        binding.tvName.setText(pet == null ? null : pet.getName());
        // The adapter must exist before loadWeightData runs at the end of this method, because
        // loadWeightData calls setList on it.
        weightAdapter = new ShwwWeightAdapter();
        RecyclerView recyclerView = binding.rvWeight;
        ShwwWeightAdapter shwwWeightAdapter = weightAdapter;
        if (shwwWeightAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weightAdapter");
            throw null;
        }
        recyclerView.setAdapter(shwwWeightAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.tvUnit.setText(unit);
        // Marks the 斤 tab selected to match the default unit; the kg and g tabs are not changed
        // here.
        binding.tvJ.setSelected(true);
        loadWeightData();
    }

    private void setClickListeners() {
        binding.ivBack.setOnClickListener(view -> onBackClick(this, view));

        binding.ivAdd.setOnClickListener(view -> onOperateClick(this, view));

        binding.tvJ.setOnClickListener(view -> onJinClick(this, view));

        binding.tvKg.setOnClickListener(view -> onKgClick(this, view));

        binding.tvG.setOnClickListener(view -> onGramClick(this, view));
    }

    public final void loadWeightData() {
        ShwwPetDataEntity currentPet = pet;
        Long petId;
        if (currentPet == null) {
            petId = null;
        } else {
            petId = currentPet.getPetId();
        }
        // A null pet or a null pet id fails here with NullPointerException before any storage
        // lookup.
        Intrinsics.checkNotNull(petId);
        weightEntity = PetDataStore.INSTANCE.findWeightEntity(petId);
        // With no record, the empty-state title is shown, the list is hidden and the headline
        // reads 0.
        if (weightEntity == null) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.rvWeight.setVisibility(View.GONE);
            binding.tvWeight.setText("0");
        } else {
            binding.tvTitle.setVisibility(View.GONE);
            binding.rvWeight.setVisibility(View.VISIBLE);
            YxxjWeightEntity currentEntity = weightEntity;
            List<ShwwWeightInfoEntity> list;
            ShwwWeightInfoEntity[] infoArray;
            ShwwWeightInfoEntity[] orderedArray;
            // The stored array is reversed so its last element becomes the list's first, which
            // feeds the headline. Example: stored [A, B, C] becomes [C, B, A], and C's weight is
            // shown.
            if (currentEntity != null && (infoArray = currentEntity.getWeightInfoList()) != null
                    && (orderedArray = ArraysKt.reversedArray(infoArray)) != null) {
                list = ArraysKt.toList(orderedArray);
            } else {
                list = null;
            }
            // A record without an info array throws here. An empty array passes this check, but
            // first() then throws NoSuchElementException.
            Intrinsics.checkNotNull(list);
            weightInfoList = list;
            binding.tvWeight.setText(formatWeight(CollectionsKt.first(list).getWeight()));
            // Rows are rebound against the new list, using the current pet and unit.
            weightAdapter.setList(weightInfoList);
            weightAdapter.notifyDataSetChanged();
        }
    }

    public final void updateWeightDisplay() {
        binding.tvUnit.setText(unit);
        // With no entries, the headline keeps its previous text (for example "0" from the empty
        // state) and only the unit label changes.
        if (weightInfoList.size() > 0) {
            binding.tvWeight.setText(formatWeight(CollectionsKt.first(weightInfoList).getWeight()));
            // Rows show formatted weights too, so each one must rebind after a unit change.
            weightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Converts the stored weight, treated as grams, into the current unit and returns
     * String.valueOf of the double. The case constants are the String hash codes of "g", "kg" and
     * "斤", and equals confirms each match. Example for 2500: g gives "2500.0", kg gives "2.5", 斤
     * gives "5.0". The kg branch continues into the 斤 case, whose equals test fails, so the value
     * stays 2500/1000. Any other unit returns the input unchanged.
     */
    public final String formatWeight(double grams) {
        double value = grams;
        String currentUnit = this.unit;
        switch (currentUnit.hashCode()) {
            case 103:
                if (currentUnit.equals("g")) {
                    value = grams;
                    break;
                }
            case 3420:
                if (currentUnit.equals("kg")) {
                    value = grams / 1000.0;
                }
            case 26020:
                if (currentUnit.equals("斤")) {
                    value = grams / 500.0;
                }
            default:
        }

        return String.valueOf(value);
    }

    /**
     * Binds one weight entry per row. The pet fields (head, name, sex, variety) are the same on
     * every row and come from the outer fragment's pet.
     */
    public final class ShwwWeightAdapter extends BaseQuickAdapter<ShwwWeightInfoEntity, BaseViewHolder> {
        public ShwwWeightAdapter() {
            super(R.layout.shww_weight_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShwwWeightInfoEntity item) {
            // Each row shows the date as yyyy.MM.dd, the pet's head image, name and variety, and
            // 男生 for sex code 1 or 女生 otherwise, including when pet is null. The weight is
            // followed by the unit with no space, for example "5.0斤".
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            ((TextView) holder.getView(R.id.tv_date)).setText(DateUtils.INSTANCE.format(item.getAddDate(), "yyyy.MM.dd"));
            ((ImageView) holder.getView(R.id.iv_head)).setImageURI(Uri.parse(pet == null ? null : pet.getHead()));
            ((TextView) holder.getView(R.id.tv_name)).setText(pet == null ? null : pet.getName());
            ((TextView) holder.getView(R.id.tv_sex)).setText(pet != null && pet.getPetSex() == 1 ? "男生" : "女生");
            ((TextView) holder.getView(R.id.tv_variety)).setText(pet != null ? pet.getVariety() : null);
            ((TextView) holder.getView(R.id.tv_weight)).setText(Intrinsics.stringPlus(formatWeight(item.getWeight()),
                    ShwwWeightFragment.getUnit(ShwwWeightFragment.this)));
        }
    }
}
