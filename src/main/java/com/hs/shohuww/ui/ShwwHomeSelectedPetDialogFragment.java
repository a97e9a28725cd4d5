/*
 * Shows a full-width dialog pinned to the top that lists the stored pets and marks the one whose
 * id matches PetDataStore's selected id. Tapping a pet saves its id as the selection and closes
 * the dialog. The add and edit buttons report 1 or 2 to an optional callback and also close it.
 * The list comes from a lazy delegate, so it is read once per dialog instance. Companion.show
 * creates the dialog, sets the callback and attaches it.
 */
package com.hs.shohuww.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hs.shohuww.R;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.databinding.ShwwHomeSelectedPetDialogBinding;
import com.hs.shohuww.storage.PetDataStore;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShwwHomeSelectedPetDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion(null);

    public final class YxxjHomeSelectedPetDialogFragmentAdapter extends BaseQuickAdapter<ShwwPetDataEntity, BaseViewHolder> {
        public YxxjHomeSelectedPetDialogFragmentAdapter() {
            super(R.layout.shww_home_selected_pet_item);
        }

        /**
         * Uses the same row binding as the edit list, plus the selection icon. That icon is
         * recomputed from the store on every bind, so a rebind after the selected id changes moves
         * it.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder holder, @NonNull ShwwPetDataEntity item) {
            ((ImageView) holder.getView(R.id.iv_head)).setImageURI(Uri.parse(item.getHead()));
            ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
            ((TextView) holder.getView(R.id.tv_sex)).setText((item.getPetSex() == 1) ? "男生" : "女生");
            ((TextView) holder.getView(R.id.tv_variety)).setText(item.getVariety());
            ((ImageView) holder.getView(R.id.iv_selected)).setImageResource((PetDataStore.INSTANCE.getSelectedPetId() == item.getPetId()) ? R.drawable.shww_pet_selected : R.drawable.shww_pet_unselected);
        }
    }

    private YxxjHomeSelectedPetDialogFragmentAdapter selectedAdapter;
    private ShwwHomeSelectedPetDialogBinding binding;

    @Nullable
    private Function1<? super Integer, Unit> onSelectedListener;

    /**
     * The first getPetList call invokes PetListProvider and caches the result, so later store
     * changes are not seen by this dialog.
     */
    private final Lazy petList$delegate = LazyKt.lazy(ShwwHomeSelectedPetDialogFragment$PetListProvider.INSTANCE);

    private final java.util.List<ShwwPetDataEntity> getPetList() {
        return (java.util.List<ShwwPetDataEntity>) petList$delegate.getValue();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ShwwHomeSelectedPetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStart() {
        int width;
        super.onStart();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        android.app.Dialog dialog = getDialog();
        // Sizing happens after super.onStart, once the dialog's window exists. The width is set to
        // the display width in pixels, the height wraps the content, gravity pins the dialog to
        // the top, and the default window background is replaced with a transparent one.
        width = displayMetrics.widthPixels;
        if (dialog != null) {
            android.view.Window window = dialog.getWindow();
            if (window != null) {
                android.view.WindowManager.LayoutParams lpWindow = window.getAttributes();
                lpWindow.width = width;
                lpWindow.gravity = Gravity.TOP;
                lpWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lpWindow);
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            // Both a back press and a touch outside the dialog dismiss it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback fires first. The dialog then dismisses even if the activity's state has
        // already been saved.
        binding.btnAddPet.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.invoke(1);
            }
            dismissAllowingStateLoss();
        });
        binding.btnEditPet.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.invoke(2);
            }
            dismissAllowingStateLoss();
        });
        selectedAdapter = new YxxjHomeSelectedPetDialogFragmentAdapter();
        binding.rvPets.setAdapter(selectedAdapter);
        binding.rvPets.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A copy of the lazily loaded list, so click positions index the same order in
        // getPetList().
        selectedAdapter.setList(CollectionsKt.toMutableList(getPetList()));
        // Store the tapped pet as the selected one when it changed, then close
        selectedAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Example: with stored selected id 3, a tap on the pet with id 5 saves 5 and rebinds
            // so the icon moves. Tapping pet 3 skips both steps and only dismisses.
            if (getPetList().get(position).getPetId() != PetDataStore.INSTANCE.getSelectedPetId()) {
                PetDataStore.INSTANCE.setSelectedPetId(getPetList().get(position).getPetId());
                selectedAdapter.notifyDataSetChanged();
            }
            dismissAllowingStateLoss();
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only forwards to the private constructor; the static Companion field passes null for the
         * marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates a new dialog on each call and adds it with its simple class name as the tag.
         * commitNowAllowingStateLoss attaches it at once and does not throw if the activity's
         * state was already saved.
         */
        public final void show(@NonNull FragmentActivity activity, @Nullable Function1<? super Integer, Unit> onSelectedListener) {
            ShwwHomeSelectedPetDialogFragment shwwHomeSelectedPetDialogFragment = new ShwwHomeSelectedPetDialogFragment();
            shwwHomeSelectedPetDialogFragment.onSelectedListener = onSelectedListener;
            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            supportFragmentManager.beginTransaction().add(shwwHomeSelectedPetDialogFragment, ShwwHomeSelectedPetDialogFragment.class.getSimpleName()).commitNowAllowingStateLoss();
        }
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
