/*
 * Shows one tile per distinct note category found in the stored pet time list, laid out in a
 * four-column grid. Each tile has an icon picked from the category text and the category as its
 * label. initData drives setup: setupFilterList reads PetDataStore, keeps the first entry of each
 * category and hands that list to the inner adapter, then setupListeners wires the close button.
 * Both steps use binding, which onCreateView inflates, so they rely on the view already existing.
 */
package com.hs.shohuww.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hs.shohuww.R;
import com.hs.shohuww.data.ShwwPetTimeEntity;
import com.hs.shohuww.databinding.ShwwFilterFragmentBinding;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Registers the fragment under this ARouter path so it can be looked up and created by path rather
 * than by class reference.
 */
@Route(path = "/module_flavors/pettimefilter")
public final class ShwwPetTimeFilterFragment extends BaseFragment {

    /**
     * Map from id to view, emptied by clearViewCache when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set in onCreateView and read by every method that touches views, so it is null until the
     * view is inflated.
     */
    private ShwwFilterFragmentBinding binding;

    /**
     * Deduplicated entries shown in the grid. The list lives on the fragment, so a repeated
     * setupFilterList call appends only categories not already present.
     */
    private List<ShwwPetTimeEntity> categories = new ArrayList<>();
    private ShwwPetTimeFilterAdapter filterAdapter;

    /**
     * Grid adapter whose rows use the note category item layout. The null initial data leaves it
     * empty until setupFilterList calls setList.
     */
    public final class ShwwPetTimeFilterAdapter
            extends BaseQuickAdapter<ShwwPetTimeEntity, BaseViewHolder> {
        public ShwwPetTimeFilterAdapter() {
            super(R.layout.shww_pet_time_note_category_item, null);

        }

        @Override
        protected void convert(BaseViewHolder holder, ShwwPetTimeEntity entity) {
            // Picks the icon by exact string match on the category. The drawable numbers do not
            // follow case order, so change an icon by its case, not by position. A category with
            // no case sets no image here, so the icon view keeps whatever it already showed.
            switch (entity.getNoteCategory()) {
                case "保险":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic1);
                    break;
                case "铲屎":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic2);
                    break;
                case "绝育":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic3);
                    break;
                case "剪指甲":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic4);
                    break;
                case "寄养":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic5);
                    break;
                case "疫苗":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic6);
                    break;
                case "遛宠":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic7);
                    break;
                case "买猫砂":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic12);
                    break;
                case "买粮":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic8);
                    break;
                case "内驱":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic9);
                    break;
                case "生日":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic10);
                    break;
                case "体检":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic11);
                    break;
                case "外驱":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic13);
                    break;
                case "玩具":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic14);
                    break;
                case "喂食":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic15);
                    break;
                case "洗澡":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic16);
                    break;
                case "宠窝":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic17);
                    break;
                case "梳毛":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic18);
                    break;
                case "喝水":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic19);
                    break;
                case "互动":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic20);
                    break;
                case "生病":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic21);
                    break;
                case "喂药":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic22);
                    break;
                case "生育":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic23);
                    break;
                case "上厕所":
                    holder.<ImageView>getView(R.id.iv_ic)
                            .setImageResource(R.drawable.shww_pet_time_note_ic24);
                    break;
            }

            // The label is the raw category string, set for every entry whether or not an icon
            // matched.
            holder.<TextView>getView(R.id.tv_name).setText(entity.getNoteCategory());
        }
    }

    /**
     * Closing returns through the navigator supplied by BaseFragment, and no result is passed
     * back.
     */
    private void setupListeners() {
        binding.btnClose.setOnClickListener(
                view -> {
                    navigator().navigateBack();
                });
    }

    private void setupFilterList() {
        filterAdapter = new ShwwPetTimeFilterAdapter();
        binding.recyclerView.setAdapter(filterAdapter);
        // Four columns per row, so six categories fill one full row and two tiles of a second.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // With an empty store the loop is skipped, the adapter gets the empty list and no tiles
        // appear.
        if (PetDataStore.INSTANCE.getPetTimeList().size() > 0) {
            // keep one entry per note category
            for (ShwwPetTimeEntity entity : PetDataStore.INSTANCE.getPetTimeList()) {
                // Linear scan of the kept entries for the same category, where Objects.equals also
                // treats two nulls as equal. For categories A, B, A the result is [first A, B],
                // keeping first-seen order and the first entry's data.
                if (categories.stream().filter(item -> Objects.equals(item.getNoteCategory(), entity.getNoteCategory())).findFirst().orElse(null) == null){
                    categories.add(entity);
                }
            }
        }

        // Passes the kept list to the adapter, then forces a full redraw.
        filterAdapter.setList(categories);
        filterAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ShwwFilterFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the id-to-view map after the base teardown has run.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void initData() {
        // Builds the list before wiring the close button. Both read binding, so this must run
        // after onCreateView.
        super.initData();
        setupFilterList();
        setupListeners();
    }
}
