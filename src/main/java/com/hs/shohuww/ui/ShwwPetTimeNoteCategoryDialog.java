/*
 * Shows a bottom-anchored dialog with a fixed grid of 24 category labels, each with an icon, and
 * hands the tapped label to a caller-supplied callback before dismissing itself. Companion.show
 * builds the fragment, sets its fields directly and adds it at once. The lifecycle then runs
 * onCreateView (binding), onStart (window size and position) and onViewCreated (adapter and click
 * handling). The categories list is shared by the adapter, which draws it, and the click handler,
 * which reads it back by position, so both see the same order.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hs.shohuww.R;
import com.hs.shohuww.databinding.ShwwPetTimeNoteCategoryFragmentBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ShwwPetTimeNoteCategoryDialog extends DialogFragment {

    /**
     * Single shared holder for the launch helper; the static show below only forwards to it.
     */
    public static final Companion Companion = new Companion();

    /**
     * Entry point for Java callers: the callback gets the chosen label, and category is stored on
     * the new dialog.
     */
    public static void show(FragmentActivity activity, String category, Function1<? super String, Unit> callback) {
        Companion.show(activity, category, callback);
    }

    private ShwwPetTimeNoteCategoryFragmentBinding binding;
    /**
     * Set only by Companion.show and not saved in fragment arguments, so a fragment the system
     * re-creates has it null and a tap then only dismisses.
     */
    private Function1<? super String, Unit> callback;
    private String initialCategory;
    private YxxjPetTimeNoteCategoryAdapter noteCategoryAdapter;

    /**
     * Order is significant: a tap at adapter position n returns element n of this list. Every
     * label also needs a matching case in the adapter's convert to get an icon.
     */
    private List<String> categories = CollectionsKt.listOf(
            "保险", "铲屎", "绝育", "剪指甲", "寄养", "疫苗", "遛宠",
            "买粮", "内驱", "生日", "体检", "买猫砂", "外驱", "玩具",
            "喂食", "洗澡", "宠窝", "梳毛", "喝水", "互动", "生病",
            "喂药", "生育", "上厕所"
    );

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        private Companion() {
        }

        /**
         * commitNowAllowingStateLoss runs the transaction synchronously, so the dialog is attached
         * before this returns, even if the activity state was already saved. Adding without a
         * container lets DialogFragment show it in its own window, tagged with the class's simple
         * name.
         */
        public final void show(FragmentActivity activity, String category, Function1<? super String, Unit> callback) {
            ShwwPetTimeNoteCategoryDialog dialog = new ShwwPetTimeNoteCategoryDialog();
            dialog.callback = callback;
            dialog.initialCategory = category;
            activity.getSupportFragmentManager().beginTransaction()
                    .add(dialog, ShwwPetTimeNoteCategoryDialog.class.getSimpleName())
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated reads its recyclerView.
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = ShwwPetTimeNoteCategoryFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any cached view references along with the destroyed view hierarchy.
        viewCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart because the dialog's window exists by then. The width is the full screen
        // width in pixels, for example 1080 on a 1080-pixel-wide display. Bottom gravity and
        // wrap-content height make it sit along the bottom edge.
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

                // A transparent window background leaves only the inflated layout visible, without
                // the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // Back or a tap outside closes the dialog without calling the callback.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        noteCategoryAdapter = new YxxjPetTimeNoteCategoryAdapter();

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(noteCategoryAdapter);
        // Four columns, so the 24 labels fill six rows.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        // Position indexes categories directly; for example, tapping the third cell (position 2)
        // passes the third label. The callback runs before dismissal, and a null callback just
        // dismisses.
        noteCategoryAdapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            if (callback != null) {
                callback.invoke(categories.get(position));
            }
            dismissAllowingStateLoss();
        });

        // setList hands the list to the adapter; notifyDataSetChanged then asks the RecyclerView
        // to bind every row.
        noteCategoryAdapter.setList(categories);
        noteCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Inner class: binds each label string to an icon and a text view in the item layout.
     */
    public final class YxxjPetTimeNoteCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public YxxjPetTimeNoteCategoryAdapter() {
            super(R.layout.shww_pet_time_note_category_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // String switch compares with equals. The cases follow the order of categories, so the
            // nth label gets icon n; for example, the fourth label gets ic4. A label with no case
            // leaves the ImageView as it was.
            switch (item) {
                case "保险":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic1);
                    break;
                case "铲屎":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic2);
                    break;
                case "绝育":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic3);
                    break;
                case "剪指甲":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic4);
                    break;
                case "寄养":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic5);
                    break;
                case "疫苗":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic6);
                    break;
                case "遛宠":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic7);
                    break;
                case "买粮":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic8);
                    break;
                case "内驱":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic9);
                    break;
                case "生日":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic10);
                    break;
                case "体检":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic11);
                    break;
                case "买猫砂":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic12);
                    break;
                case "外驱":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic13);
                    break;
                case "玩具":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic14);
                    break;
                case "喂食":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic15);
                    break;
                case "洗澡":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic16);
                    break;
                case "宠窝":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic17);
                    break;
                case "梳毛":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic18);
                    break;
                case "喝水":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic19);
                    break;
                case "互动":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic20);
                    break;
                case "生病":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic21);
                    break;
                case "喂药":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic22);
                    break;
                case "生育":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic23);
                    break;
                case "上厕所":
                    holder.<ImageView>getView(R.id.iv_ic).setImageResource(R.drawable.shww_pet_time_note_ic24);
                    break;
                default:
                    break;
            }

            // The label text is set for every item, whether or not it matched an icon case.
            holder.<TextView>getView(R.id.tv_name).setText(item);
        }
    }
}
