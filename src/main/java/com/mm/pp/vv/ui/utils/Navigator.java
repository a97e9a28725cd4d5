package com.mm.pp.vv.ui.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.Map;

/**
 * Opens routes from a fragment. A fragment route is shown over the activity's content and put
 * on the back stack; an activity route starts its activity.
 */
public class Navigator {

    private final Fragment fragment;

    public Navigator(Fragment fragment) {
        this.fragment = fragment;
    }

    public void navigate(String path) {
        navigate(path, null);
    }

    /**
     * Integer, Boolean, String and Serializable values are passed; others are dropped.
     */
    public void navigate(String path, Map<String, ?> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    bundle.putInt(entry.getKey(), (Integer) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(entry.getKey(), (Boolean) value);
                } else if (value instanceof String) {
                    bundle.putString(entry.getKey(), (String) value);
                } else if (value instanceof Serializable) {
                    bundle.putSerializable(entry.getKey(), (Serializable) value);
                }
            }
        }
        FragmentActivity activity = fragment.requireActivity();
        Fragment screen = newFragment(path, bundle);
        if (screen != null) {
            activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, screen)
                .addToBackStack(null)
                .commit();
        } else {
            // No interceptor service is loaded, so activity routes must skip interception.
            ARouter.getInstance().build(path).with(bundle).greenChannel().navigation(activity);
        }
    }

    /**
     * Pops the top routed screen, or finishes the activity when none is stacked. Nothing
     * happens once the fragment has left its activity.
     */
    public void navigateBack() {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            activity.finish();
        }
    }

    /**
     * Returns a new instance of a fragment route's class with args as its arguments, or null
     * when path is a route of another type. An unknown path throws ARouter's
     * NoRouteFoundException. ARouter's own navigation is not used for fragments: arouter-api
     * 1.5.2 sets arguments only on platform and support-library fragments.
     */
    public static Fragment newFragment(String path, Bundle args) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        if (postcard.getType() != RouteType.FRAGMENT) {
            return null;
        }
        Class<?> destination = postcard.getDestination();
        Fragment screen = new FragmentFactory().instantiate(destination.getClassLoader(),
            destination.getName());
        screen.setArguments(args);
        return screen;
    }
}
