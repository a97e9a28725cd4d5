/*
 * Shows a centred, full-width dialog listing pet time entries plus a trailing add-note row, and
 * reports which row the user tapped. Companion.show builds the dialog and stores the caller's list
 * through the static setters. It then appends a blank entry whose petId of 0 makes the adapter
 * draw it as the add row, stores the callback and commits the fragment at once. onViewCreated
 * binds that list to the adapter; a tap passes the entry at the tapped position to the callback
 * and then dismisses. onStart sizes the window each time the dialog starts.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hs.shohuww.R;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwPetTimeEntity;
import com.hs.shohuww.databinding.ShwwPetTimeMonthDetailDialogBinding;
import com.hs.shohuww.storage.PetDataStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShwwPetTimeMonthDetailDialog extends DialogFragment {

    /**
     * Static holder that exposes show. The null argument goes to the marker constructor, which
     * only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Starts as the dialog's own empty list. show replaces it with the caller's list when one is
     * given, so later changes act on that caller list.
     */
    private List<ShwwPetTimeEntity> entities = new ArrayList<>();

    /**
     * These static accessors take the dialog as a parameter so Companion can reach the private
     * fields. They assign and return the list reference itself, not a copy.
     */
    public static void setEntities(
            ShwwPetTimeMonthDetailDialog shwwPetTimeMonthDetailDialog,
            List<ShwwPetTimeEntity> entities) {
        shwwPetTimeMonthDetailDialog.entities = entities;
    }

    public static void setOnItemSelected(
            ShwwPetTimeMonthDetailDialog shwwPetTimeMonthDetailDialog,
            Function1<? super ShwwPetTimeEntity, Unit> function) {
        shwwPetTimeMonthDetailDialog.onItemSelected = function;
    }

    public static List<ShwwPetTimeEntity> getEntities(
            ShwwPetTimeMonthDetailDialog shwwPetTimeMonthDetailDialog) {
        return shwwPetTimeMonthDetailDialog.entities;
    }

    /**
     * Called with the tapped entry. It may be null, in which case a tap only dismisses.
     */
    private Function1<? super ShwwPetTimeEntity, Unit> onItemSelected;

    public final class YxxjPetTimeMonthDetailAdapter
            extends BaseQuickAdapter<ShwwPetTimeEntity, BaseViewHolder> {

        public YxxjPetTimeMonthDetailAdapter() {
            super(R.layout.shww_pet_time_month_detail_item, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShwwPetTimeEntity entity) {
            // Only a nonzero petId that resolves to a stored pet gets the head image and the "name
            // : category" label. petId 0 (the blank entry) and a petId with no stored pet both
            // fall to the add row; for example, petId 7 with no pet 7 in the store shows 新增记事.
            if (entity.getPetId() != 0
                    && PetDataStore.INSTANCE.findPetData(entity.getPetId()) != null) {
                ShwwPetDataEntity petDataEntity =
                        PetDataStore.INSTANCE.findPetData(entity.getPetId());
                // The head string is parsed as a URI and loaded by the ImageView itself.
                holder.<ImageView>getView(R.id.iv_head)
                        .setImageURI(Uri.parse(petDataEntity == null ? null : petDataEntity.getHead()));
                holder.<TextView>getView(R.id.tv_name)
                        .setText((petDataEntity == null ? null : petDataEntity.getName()) + " : " + entity.getNoteCategory());
            } else {
                holder.<ImageView>getView(R.id.iv_head)
                        .setImageResource(R.drawable.shww_pet_time_month_detail_add_ic);
                holder.<TextView>getView(R.id.tv_name).setText("新增记事");
            }
        }
    }

    private ShwwPetTimeMonthDetailDialogBinding binding;
    private YxxjPetTimeMonthDetailAdapter detailAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = ShwwPetTimeMonthDetailDialogBinding.inflate(inflater, container, false);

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

        // Full screen width in pixels, applied to the window below so the dialog spans edge to
        // edge.
        int width = getResources().getDisplayMetrics().widthPixels;

        Dialog dialog = getDialog();
        // The dialog and its window are checked because window attributes can only be set once a
        // dialog window exists, which is why this runs in onStart.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
                // A transparent window background means only the layout's own background is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Both a back press and a touch outside the window dismiss the dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        detailAdapter = new YxxjPetTimeMonthDetailAdapter();
        binding.recyclerView.setAdapter(detailAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The adapter shows the same entities list that the click handler indexes, so a position
        // maps straight to its entry.
        detailAdapter.setList(entities);
        detailAdapter.notifyDataSetChanged();
        detailAdapter.setOnItemClickListener(
                (adapter, view1, position) -> {
                    if (onItemSelected != null) {
                        onItemSelected.invoke(entities.get(position));
                    }
                    // Dismissal happens after the callback. Allowing state loss means a tap after
                    // the activity state is saved does not throw.
                    dismissAllowingStateLoss();
                });
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void clearViewCache() {
        viewCache.clear();
    }

    public static final class Companion {
        private Companion() {}

        public final void show(
                FragmentActivity activity,
                List<ShwwPetTimeEntity> entities,
                Function1<? super ShwwPetTimeEntity, Unit> onItemSelected) {

            ShwwPetTimeMonthDetailDialog shwwPetTimeMonthDetailDialog =
                    new ShwwPetTimeMonthDetailDialog();
            // A null list keeps the dialog's own empty list, so the dialog then shows only the add
            // row. When a list is given, the blank entry below is appended to that same list
            // object.
            if (entities != null) {
                setEntities(shwwPetTimeMonthDetailDialog, entities);
            }
            // blank entry rendered as the "add note" row
            getEntities(shwwPetTimeMonthDetailDialog)
                    .add(
                            new ShwwPetTimeEntity(
                                    0, 0, "", 0, ""));
            setOnItemSelected(shwwPetTimeMonthDetailDialog, onItemSelected);
            // Adds the dialog under its simple class name and commits synchronously, so it is
            // attached before show returns. The state-loss variant does not throw if the activity
            // state is already saved.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(
                            shwwPetTimeMonthDetailDialog,
                            ShwwPetTimeMonthDetailDialog.class.getSimpleName())
                    .commitNowAllowingStateLoss();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
