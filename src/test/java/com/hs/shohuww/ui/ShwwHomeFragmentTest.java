/*
 * Checks home's pet card, its today list and its tip pictures against what is in PetDataStore.
 * Pets are seeded with a birth date some calendar months back and a home date 30 days and an hour
 * before NOW, so the age and companion texts have fixed expected values. Either the activity is
 * started after seeding, or the store is changed while home runs and the looper is then idled. The
 * today list shows the selected pet's entries dated today, and its rows and several other views
 * switch the bottom tab, which the tests check by tapping and then returning to the home tab.
 */
package com.hs.shohuww.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shohuww.R;
import com.hs.shohuww.ShwwAppTestBase;
import com.hs.shohuww.ShwwIndexAct;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwPetTimeEntity;
import com.hs.shohuww.storage.PetDataStore;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ShwwHomeFragmentTest extends ShwwAppTestBase {

    /**
     * The time is fixed when the class loads, so every seeded date and expected day string in a
     * test shares one reference moment.
     */
    private static final long NOW = System.currentTimeMillis();
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private ShwwIndexAct activity;

    /**
     * Steps back whole calendar months, so a birth date from monthsAgo(14) is expected to read as
     * 14个月.
     */
    private static long monthsAgo(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -months);
        return calendar.getTimeInMillis();
    }

    /**
     * Uses the yyyy-MM-dd format of the variety line and the today heading.
     */
    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static ShwwPetDataEntity pet(long id, String name, int sex, int status, long birth) {
        // The home date is 30 days plus one hour before NOW; the extra hour keeps the elapsed time
        // just past 30 whole days, so the card reads 30天.
        return new ShwwPetDataEntity(id, "", name, "英国短毛猫", sex, status, null, 4.5, "kg",
            NOW - 30 * DAY - 3_600_000L, birth, 1, "", 0);
    }

    private static ShwwPetTimeEntity entry(long petId, long id, long date) {
        return new ShwwPetTimeEntity(petId, id, "喂食", date, "");
    }

    private ShwwHomeFragment home() {
        // Home is the first bottom tab.
        return tab(0);
    }

    private <T extends View> T view(int id) {
        return home().requireView().findViewById(id);
    }

    private String text(int id) {
        return text(home().requireView(), id);
    }

    private boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    private ShwwAddPetDialogFragment prompt() {
        return dialog(ShwwAddPetDialogFragment.class);
    }

    private ShwwHomeFragment.ShwwHomeDailyAdapter daily() {
        return (ShwwHomeFragment.ShwwHomeDailyAdapter) this.<RecyclerView>view(R.id.rv_daily).getAdapter();
    }

    private int sexIcon() {
        // Index 2 of the compound drawables is the right-hand one, where the sex icon sits.
        Drawable icon = this.<TextView>view(R.id.tv_pet_name).getCompoundDrawables()[2];
        // The Robolectric shadow records the resource the drawable was created from, so the icon
        // can be compared with R.drawable ids.
        return shadowOf(icon).getCreatedFromResId();
    }

    /**
     * Taps the view, checks which tab is shown, then goes back through the home tab button so the
     * next check starts from home.
     */
    private void assertLeadsToTab(View tapped, Class<? extends Fragment> tab) {
        click(tapped);
        assertTrue(tab.isInstance(shownTab()));
        click(activity.findViewById(R.id.btn_tab_home));
        assertTrue(shownTab() instanceof ShwwHomeFragment);
    }

    @Test
    public void petCardShowsTheSelectedPet() {
        long birth = monthsAgo(14);
        PetDataStore.INSTANCE.addPetData(pet(1L, "咪咪", 0, 0, monthsAgo(3)));
        PetDataStore.INSTANCE.addPetData(pet(2L, "旺财", 1, 1, birth));
        PetDataStore.INSTANCE.setSelectedPetId(2L);
        activity = start();

        assertEquals("旺财", text(R.id.tv_pet_name));
        // Sex 1 shows the boy icon, and status 1 reads as 未绝育.
        assertEquals(R.drawable.shww_ic_pet_boy, sexIcon());
        // The variety line joins the variety and the birth date with a spaced bar.
        assertEquals("英国短毛猫  |  " + day(birth), text(R.id.tv_pet_variety));
        assertEquals("宠物年龄：14个月", text(R.id.tv_pet_age));
        assertEquals("绝育状态：未绝育", text(R.id.tv_pet_sterilization));
        assertEquals("陪伴时光：已经陪伴你30天啦～", text(R.id.tv_pet_companion));
        // With a pet stored, none of the no-pet prompts show.
        assertTrue(!shown(R.id.tv_no_pet_hint) && !shown(R.id.no_pet_add_view)
            && !shown(R.id.add_pet_tip_view));
    }

    @Test
    public void petCardFollowsTheStoreAndPromptsWithoutPets() {
        activity = start();
        // With an empty store, the prompts show and the card fields and daily title are hidden.
        assertTrue(shown(R.id.tv_no_pet_hint) && shown(R.id.no_pet_add_view)
            && shown(R.id.add_pet_tip_view));
        assertTrue(!shown(R.id.tv_pet_name) && !shown(R.id.tv_pet_age) && !shown(R.id.tv_daily_title));
        click(view(R.id.add_pet_view));
        // The close button dismisses the tip dialog without opening the form.
        click(prompt().requireView().findViewById(R.id.iv_close));
        assertNull(prompt());
        click(view(R.id.add_pet_view));
        // The confirm button opens the add form and dismisses the dialog.
        click(prompt().requireView().findViewById(R.id.tv_add_pet));
        assertTrue(top() instanceof ShwwAddPetFragment);
        assertNull(prompt());
        // Back pops the form, and idling lets the fragment transaction finish.
        activity.onBackPressed();
        idle();

        // A stored pet shows at once and becomes the selection; status 0 is sterilised.
        PetDataStore.INSTANCE.addPetData(pet(1L, "咪咪", 0, 0, monthsAgo(3)));
        idle();
        assertEquals("咪咪", text(R.id.tv_pet_name));
        // Sex 0 shows the girl icon.
        assertEquals(R.drawable.shww_ic_pet_girl, sexIcon());
        assertEquals("宠物年龄：3个月", text(R.id.tv_pet_age));
        assertEquals("绝育状态：已绝育", text(R.id.tv_pet_sterilization));
        // The only pet has been stored as the selection.
        assertEquals(1L, PetDataStore.INSTANCE.getSelectedPetId());
        assertTrue(!shown(R.id.tv_no_pet_hint) && !shown(R.id.add_pet_tip_view));

        PetDataStore.INSTANCE.addPetData(pet(2L, "旺财", 1, 1, monthsAgo(14)));
        PetDataStore.INSTANCE.setSelectedPetId(2L);
        idle();
        assertEquals("旺财", text(R.id.tv_pet_name));
        // Deleting the shown pet falls back to the first one left.
        PetDataStore.INSTANCE.deletePetData(PetDataStore.INSTANCE.findPetData(2L));
        idle();
        assertEquals("咪咪", text(R.id.tv_pet_name));
        assertEquals(1L, PetDataStore.INSTANCE.getSelectedPetId());
    }

    @Test
    public void todayListsTheCurrentPetsEntriesAndJumpsToTheTabs() {
        PetDataStore.INSTANCE.addPetData(pet(1L, "咪咪", 0, 1, monthsAgo(3)));
        PetDataStore.INSTANCE.addPetData(pet(2L, "旺财", 1, 1, monthsAgo(14)));
        PetDataStore.INSTANCE.setSelectedPetId(1L);
        PetDataStore.INSTANCE.addPetTime(entry(1L, 1L, NOW));
        PetDataStore.INSTANCE.addPetTime(entry(1L, 2L, NOW - DAY));
        // Pet 1 has entries today and yesterday and pet 2 has one today, so only pet 1's entry
        // from today should show.
        PetDataStore.INSTANCE.addPetTime(entry(2L, 3L, NOW));
        activity = start();

        assertEquals("咪咪的日常", text(R.id.tv_daily_title));
        assertEquals(day(NOW), text(R.id.tv_daily_date));
        assertEquals(1, daily().getData().size());
        assertEquals(1L, daily().getItem(0).getPetTimeId());
        View row = row(view(R.id.rv_daily), 0);
        // A row is a single TextView that reads the pet name followed by the entry type.
        assertEquals("咪咪 喂食", ((TextView) row).getText().toString());

        // The row and the cover, record and more views lead to the pet-time tab; the second-tab
        // entry view leads to the user centre.
        assertLeadsToTab(row, ShwwPetTimeFragment.class);
        assertLeadsToTab(view(R.id.iv_daily_cover), ShwwPetTimeFragment.class);
        assertLeadsToTab(view(R.id.daily_record_view), ShwwPetTimeFragment.class);
        assertLeadsToTab(view(R.id.daily_more_view), ShwwPetTimeFragment.class);
        assertLeadsToTab(view(R.id.tab_two_entry_view), ShwwUserCenterFragment.class);
    }

    @Test
    public void todayFollowsAddedAndDeletedEntriesAndTheSelection() {
        PetDataStore.INSTANCE.addPetData(pet(1L, "咪咪", 0, 1, monthsAgo(3)));
        PetDataStore.INSTANCE.addPetData(pet(2L, "旺财", 1, 1, monthsAgo(14)));
        activity = start();
        // No selection yet: the first pet is shown and stored as the selection.
        assertEquals("咪咪的日常", text(R.id.tv_daily_title));
        assertEquals(1L, PetDataStore.INSTANCE.getSelectedPetId());
        // There are no entries yet, so the list layout is hidden.
        assertTrue(!shown(R.id.daily_list_layout));

        PetDataStore.INSTANCE.addPetTime(entry(1L, 1L, NOW));
        PetDataStore.INSTANCE.addPetTime(entry(2L, 2L, NOW));
        // Entries added while home is showing appear after idling, still filtered to pet 1.
        idle();
        assertTrue(shown(R.id.daily_list_layout));
        assertEquals(1L, daily().getItem(0).getPetId());

        // Changing the selection in the store retitles the list and filters it again.
        PetDataStore.INSTANCE.setSelectedPetId(2L);
        idle();
        assertEquals("旺财的日常", text(R.id.tv_daily_title));
        assertEquals(2L, daily().getItem(0).getPetId());
        // A freshly built entity with the same values deletes pet 2's only entry, and the empty
        // list hides its layout.
        PetDataStore.INSTANCE.deletePetTime(entry(2L, 2L, NOW));
        idle();
        assertTrue(!shown(R.id.daily_list_layout));
    }

    @Test
    public void tipsOpenTheirPictureAndCloseGoesBack() throws InterruptedException {
        activity = start();
        // Each tip view is paired with the picture resource it should open.
        int[][] tips = {
            {R.id.tip1_view, R.drawable.shww_ic_tip1_content},
            {R.id.tip2_view, R.drawable.shww_ic_tip2_content},
            {R.id.tip3_view, R.drawable.shww_ic_tip3_content},
            {R.id.no_fertility_tip_view, R.drawable.shww_ic_no_fertility_content},
        };
        for (int[] tip : tips) {
            click(view(tip[0]));
            ShwwPictureFragment picture = top();
            // The picture fragment receives the resource id as its imageResId argument.
            assertEquals(tip[1], picture.requireArguments().getInt("imageResId"));
            ImageView image = picture.requireView().findViewById(R.id.iv_image);
            // Glide decodes on its own threads and hands the image to the main looper.
            for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
                // Polls up to 500 times at 20 ms intervals, about 10 seconds, before the assertion
                // below would fail.
                Thread.sleep(20);
                idle();
            }
            assertNotNull(image.getDrawable());
            // Close pops the picture fragment, so the next tip starts again from home.
            click(picture.requireView().findViewById(R.id.iv_close));
            assertNull(top());
        }
    }
}
