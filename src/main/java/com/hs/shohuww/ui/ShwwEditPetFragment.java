/*
 * Shows the stored pets in a vertical list and opens the add-pet route in edit mode for a tapped
 * pet. The pets field keeps the list read from PetDataStore, and the adapter gets a mutable copy
 * of it, so adapter positions index straight into pets. Event bus messages after an add, edit or
 * delete re-read the store and refill both. A delete that leaves the store empty closes the page
 * instead.
 */
package com.hs.shohuww.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hs.shohuww.R;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.databinding.ShwwEditPetFragmentBinding;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.BaseFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

@Route(path = "/module_flavors/editpet")
public final class ShwwEditPetFragment extends BaseFragment {

    /**
     * Read once when the fragment is constructed, and replaced only by the two event observers.
     * The click handler indexes into it, so it must stay in step with the adapter's list.
     */
    private List<ShwwPetDataEntity> pets = PetDataStore.INSTANCE.getPetDataList();
    private YxxjEditPetFragmentAdapter editAdapter;
    private ShwwEditPetFragmentBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final class YxxjEditPetFragmentAdapter extends BaseQuickAdapter<ShwwPetDataEntity, BaseViewHolder> {
        public YxxjEditPetFragmentAdapter() {
            super(R.layout.shww_edit_pet_item);
        }

        /**
         * Binds one pet row. The head string is parsed as an image URI, and the sex label is the
         * first text when getPetSex() is 1 and the second for any other value.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder holder, @NonNull ShwwPetDataEntity item) {
            ((ImageView) holder.getView(R.id.iv_head)).setImageURI(Uri.parse(item.getHead()));
            ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
            ((TextView) holder.getView(R.id.tv_sex)).setText((item.getPetSex() == 1) ? "男生" : "女生");
            ((TextView) holder.getView(R.id.tv_variety)).setText(item.getVariety());
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because setupViews reads it, so initView must not run before this has.
        binding = ShwwEditPetFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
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
    public void initView() {
        super.initView();
        setupViews();
    }

    private void setupViews() {
        binding.ivBack.setOnClickListener(v -> navigator().navigateBack());
        editAdapter = new YxxjEditPetFragmentAdapter();

        binding.rvPets.setAdapter(editAdapter);
        binding.rvPets.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The adapter gets a copy, not the pets object itself, so both lists have to be refilled
        // together, as the observers below do.
        editAdapter.setList(CollectionsKt.toMutableList(pets));

        // Open the add-pet page in edit mode for the tapped pet
        editAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The pet is looked up in pets by the adapter position, which only matches while pets
            // and the adapter list hold the same order.
            navigator().navigate(
                    "/module_flavors/addpet",
                    MapsKt.mapOf(
                            TuplesKt.to("editPetInfo", pets.get(position)),
                            TuplesKt.to("isEdit", true)
                    )
            );
        });

        // Reload the list after a pet was added or edited
        com.jeremyliao.liveeventbus.LiveEventBus.get("addPetDataSuccess").observe(this, o -> {
            this.pets = PetDataStore.INSTANCE.getPetDataList();
            editAdapter.setList(CollectionsKt.toMutableList(pets));
            editAdapter.notifyDataSetChanged();
        });

        // Reload the list after a deletion, or leave the page once no pets remain
        com.jeremyliao.liveeventbus.LiveEventBus.get("deletePetDataSuccess").observe(this, o -> {
            this.pets = PetDataStore.INSTANCE.getPetDataList();
            // With an empty store the refresh is skipped and the page is popped instead of showing
            // an empty list.
            if (pets.size() > 0) {
                editAdapter.setList(CollectionsKt.toMutableList(pets));
                editAdapter.notifyDataSetChanged();
            } else {
                navigator().navigateBack();
            }
        });
    }

}
