/*
 * Robolectric tests of the "me" tab at tab index 2. They check that it shows one card per stored
 * pet followed by a final add card, and that the list follows later store changes without
 * reopening. They also check that card clicks open the pet form in edit or add mode. The remaining
 * rows are tested one by one: contact copies text to the clipboard and shows a toast, agreement
 * and privacy load their asset pages in a web fragment, and about starts its own activity. The
 * same privacy page is also reached as an activity through the fragment's navigator route.
 */
package com.hs.shohuww.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shohuww.R;
import com.hs.shohuww.ShwwAboutUsAct;
import com.hs.shohuww.ShwwAppTestBase;
import com.hs.shohuww.ShwwIndexAct;
import com.hs.shohuww.ShwwPolicyWebAct;
import com.hs.shohuww.ShwwPolicyWebFgm;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.storage.PetDataStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class ShwwUserCenterFragmentTest extends ShwwAppTestBase {

    private ShwwIndexAct activity;

    /**
     * Builds a pet without storing it. The sex value 1 is shown as "男生" and 2 as "女生", as the
     * assertions below expect.
     */
    private static ShwwPetDataEntity pet(long id, String name, int sex, String variety) {
        return new ShwwPetDataEntity(id, "", name, variety, sex, 1, null, 4.0, "kg",
            0L, 0L, 1, "", 0);
    }

    private View me() {
        activity = start();
        click(activity.findViewById(R.id.btn_tab_me));
        return tab(2).requireView();
    }

    @Test
    public void showsACardPerPetAndOpensTheFormInEditOrAddMode() {
        PetDataStore.INSTANCE.addPetData(pet(11L, "Mimi", 2, "英国短毛猫"));
        PetDataStore.INSTANCE.addPetData(pet(12L, "Wangcai", 1, "柴犬"));
        View me = me();
        RecyclerView rv = me.findViewById(R.id.rv_pet);
        // Two pets plus the trailing add card.
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("Mimi", text(first, R.id.tv_name));
        assertEquals("女生", text(first, R.id.tv_sex));
        assertEquals("英国短毛猫", text(first, R.id.tv_variety));
        View second = row(rv, 1);
        assertEquals("男生", text(second, R.id.tv_sex));
        View add = row(rv, 2);
        // The add card has no tv_name view, which is how these tests tell it apart from a pet
        // card.
        assertNull(add.findViewById(R.id.tv_name));

        click(second);
        ShwwAddPetFragment form = top();
        assertTrue(form.isEdit);
        // The form keeps the clicked pet's entity, so the id matches the second card's pet.
        assertEquals(12L, form.editPetInfo.getPetId());
        assertEquals("Wangcai", text(form.requireView(), R.id.edit_name));
        assertEquals(View.VISIBLE, form.requireView().findViewById(R.id.iv_delete).getVisibility());
        activity.onBackPressed();
        idle();
        // Back pops the form off the stack, leaving no top fragment.
        assertNull(top());

        click(row(rv, 2));
        form = top();
        assertFalse(form.isEdit);
        assertNull(form.editPetInfo);
        assertEquals("", text(form.requireView(), R.id.edit_name));
        assertEquals(View.GONE, form.requireView().findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void listFollowsAddedAndDeletedPetsAndKeepsTheAddCardLast() {
        View me = me();
        RecyclerView rv = me.findViewById(R.id.rv_pet);
        // With no pets, the list holds only the add card.
        assertEquals(1, rv.getAdapter().getItemCount());

        ShwwPetDataEntity pet = pet(21L, "Xiaobai", 1, "萨摩耶");
        PetDataStore.INSTANCE.addPetData(pet);
        // The pet is added after the tab is open; the list updates from the store change, which is
        // why only idle() is needed.
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Xiaobai", text(row(rv, 0), R.id.tv_name));
        // The add card stays after every pet card.
        assertNull(row(rv, 1).findViewById(R.id.tv_name));

        PetDataStore.INSTANCE.deletePetData(pet);
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertNull(row(rv, 0).findViewById(R.id.tv_name));
    }

    @Test
    public void contactCopiesAndAgreementPrivacyAboutOpenTheirPages() {
        View me = me();
        Context app = RuntimeEnvironment.getApplication();
        click(me.findViewById(R.id.v_contact));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The contact row puts its text on the system clipboard as the first item of a new primary
        // clip.
        assertEquals("contact@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        String[] pages = {"file:///android_asset/agreement.html", "file:///android_asset/privacy.html"};
        int[] rows = {R.id.v_agreement, R.id.v_privacy};
        // Each row is paired by index with the asset URL its web page must load; back closes the
        // page before the next row is clicked.
        for (int i = 0; i < rows.length; i++) {
            click(me.findViewById(rows[i]));
            ShwwPolicyWebFgm page = top();
            WebView web = page.requireView().findViewById(R.id.web_view);
            assertEquals(pages[i], shadowOf(web).getLastLoadedUrl());
            click(page.requireView().findViewById(R.id.iv_back));
            assertNull(top());
        }

        click(me.findViewById(R.id.v_about));
        // The about row starts an activity instead of pushing a fragment, so the test rebuilds it
        // from the recorded intent.
        Intent about = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShwwAboutUsAct.class.getName(), about.getComponent().getClassName());
        ShwwAboutUsAct aboutAct = Robolectric.buildActivity(ShwwAboutUsAct.class, about).setup().get();
        assertEquals("宠物日记", ((TextView) aboutAct.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("版本 1.0", ((TextView) aboutAct.findViewById(R.id.tv_version)).getText().toString());
        aboutAct.findViewById(R.id.iv_back).performClick();
        assertTrue(aboutAct.isFinishing());

        // The activity route of the same page, opened through the app's navigator.
        ((ShwwUserCenterFragment) tab(2))
            .navigator().navigate("/module_mine/index/secrets_hw", Collections.singletonMap("url", pages[1]));
        // The route passes the page URL in the "url" entry, and the hosted activity loads exactly
        // that URL.
        Intent hosted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShwwPolicyWebAct host = Robolectric.buildActivity(ShwwPolicyWebAct.class, hosted).setup().get();
        idle();
        assertEquals(pages[1], shadowOf((WebView) host.findViewById(R.id.web_view)).getLastLoadedUrl());
        host.findViewById(R.id.iv_back).performClick();
        assertTrue(host.isFinishing());
    }
}
