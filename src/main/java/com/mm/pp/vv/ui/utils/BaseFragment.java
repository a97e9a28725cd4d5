package com.mm.pp.vv.ui.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of the app's screens. Once the view exists the route arguments are injected, then
 * initView and initData run, so subclasses inflate in onCreateView and set up in initView.
 */
public class BaseFragment extends Fragment {

    private Navigator navigator;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ARouter.getInstance().inject(this);
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Hook for subclasses that cache looked-up views; they clear the cache here.
     */
    public void clearViewCache() {
    }

    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the host activity on the back key while this is the top routed screen. True
     * consumes the key; false lets the host pop the screen.
     */
    public boolean onBackPressed() {
        return false;
    }

    public Navigator navigator() {
        if (navigator == null) {
            navigator = new Navigator(this);
        }
        return navigator;
    }
}
