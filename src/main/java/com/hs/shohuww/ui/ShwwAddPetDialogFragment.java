/*
 * Shows an add-pet prompt as a dialog and reports a confirm tap to the caller. Companion.show
 * creates the fragment, stores the callback in onConfirm and attaches it through a fragment
 * transaction. onCreateView inflates the layout into binding, and onViewCreated wires its buttons:
 * the close icon only dismisses, while the add text runs onConfirm and then dismisses. The
 * callback is held only in a field, so an instance created without show has none, and confirming
 * then just dismisses.
 */
package com.hs.shohuww.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.hs.shohuww.databinding.ShwwAddPetTipBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog fragment for add pet confirmation
 */
public final class ShwwAddPetDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Null when show was given a null callback; onConfirmClick then skips the invoke and only
     * dismisses.
     */
    private Function0<Unit> onConfirm;
    /**
     * Assigned in onCreateView and read in onViewCreated, so the fragment lifecycle's ordering
     * guarantees it is set before the listeners are attached.
     */
    private ShwwAddPetTipBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * The callback runs before the dismiss, so the caller acts while the dialog is still attached.
     * dismissAllowingStateLoss lets the dismissal go through even after the activity has saved its
     * state.
     */
    private static final void onConfirmClick(ShwwAddPetDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Function0<Unit> callback = fragment.onConfirm;
        if (callback != null) {
            callback.invoke();
        }
        fragment.dismissAllowingStateLoss();
    }

    /**
     * Closing through the icon never touches onConfirm.
     */
    private static final void onCancelClick(ShwwAddPetDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismissAllowingStateLoss();
    }

    /**
     * Static setter used by Companion.show, so the callback is in place before the transaction
     * attaches the dialog.
     */
    public static final void setOnConfirm(ShwwAddPetDialogFragment dialog, Function0 onConfirm) {
        dialog.onConfirm = onConfirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment system attaches the returned root view
        // itself.
        ShwwAddPetTipBinding binding = ShwwAddPetTipBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "it");
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart so the dialog spans the full screen width in pixels and wraps its content
        // in height.
        int width = this.getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = width;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                // A transparent colour lets the inflated layout's own background show instead
                // of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Back presses and outside taps cancel the dialog, which dismisses it without running
            // onConfirm.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.binding.closeIcon.setOnClickListener(view2 -> ShwwAddPetDialogFragment.onCancelClick(this, view2));
        this.binding.addPetText.setOnClickListener(view2 -> ShwwAddPetDialogFragment.onConfirmClick(this, view2));
    }

    public void clearViews() {
        this.viewCache.clear();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * commitNowAllowingStateLoss performs the add synchronously, so the dialog is attached
         * when show returns, and it does not throw if the activity's state was already saved. The
         * tag is the class's simple name; no existing tag is looked up, so each call adds another
         * instance.
         */
        public final void show(FragmentActivity activity, Function0<Unit> onConfirm) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            ShwwAddPetDialogFragment dialog = new ShwwAddPetDialogFragment();
            ShwwAddPetDialogFragment.setOnConfirm(dialog, onConfirm);
            activity.getSupportFragmentManager().beginTransaction().add(dialog,  ShwwAddPetDialogFragment.class.getSimpleName()).commitNowAllowingStateLoss();
        }
    }
}
