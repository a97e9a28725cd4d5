/*
 * Keeps three tab fragments in one container and switches between them by hiding and showing, so a
 * tab's fragment is reused rather than replaced. currentTab holds the shown index;
 * onSaveInstanceState saves it and onCreate passes it back to selectTab. The tags "tab0" to "tab2"
 * let fragments restored after recreation go back into their slots. A tab-jump event first clears
 * the back stack and then selects the tab, and the back key asks the routed screen on top of
 * android.R.id.content before popping or finishing.
 */
package com.hs.shohuww;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.pp.vv.ui.utils.BaseFragment;
import com.mm.pp.vv.ui.utils.Navigator;
import com.mm.pp.vv.ui.utils.data.TabJumpEvent;

/**
 * The launcher: three tabs (home, pet time, me) in fl_tab_content. Routed screens are stacked
 * over the tabs in android.R.id.content, and the back key goes to the top one first.
 */
@Route(path = "/main/mainActivity")
public class ShwwIndexAct extends AppCompatActivity {

    /**
     * Index i means the same tab here, in tabs and in tabButtons. selectTab indexes tabButtons
     * with the length of tabs, so all three must keep the same order and length.
     */
    private static final String[] TAB_PATHS = {
        "/module_flavors/home", "/module_flavors/pettime", "/module_pure/me"
    };
    /**
     * Tab i is added under this prefix plus its index, e.g. "tab2" for me, and onCreate finds
     * restored tabs by that tag.
     */
    private static final String TAB_TAG = "tab";
    private static final String STATE_TAB = "currentTab";

    /**
     * A slot is null until its tab is first shown or restored; selectTab fills it on demand.
     */
    private final Fragment[] tabs = new Fragment[TAB_PATHS.length];
    private Button[] tabButtons;
    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shww_index_act);
        tabButtons = new Button[] {
            findViewById(R.id.btn_tab_home), findViewById(R.id.btn_tab_pettime),
            findViewById(R.id.btn_tab_me)
        };
        for (int i = 0; i < tabButtons.length; i++) {
            // The lambda needs an effectively final copy, so each listener keeps its own index,
            // e.g. 2 for me.
            int tab = i;
            tabButtons[i].setOnClickListener(view -> selectTab(tab));
            // Tabs restored with the activity are reused, not created again.
            tabs[i] = getSupportFragmentManager().findFragmentByTag(TAB_TAG + i);
        }
        // A fresh start shows home (0). After recreation the saved index is used, and getInt gives
        // 0 if the key is absent.
        selectTab(savedInstanceState == null ? 0 : savedInstanceState.getInt(STATE_TAB));
        TabJumpEvent.observe(this, tab -> {
            // Routed screens are closed so that the chosen tab shows.
            FragmentManager manager = getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once rather than
                // one per call.
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            selectTab(tab);
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, currentTab);
    }

    /**
     * Shows the tab, creating its fragment from its route the first time, and hides the others.
     */
    private void selectTab(int index) {
        // Out-of-range indices, from the event or the saved state, are ignored and leave the
        // current tab as it is.
        if (index < 0 || index >= tabs.length) {
            return;
        }
        currentTab = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabButtons[i].setSelected(i == index);
            // The colors are ARGB: orange for the selected tab and grey for the others.
            tabButtons[i].setTextColor(i == index ? 0xFFFF8A3D : 0xFF999999);
            if (i != index && tabs[i] != null) {
                transaction.hide(tabs[i]);
            }
        }
        // Only the first visit creates the fragment. For example, the first tap on me adds it as
        // "tab2", and later taps only show that instance.
        if (tabs[index] == null) {
            tabs[index] = Navigator.newFragment(TAB_PATHS[index], new Bundle());
            transaction.add(R.id.fl_tab_content, tabs[index], TAB_TAG + index);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        // Only the container of routed screens is checked; tab fragments in fl_tab_content are
        // never asked.
        Fragment top = manager.findFragmentById(android.R.id.content);
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressed()) {
            return;
        }
        // Otherwise one routed screen is popped per press. With none left, the default handling
        // closes the activity.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
