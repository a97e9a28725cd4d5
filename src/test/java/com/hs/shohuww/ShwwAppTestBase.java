package com.hs.shohuww;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its launcher does and drives it as a user would. The activity is destroyed
 * after each test, so that its observers leave the process-wide event bus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShwwAppTestBase {

    private ActivityController<ShwwIndexAct> controller;

    protected ShwwIndexAct start() {
        controller = Robolectric.buildActivity(ShwwIndexAct.class).setup();
        idle();
        return controller.get();
    }

    @After
    public void closeApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The routed screen on top of the tabs, or null when only the tabs show. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T top() {
        return (T) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }
}
