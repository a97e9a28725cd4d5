package com.hs.shohuww;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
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

    /** Recreates the activity as the system does after a rotation, restoring its fragments. */
    protected ShwwIndexAct recreate() {
        controller.recreate();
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

    /** The tab fragment at index (0 home, 1 pet time, 2 me). */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T tab(int index) {
        return (T) controller.get().getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    /** The tab that shows now. */
    protected Fragment shownTab() {
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_tab_content && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** The dialog fragment of the type, shown under its simple name, or null. */
    protected <T extends Fragment> T dialog(Class<T> type) {
        return type.cast(controller.get().getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Depth first, the first TextView under root whose text equals text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The item view at position, after a layout pass of the list wide enough for its horizontal rows. */
    protected static View row(RecyclerView list, int position) {
        list.measure(MeasureSpec.makeMeasureSpec(2000, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST));
        list.layout(0, 0, 2000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Opens the date picker with opener and confirms the date it shows. */
    protected static void confirmDate(View opener) {
        click(opener);
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }
}
