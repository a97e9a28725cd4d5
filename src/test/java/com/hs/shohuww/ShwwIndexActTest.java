/*
 * Checks that the activity opens on the home tab, that tabs switch both from the tab buttons and
 * from TabJumpEvent posts, and that the back key pops a routed screen before it finishes the
 * activity.
 */
package com.hs.shohuww;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.shohuww.ui.ShwwHomeFragment;
import com.hs.shohuww.ui.ShwwPetTimeFragment;
import com.hs.shohuww.ui.ShwwUserCenterFragment;
import com.mm.pp.vv.ui.utils.data.TabJumpEvent;

import org.junit.Test;

public class ShwwIndexActTest extends ShwwAppTestBase {

    @Test
    public void opensOnHomeAndSwitchesTabsByButtonAndEvent() {
        ShwwIndexAct activity = start();
        assertTrue(shownTab() instanceof ShwwHomeFragment);

        click(activity.findViewById(R.id.btn_tab_me));
        assertTrue(shownTab() instanceof ShwwUserCenterFragment);
        click(activity.findViewById(R.id.btn_tab_home));
        assertTrue(shownTab() instanceof ShwwHomeFragment);

        // LiveEventBus delivers on the main looper, so idle() must run before the shown tab
        // changes.
        TabJumpEvent.postValue(1);
        idle();
        assertTrue(shownTab() instanceof ShwwPetTimeFragment);
        assertTrue(activity.findViewById(R.id.btn_tab_pettime).isSelected());
        TabJumpEvent.postValue(2);
        idle();
        assertTrue(shownTab() instanceof ShwwUserCenterFragment);
    }

    @Test
    public void backPopsARoutedScreenBeforeLeaving() {
        ShwwIndexAct activity = start();
        ShwwHomeFragment home = (ShwwHomeFragment) shownTab();
        home.navigator().navigate("/module_flavors/editpet");
        idle();
        assertTrue(top() != null);
        activity.onBackPressed();
        idle();
        assertNull(top());
        // With the back stack now empty, back finishes the activity; isFinishing turns true
        // without another idle.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
