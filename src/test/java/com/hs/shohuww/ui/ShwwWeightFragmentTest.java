/*
 * Robolectric tests of the weight screen, opened from the home page's weight view for the selected
 * pet. Weights are stored in grams and shown in 斤 by default, at 500 g per 斤, or in kg or g once
 * the user picks a unit. Readings added through the operation dialog are checked in the store and
 * on screen, where the newest reading comes first. The tests also cover the dialog refusing
 * incomplete or non-numeric input, and keeping its pet and unit when the activity is recreated.
 */
package com.hs.shohuww.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shohuww.R;
import com.hs.shohuww.ShwwAppTestBase;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwWeightInfoEntity;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.DateUtils;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShwwWeightFragmentTest extends ShwwAppTestBase {

    private static final long PET_ID = 7L;

    /**
     * Stores the pet and marks it selected before the activity starts, so the home weight view
     * opens this pet's history.
     */
    private Fragment openWeight() {
        PetDataStore.INSTANCE.addPetData(new ShwwPetDataEntity(PET_ID, "", "Mimi", "英国短毛猫", 1, 1,
                null, 2000.0, "g", 0L, 0L, 1, "", 0));
        PetDataStore.INSTANCE.setSelectedPetId(PET_ID);
        click(start().findViewById(R.id.weight_view));
        return top();
    }

    /**
     * Reads a text from the weight fragment, which is the top fragment while these tests run.
     */
    private String text(int id) {
        return text(top().requireView(), id);
    }

    /** Opens the add dialog, optionally confirms today in the date picker, types num, confirms. */
    private void addWeight(boolean pickDate, String num) {
        click(top().requireView().findViewById(R.id.iv_add));
        View dialog = dialog(ShwwWeightOperationDialog.class).requireView();
        // With pickDate false, the date stays unset, so confirming is refused.
        if (pickDate) {
            confirmDate(dialog.findViewById(R.id.v_date));
        }
        type(dialog, R.id.edit_num, num);
        click(dialog.findViewById(R.id.tv_confirm));
    }

    private String rowText(int position, int id) {
        return text(row(top().requireView().findViewById(R.id.rv_weight), position), id);
    }

    @Test
    public void homeOpensThePetsHistoryAndTheDialogAddsAReadingShownNewestFirstInEachUnit() {
        // 2000 g stored before opening shows as 2000 / 500 = 4.0 斤.
        PetDataStore.INSTANCE.saveWeightInfo(PET_ID, new ShwwWeightInfoEntity(1735689600000L, 2000.0));
        assertTrue(openWeight() instanceof ShwwWeightFragment);
        assertEquals("Mimi", text(R.id.tv_name));
        assertEquals("4.0", text(R.id.tv_weight));
        assertEquals("斤", text(R.id.tv_unit));

        addWeight(false, "");
        // The dialog stays open after the refusal, so the same dialog is reused below.
        assertEquals("请完整填写内容", ShadowToast.getTextOfLatestToast());
        // The dialog stays open; the picker ends its range today, so confirming it picks today.
        View dialog = dialog(ShwwWeightOperationDialog.class).requireView();
        confirmDate(dialog.findViewById(R.id.v_date));
        String today = DateUtils.INSTANCE.format(System.currentTimeMillis(), "yyyy.MM.dd");
        assertEquals(today, text(dialog, R.id.tv_date));
        type(dialog, R.id.edit_num, "3");
        // 3 in 斤 is stored as 3 × 500 = 1500 g.
        click(dialog.findViewById(R.id.tv_confirm));
        assertNull(dialog(ShwwWeightOperationDialog.class));

        // The store keeps readings oldest first, so the new reading is at index 1, while the list
        // shows it at row 0.
        ShwwWeightInfoEntity saved = PetDataStore.INSTANCE.findWeightEntity(PET_ID).getWeightInfoList()[1];
        assertEquals(1500.0, saved.getWeight(), 0);
        // A picked day is stored as local midnight of that day.
        assertEquals(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), saved.getAddDate());
        assertEquals("3.0", text(R.id.tv_weight));
        assertEquals(2, ((RecyclerView) top().requireView().findViewById(R.id.rv_weight)).getAdapter().getItemCount());
        assertEquals(today, rowText(0, R.id.tv_date));
        assertEquals("3.0斤", rowText(0, R.id.tv_weight));
        assertEquals("2025.01.01", rowText(1, R.id.tv_date));
        // Rows also show the pet's sex, and sex value 1 reads "男生".
        assertEquals("男生", rowText(1, R.id.tv_sex));

        click(top().requireView().findViewById(R.id.tv_kg));
        // 1500 g / 1000 = 1.5 kg, and the older 2000 g row reads 2.0kg.
        assertEquals("1.5", text(R.id.tv_weight));
        assertEquals("kg", text(R.id.tv_unit));
        assertEquals("2.0kg", rowText(1, R.id.tv_weight));
        click(top().requireView().findViewById(R.id.tv_g));
        assertEquals("2000.0g", rowText(1, R.id.tv_weight));
        assertTrue(top().requireView().findViewById(R.id.tv_g).isSelected());
        // Only the chosen unit tab is marked selected.
        assertTrue(!top().requireView().findViewById(R.id.tv_kg).isSelected());
    }

    @Test
    public void emptyHistoryShowsTheTitleAndTheDialogStoresGramsOfTheChosenUnit() {
        openWeight();
        assertEquals(View.VISIBLE, top().requireView().findViewById(R.id.tv_title).getVisibility());
        // With no readings, the title shows and the weight reads "0".
        assertEquals("0", text(R.id.tv_weight));

        // The unit picked here carries into the dialog, so 2.5 is taken as kilograms.
        click(top().requireView().findViewById(R.id.tv_kg));
        // A number without a picked date is refused, and nothing is stored.
        addWeight(false, "2.5");
        assertEquals("请完整填写内容", ShadowToast.getTextOfLatestToast());
        assertNull(PetDataStore.INSTANCE.findWeightEntity(PET_ID));
        // So is a date with text that is no number.
        View dialog = dialog(ShwwWeightOperationDialog.class).requireView();
        confirmDate(dialog.findViewById(R.id.v_date));
        type(dialog, R.id.edit_num, ".");
        // Clears the earlier toast, so the next assertion can only pass on a new refusal.
        ShadowToast.reset();
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请完整填写内容", ShadowToast.getTextOfLatestToast());
        assertNull(PetDataStore.INSTANCE.findWeightEntity(PET_ID));
        dialog(ShwwWeightOperationDialog.class).dismiss();
        idle();

        addWeight(true, "2.5");
        // 2.5 kg is stored as 2500 g.
        assertEquals(2500.0, PetDataStore.INSTANCE.findWeightEntity(PET_ID).getWeightInfoList()[0].getWeight(), 0);
        assertEquals(View.GONE, top().requireView().findViewById(R.id.tv_title).getVisibility());
        assertEquals("2.5", text(R.id.tv_weight));
        click(top().requireView().findViewById(R.id.tv_j));
        // 2500 g / 500 = 5.0 斤.
        assertEquals("5.0", text(R.id.tv_weight));

        click(top().requireView().findViewById(R.id.iv_back));
        assertNull(top());
    }

    @Test
    public void theAddDialogKeepsItsPetAndUnitWhenTheSystemRecreatesIt() {
        openWeight();
        click(top().requireView().findViewById(R.id.iv_add));
        // The dialog is rebuilt after recreation. It still names the pet and the default 斤 unit,
        // so 3 again becomes 1500 g.
        recreate();
        View dialog = dialog(ShwwWeightOperationDialog.class).requireView();
        assertEquals("Mimi", text(dialog, R.id.tv_pet));
        assertEquals("斤", text(dialog, R.id.tv_unit));
        confirmDate(dialog.findViewById(R.id.v_date));
        type(dialog, R.id.edit_num, "3");
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals(1500.0, PetDataStore.INSTANCE.findWeightEntity(PET_ID).getWeightInfoList()[0].getWeight(), 0);
    }
}
