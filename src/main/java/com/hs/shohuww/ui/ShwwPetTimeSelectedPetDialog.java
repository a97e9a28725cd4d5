/*
 * Shows a bottom-anchored dialog listing the pets held in PetDataStore, marks the selected one,
 * and hands the tapped pet entity to a callback before dismissing. Companion.show sets the
 * callback and selectedPetId directly and adds the fragment synchronously. onStart sizes the
 * window, and onViewCreated fills the list, defaulting the selection to the first stored pet. The
 * adapter reads the outer selectedPetId to choose each row's marker, so that field must be settled
 * before rows are bound.
 */
package com.hs.shohuww.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.databinding.ShwwPetTimeSelectedPetDialogBinding;
import com.hs.shohuww.storage.PetDataStore;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ShwwPetTimeSelectedPetDialog extends DialogFragment {

    public static final Companion Companion = new Companion();

    /**
     * selectedPetId may be null; the first stored pet is then marked as selected.
     */
    public static void show(FragmentActivity activity, Long selectedPetId,
            Function1<? super ShwwPetDataEntity, Unit> callback) {
        Companion.show(activity, selectedPetId, callback);
    }

    private ShwwPetTimeSelectedPetDialogBinding binding;
    private Function1<? super ShwwPetDataEntity, Unit> callback;
    /**
     * Shared between the fragment and its inner adapter; the adapter compares each row's petId
     * against it when binding.
     */
    private Long selectedPetId;
    private ShwwPetTimeSelectedPetAdapter selectedPetAdapter;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Same launch pattern as the category dialog: the fields are set before a synchronous add,
         * tagged with this class's simple name.
         */
        public final void show(FragmentActivity activity, Long selectedPetId,
                Function1<? super ShwwPetDataEntity, Unit> callback) {
            ShwwPetTimeSelectedPetDialog dialog = new ShwwPetTimeSelectedPetDialog();
            dialog.callback = callback;
            dialog.selectedPetId = selectedPetId;
            activity.getSupportFragmentManager().beginTransaction()
                    .add(dialog, ShwwPetTimeSelectedPetDialog.class.getSimpleName())
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ShwwPetTimeSelectedPetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Full-width, bottom-gravity, wrap-content window sizing, applied once the dialog window
        // exists in onStart.
        int width = getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = width;
                attributes.gravity = Gravity.BOTTOM;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        selectedPetAdapter = new ShwwPetTimeSelectedPetAdapter();

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(selectedPetAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Position indexes a fresh copy of the store's list, in the same order that was passed to
        // the adapter. Both the new selectedPetId and the entity given to the callback come from
        // that index.
        selectedPetAdapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            selectedPetId = CollectionsKt.toMutableList(PetDataStore.INSTANCE.getPetDataList()).get(position).getPetId();

            if (callback != null) {
                callback.invoke(CollectionsKt.toMutableList(PetDataStore.INSTANCE.getPetDataList()).get(position));
            }
            dismissAllowingStateLoss();
        });

        // This needs at least one stored pet, since first throws NoSuchElementException on an
        // empty list. It runs before setList, so the first binding already sees a selected id.
        if (selectedPetId == null) {
            selectedPetId = CollectionsKt.first(CollectionsKt.toMutableList(PetDataStore.INSTANCE.getPetDataList()))
                    .getPetId();
        }

        // The adapter gets its own mutable copy of the store's list.
        selectedPetAdapter.setList(CollectionsKt.toMutableList(PetDataStore.INSTANCE.getPetDataList()));
        selectedPetAdapter.notifyDataSetChanged();
    }

    public final class ShwwPetTimeSelectedPetAdapter extends BaseQuickAdapter<ShwwPetDataEntity, BaseViewHolder> {
        public ShwwPetTimeSelectedPetAdapter() {
            super(R.layout.shww_home_selected_pet_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShwwPetDataEntity item) {
            // The pet's head value is parsed as a URI string, and the ImageView loads it through
            // setImageURI.
            holder.<ImageView>getView(R.id.iv_head).setImageURI(Uri.parse(item.getHead()));
            holder.<TextView>getView(R.id.tv_name).setText(item.getName());
            // petSex equal to 1 shows the first label; any other value shows the second.
            holder.<TextView>getView(R.id.tv_sex).setText(item.getPetSex() == 1 ? "男生" : "女生");
            holder.<TextView>getView(R.id.tv_variety).setText(item.getVariety());
            // The null check comes first; only the row whose petId matches the selected id gets
            // the selected marker, and all others get the unselected one.
            if (selectedPetId != null && selectedPetId == item.getPetId()) {
                holder.<ImageView>getView(R.id.iv_selected).setImageResource(R.drawable.shww_pet_selected);
            } else {
                holder.<ImageView>getView(R.id.iv_selected).setImageResource(R.drawable.shww_pet_unselected);
            }
        }
    }
}
