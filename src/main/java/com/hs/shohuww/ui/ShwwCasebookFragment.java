/*
 * Lists casebook entries from PetDataStore under a horizontal row of per-pet filter chips.
 * initView calls setupRecyclerViews, which subscribes to "addCasebook" events, selects the "全部"
 * entry, builds both adapters and calls loadCategories. loadCategories rebuilds the chips from the
 * pet ids found in the entries and then calls filterCasebooks, which refills casebooks and hands
 * it to the list adapter. selectedCategory is shared state: chip taps change it, and
 * ShwwCategoryAdapter reads it to mark the selected chip. Adding and editing both open the
 * add_casebook route, and editing passes the entry as "curCasebook".
 */
package com.hs.shohuww.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hs.shohuww.R;
import com.hs.shohuww.data.ShwwCasebookEntity;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.databinding.ShwwFragmentCasebookBinding;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.BaseFragment;
import com.mm.pp.vv.ui.utils.DateUtils;
import com.mm.pp.vv.ui.utils.Navigator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 病例页面 Fragment
 */
@Route(path = "/module_flavors/casebook")
public final class ShwwCasebookFragment extends BaseFragment {

    /**
     * Not null once setupRecyclerViews has run; filterCasebooks and the category adapter both
     * dereference it.
     */
    private ShwwPetDataEntity selectedCategory;

    private ShwwCasebookAdapter casebookAdapter;

    private ShwwCategoryAdapter categoryAdapter;
    private ShwwFragmentCasebookBinding binding;
    /**
     * Index 0 is always allCategory, followed by one entry per distinct pet id that has a matching
     * pet in the store.
     */
    private List<ShwwPetDataEntity> categories = new ArrayList<>();
    /**
     * Pseudo-entry with pet id -1 and name "全部". filterCasebooks recognises it by its name, not by
     * its id.
     */
    private final ShwwPetDataEntity allCategory = new ShwwPetDataEntity(-1L, "", "全部", "", 0, 0, null, 0.0, "", 0L, 0L, 0, "", 0);
    /**
     * Filtered subset handed to casebookAdapter, cleared and refilled on every filterCasebooks
     * call.
     */
    private List<ShwwCasebookEntity> casebooks = new ArrayList<>();
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private static final void onCategoryClick(ShwwCasebookFragment $this, BaseQuickAdapter <?, ?> baseQuickAdapter, View view, int idx) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Tapping the chip that is already selected does nothing. Otherwise the whole chip list is
        // redrawn so the old chip loses its selected state. Example: with 全部 (-1) selected,
        // tapping a chip whose pet id is 7 selects pet 7 and filters the list down to its entries.
        if ($this.selectedCategory.getPetId() != $this.categories.get(idx).getPetId()) {
            $this.selectedCategory = $this.categories.get(idx);
            $this.categoryAdapter.notifyDataSetChanged();
            $this.filterCasebooks();
        }
    }

    /**
     * Opens the add page with no arguments; the edit path passes "curCasebook" instead.
     */
    private static final void onAddClick(ShwwCasebookFragment $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.navigator().navigate("/module_flavors/add_casebook");
    }

    private static final void onCloseClick(ShwwCasebookFragment $this, View it) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.navigator().navigateBack();
    }

    /**
     * Static accessor that lets the inner ShwwCasebookAdapter reach the fragment's navigator().
     */
    public static final Navigator getNavigator(ShwwCasebookFragment $this) {
        return $this.navigator();
    }

    /**
     * A LinkedHashSet keeps first-seen order and drops duplicates. For entries with pet ids 3, 5,
     * 3 the chips are 全部, 3, 5. Ids that have no pet in the store get no chip, so their entries
     * appear only under 全部. selectedCategory is not reset here; if the selected pet no longer has
     * entries, no chip is marked and the list comes out empty.
     */
    private final void loadCategories() {
        this.categories.clear();
        Set<Long> petIds = new LinkedHashSet<>();
        Iterator<ShwwCasebookEntity> it = PetDataStore.INSTANCE.getCasebookList().iterator();
        while (it.hasNext()) {
            petIds.add(it.next().getPetId());
        }
        this.categories.add(allCategory);
        for (long petId : petIds) {
            if (PetDataStore.INSTANCE.findPetData(petId) != null) {
                ShwwPetDataEntity pet = PetDataStore.INSTANCE.findPetData(petId);
                Intrinsics.checkNotNull(pet);
                this.categories.add(pet);
            }
        }
        this.categoryAdapter.setList(this.categories);
        this.categoryAdapter.notifyDataSetChanged();
        // Tests the whole store, not the filtered list, so a filter that matches nothing still
        // shows an empty list rather than the empty view.
        if (PetDataStore.INSTANCE.getCasebookList().isEmpty()) {
            this.binding.emptyView.setVisibility(View.VISIBLE);
            this.binding.casebookList.setVisibility(View.GONE);
        } else {
            this.binding.emptyView.setVisibility(View.GONE);
            this.binding.casebookList.setVisibility(View.VISIBLE);
        }
        filterCasebooks();
    }

    public static final ShwwPetDataEntity getSelectedCategory(ShwwCasebookFragment shwwCasebookFragment) {
        return shwwCasebookFragment.selectedCategory;
    }

    /**
     * "全部" copies every entry. Any other selection keeps only the entries whose petId equals the
     * selected pet's id, in store order.
     */
    private final void filterCasebooks() {
        this.casebooks.clear();
        if (Intrinsics.areEqual(this.selectedCategory.getName(), "全部")) {
            this.casebooks.addAll(PetDataStore.INSTANCE.getCasebookList());
        } else {
            List<ShwwCasebookEntity> list = this.casebooks;
            Iterable iterable = PetDataStore.INSTANCE.getCasebookList();
            Collection collection = new ArrayList();
            for (Object element : iterable) {
                ShwwCasebookEntity it = (ShwwCasebookEntity) element;
                if (this.selectedCategory.getPetId() == it.getPetId()) {
                    collection.add(element);
                }
            }
            list.addAll(collection);
        }
        this.casebookAdapter.setList(this.casebooks);
        this.casebookAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores the event payload and rebuilds chips and list from the store.
     */
    private static final void onCasebookAdded(ShwwCasebookFragment $this, Object obj) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.loadCategories();
    }

    private final void setupRecyclerViews() {
        // Observing with the fragment as lifecycle owner ties delivery to the fragment's
        // lifecycle.
        com.jeremyliao.liveeventbus.LiveEventBus.get("addCasebook").observe(this, obj -> ShwwCasebookFragment.onCasebookAdded(this, obj));
        // Must be set before loadCategories runs below, because filterCasebooks and the chip
        // binding read it.
        this.selectedCategory = allCategory;
        this.categoryAdapter = new ShwwCategoryAdapter();
        RecyclerView recyclerView = this.binding.categoryList;
        recyclerView.setAdapter(this.categoryAdapter);
        // Horizontal, non-reversed row for the filter chips.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        this.categoryAdapter.setOnItemClickListener((baseQuickAdapter, view, idx) -> ShwwCasebookFragment.onCategoryClick(this, baseQuickAdapter, view, idx));
        this.casebookAdapter = new ShwwCasebookAdapter();
        RecyclerView recyclerView2 = this.binding.casebookList;
        recyclerView2.setAdapter(this.casebookAdapter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
        loadCategories();
    }

    private final void setupClickListeners() {
        this.binding.closeButton.setOnClickListener(view -> ShwwCasebookFragment.onCloseClick(this, view));
        this.binding.addButton.setOnClickListener(view -> ShwwCasebookFragment.onAddClick(this, view));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ShwwFragmentCasebookBinding inflate = ShwwFragmentCasebookBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        this.binding = inflate;
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void initView() {
        super.initView();
        setupRecyclerViews();
        setupClickListeners();
    }

    public final class ShwwCategoryAdapter extends BaseQuickAdapter<ShwwPetDataEntity, BaseViewHolder> {
        public ShwwCategoryAdapter() {
            super(R.layout.shww_pet_time_category_item, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShwwPetDataEntity item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            View tvTitle = holder.getView(R.id.tv_title);
            TextView textView = (TextView) tvTitle;
            textView.setText(item.getName());
            // Selection is decided by pet id, so the 全部 chip (id -1) is marked only while
            // allCategory is selected.
            boolean selected = item.getPetId() == ShwwCasebookFragment.getSelectedCategory(ShwwCasebookFragment.this).getPetId();
            TextView titleView = holder.getView(R.id.tv_title);
            if (selected) {
                titleView.setSelected(true);
            } else {
                titleView.setSelected(false);
            }
        }
    }

    public final class ShwwCasebookAdapter extends BaseQuickAdapter<ShwwCasebookEntity, BaseViewHolder> {
        public ShwwCasebookAdapter() {
            super(R.layout.shww_item_casebook, null);
        }

        private static final void onEditClick(ShwwCasebookFragment this$0, ShwwCasebookEntity item, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(item, "$item");
            ShwwCasebookFragment.getNavigator(this$0).navigate("/module_flavors/add_casebook", MapsKt.mapOf(TuplesKt.to("curCasebook", item)));
        }

        @Override
        protected void convert(BaseViewHolder holder, ShwwCasebookEntity item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            // Null when the entry's pet is missing from the store. The avatar, name and variety
            // are then set to null.
            ShwwPetDataEntity pet = PetDataStore.INSTANCE.findPetData(item.getPetId());
            ImageView imageView = holder.getView(R.id.iv_head);
            imageView.setImageURI(pet == null ? null : Uri.parse(pet.getHead()));
            TextView nameView = holder.getView(R.id.tv_name);
            nameView.setText(pet == null ? null : pet.getName());
            // Only petSex 1 shows the boy icon; any other value, or a missing pet, shows the girl
            // icon.
            boolean isMale = pet != null && pet.getPetSex() == 1;
            Drawable genderDrawable = ContextCompat.getDrawable(ShwwCasebookFragment.this.requireContext(), isMale ? R.drawable.shww_ic_pet_boy : R.drawable.shww_ic_pet_girl);
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, genderDrawable, null);
            ((TextView) holder.getView(R.id.tv_category)).setText(pet == null ? null : pet.getVariety());
            TextView dateView = holder.getView(R.id.tv_date);
            // The entry's date is shown as year-month-day via DateUtils.
            dateView.setText(DateUtils.INSTANCE.format(item.getDate(), "yyyy-MM-dd"));
            ((TextView) holder.getView(R.id.tv_hospital)).setText(Intrinsics.stringPlus("医院：", item.getHospital()));
            ((TextView) holder.getView(R.id.tv_detail)).setText(Intrinsics.stringPlus("病症：", item.getDetail()));
            ((TextView) holder.getView(R.id.tv_remake)).setText(Intrinsics.stringPlus("备注：", item.getRemake()));
            View ivEdit = holder.getView(R.id.iv_edit);
            // The listener is set again on every bind, so a recycled row always edits the entry it
            // currently shows.
            ivEdit.setOnClickListener(view -> ShwwCasebookFragment.ShwwCasebookAdapter.onEditClick(ShwwCasebookFragment.this, item, view));
        }
    }
}
