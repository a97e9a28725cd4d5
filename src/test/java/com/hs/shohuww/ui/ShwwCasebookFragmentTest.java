/*
 * Covers the casebook screen opened from home: its empty state, the validation order and character
 * counters of the add/edit form, and the per-pet tabs that filter the visit list. Two pets are
 * seeded with pet 1 selected. Visits are added either through ShwwAddCasebookFragment or directly
 * on PetDataStore, and the list is expected to follow store changes while keeping the chosen tab.
 * The small helpers read views from whichever fragment is on top, so they follow the screen as it
 * changes.
 */
package com.hs.shohuww.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shohuww.R;
import com.hs.shohuww.ShwwAppTestBase;
import com.hs.shohuww.data.ShwwCasebookEntity;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShwwCasebookFragmentTest extends ShwwAppTestBase {

    /**
     * Mimi (pet 1) and Coco (pet 2) are stored and Mimi is selected; tabs and names below refer to
     * these two.
     */
    private void seedPets() {
        PetDataStore.INSTANCE.addPetData(new ShwwPetDataEntity(1L, "", "Mimi", "英国短毛猫", 1, 1,
                null, 2000.0, "g", 0L, 0L, 1, "", 0));
        PetDataStore.INSTANCE.addPetData(new ShwwPetDataEntity(2L, "", "Coco", "柯基", 2, 1,
                null, 5000.0, "kg", 0L, 0L, 1, "", 0));
        PetDataStore.INSTANCE.setSelectedPetId(1L);
    }

    private void openCasebook() {
        click(start().findViewById(R.id.casebook_view));
        assertTrue(top() instanceof ShwwCasebookFragment);
    }

    /**
     * The lookup runs against the top fragment, so the same helper reaches the list screen or the
     * form, whichever is showing.
     */
    private View view(int id) {
        return top().requireView().findViewById(id);
    }

    private String text(int id) {
        return text(top().requireView(), id);
    }

    private void type(int id, String text) {
        type(top().requireView(), id, text);
    }

    private String rowText(int position, int id) {
        return text(row((RecyclerView) view(R.id.casebook_list), position), id);
    }

    /**
     * Taps save and checks the toast it raises, which lets the test walk through the validation
     * messages in turn.
     */
    private void save(String toast) {
        click(view(R.id.tv_save));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeOpensTheCasebookWhereAVisitIsAddedAndEditedThroughTheForm() {
        seedPets();
        openCasebook();
        assertEquals(View.VISIBLE, view(R.id.empty_view).getVisibility());

        click(view(R.id.add_button));
        assertTrue(top() instanceof ShwwAddCasebookFragment);
        // Validation runs in the order pet, hospital, detail, remark, and each save reports the
        // first field that is still missing.
        save("请选择宠物");
        click(view(R.id.layout_pet));
        // Row 1 of the pet dialog is Coco, pet 2, as the saved visit's pet id confirms below.
        click(row(dialog(ShwwPetTimeSelectedPetDialog.class).requireView().findViewById(R.id.recycler_view), 1));
        save("请输入就诊医院");
        // A hospital made only of spaces counts as missing.
        type(R.id.et_hospital, "  ");
        save("请输入就诊医院");
        type(R.id.et_hospital, "City Vet");
        save("请输入病症信息");
        type(R.id.et_detail, " cough " + "x".repeat(200));
        // The field keeps 150 of the 207 characters typed. Those 150 begin with a space, and the
        // counter reads 149, which matches a count of the text without its surrounding whitespace.
        assertEquals(150, ((EditText) view(R.id.et_detail)).length());
        assertEquals("149/150", text(R.id.tv_detail_count));
        type(R.id.et_detail, "cough");
        assertEquals("5/150", text(R.id.tv_detail_count));
        save("请输入备注信息");
        type(R.id.et_remake, "rest");
        // The remark field has its own counter with the same 150 limit.
        assertEquals("4/150", text(R.id.tv_remake_count));
        // The date picker ends its range today, so confirming it keeps today.
        confirmDate(view(R.id.layout_date));
        String today = DateUtils.INSTANCE.format(System.currentTimeMillis(), "yyyy.MM.dd");
        assertEquals(today, text(R.id.tv_date));
        click(view(R.id.tv_save));

        assertTrue(top() instanceof ShwwCasebookFragment);
        assertEquals(View.GONE, view(R.id.empty_view).getVisibility());
        assertEquals(1, PetDataStore.INSTANCE.getCasebookList().size());
        ShwwCasebookEntity saved = PetDataStore.INSTANCE.getCasebookList().get(0);
        assertEquals(2L, saved.getPetId());
        assertEquals("Coco", rowText(0, R.id.tv_name));
        assertEquals("医院：City Vet", rowText(0, R.id.tv_hospital));
        assertEquals("备注：rest", rowText(0, R.id.tv_remake));
        // The list shows the date with dashes, where the form shows it with dots.
        assertEquals(today.replace('.', '-'), rowText(0, R.id.tv_date));
        RecyclerView tabs = (RecyclerView) view(R.id.category_list);
        // The tabs are 全部 plus one per pet that has a visit, so only Coco appears beside 全部 here.
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertEquals("Coco", ((TextView) row(tabs, 1)).getText().toString());

        // The edit icon reopens the same form, prefilled with the visit.
        click(row((RecyclerView) view(R.id.casebook_list), 0).findViewById(R.id.iv_edit));
        assertTrue(top() instanceof ShwwAddCasebookFragment);
        assertEquals("City Vet", text(R.id.et_hospital));
        type(R.id.et_hospital, "Town Vet");
        click(view(R.id.tv_save));
        assertTrue(top() instanceof ShwwCasebookFragment);
        assertEquals(1, PetDataStore.INSTANCE.getCasebookList().size());
        // Saving the edit replaces the visit under its id instead of adding a second visit.
        assertEquals(saved.getCasebookId(), PetDataStore.INSTANCE.getCasebookList().get(0).getCasebookId());
        assertEquals("医院：Town Vet", rowText(0, R.id.tv_hospital));
    }

    @Test
    public void petTabsFilterTheVisitsAndKeepTheirFilterWhenAVisitIsAdded() {
        seedPets();
        PetDataStore.INSTANCE.addCasebook(new ShwwCasebookEntity(10L, 2L, "B", 0L, "d", "r"));
        PetDataStore.INSTANCE.addCasebook(new ShwwCasebookEntity(11L, 1L, "A", 0L, "d", "r"));
        // Visits arrive for pet 2, then pet 1, then pet 2, so Coco's tab comes before Mimi's.
        PetDataStore.INSTANCE.addCasebook(new ShwwCasebookEntity(12L, 2L, "B2", 0L, "d", "r"));
        openCasebook();
        RecyclerView tabs = (RecyclerView) view(R.id.category_list);
        RecyclerView list = (RecyclerView) view(R.id.casebook_list);
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals("全部", ((TextView) row(tabs, 0)).getText().toString());
        // 全部 starts selected and lists all three visits.
        assertTrue(row(tabs, 0).isSelected());
        assertEquals("Coco", ((TextView) row(tabs, 1)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        // Tab 2 belongs to Mimi, whose only visit is A.
        click(row(tabs, 2));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("医院：A", rowText(0, R.id.tv_hospital));
        assertTrue(row(tabs, 2).isSelected());
        assertTrue(!row(tabs, 0).isSelected());

        // A visit stored while Mimi's tab is selected appears in the filtered list once the looper
        // runs, and the tab stays as it was.
        PetDataStore.INSTANCE.addCasebook(new ShwwCasebookEntity(13L, 1L, "A2", 0L, "d", "r"));
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(tabs, 1));
        assertEquals(2, list.getAdapter().getItemCount());
        // Coco's visits are listed in the order they were stored: B, then B2.
        assertEquals("医院：B2", rowText(1, R.id.tv_hospital));
        click(row(tabs, 0));
        assertEquals(4, list.getAdapter().getItemCount());

        // Close pops the casebook screen, so no fragment remains on top.
        click(view(R.id.close_button));
        assertEquals(null, top());
    }

    @Test
    public void aVisitWhosePetIsGoneStillShowsUnderAll() {
        seedPets();
        // No pet 3 was seeded, so this visit has no pet to name.
        PetDataStore.INSTANCE.addCasebook(new ShwwCasebookEntity(10L, 3L, "B", 0L, "d", "r"));
        openCasebook();
        assertEquals("医院：B", rowText(0, R.id.tv_hospital));
        // The visit is still listed under 全部, with an empty name.
        assertEquals("", rowText(0, R.id.tv_name));
    }
}
