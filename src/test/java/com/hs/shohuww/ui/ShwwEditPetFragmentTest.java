/*
 * Tests switching, editing and deleting pets from home, plus the weight-unit and position dialogs
 * of the edit form. The seed helper stores a pet at 4500 g with one weight reading; the form
 * converts that weight to the pet's display unit and back. The tests check when a save adds a
 * reading, and that deleting a pet removes its readings, time entries and casebooks. The
 * chooseUnit helper works the wheel picker with synthetic touches and drawn frames, because the
 * wheel settles on a value through its snap animation.
 */
package com.hs.shohuww.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.hs.shohuww.R;
import com.hs.shohuww.ShwwAppTestBase;
import com.hs.shohuww.ShwwIndexAct;
import com.hs.shohuww.data.ShwwCasebookEntity;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwPetTimeEntity;
import com.hs.shohuww.data.ShwwWeightInfoEntity;
import com.hs.shohuww.storage.PetDataStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ShwwEditPetFragmentTest extends ShwwAppTestBase {

    private static final PetDataStore STORE = PetDataStore.INSTANCE;

    /** A pet of 4500 g shown in the given unit, brought home and born a year ago. */
    private static void seed(long id, String name, String unit) {
        // A year is taken as 365 days of 86,400,000 ms each.
        long yearAgo = System.currentTimeMillis() - 365L * 86_400_000L;
        // The weight is stored in grams whatever the unit, here 4500.0, so the form shows 4.5 for
        // kg, 9.0 for 斤 and 4500.0 for g.
        ShwwPetDataEntity pet = new ShwwPetDataEntity(id, "/none.png", name, "柴犬", 1, 1, null, 4500.0,
                unit, yearAgo, yearAgo, 1, "intro", 0);
        STORE.addPetData(pet);
        // This matching first reading lets the tests count the readings that later saves add.
        STORE.saveWeightInfo(id, new ShwwWeightInfoEntity(yearAgo, 4500.0));
    }

    /** Home's switch dialog, its edit button, then the pet at the position in the edit list. */
    private View openEditForm(ShwwIndexAct activity, int position) {
        click(activity.findViewById(R.id.switch_pet_view));
        click(dialog(ShwwHomeSelectedPetDialogFragment.class).requireView().findViewById(R.id.btn_edit_pet));
        return pickFromList(position);
    }

    private View pickFromList(int position) {
        assertTrue(top() instanceof ShwwEditPetFragment);
        // The tapped row opens that pet's form on top of the edit list.
        click(row(top().requireView().findViewById(R.id.rv_pets), position));
        return top().requireView();
    }

    /** Taps the unit wheel the given rows below its centre and confirms. */
    private void chooseUnit(View form, int rows) {
        click(form.findViewById(R.id.v_weight_unit));
        View sheet = dialog(ShwwPetInfoSelectedDialogFragment.class).requireView();
        View wheel = sheet.findViewById(R.id.picker);
        // The wheel is treated as five rows tall: the centre row sits at half the height and each
        // step adds a fifth, so rows = -2 aims two rows above the centre.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same spot form a tap on that row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        // Drawn frames run the wheel's snap animation, which ends in the selection.
        for (int frame = 0; frame < 3; frame++) {
            // Each pass advances the clock by 300 ms and draws the sheet into a throwaway bitmap,
            // and three passes give the snap time to finish.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            sheet.draw(new Canvas(Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        click(sheet.findViewById(R.id.btn_confirm));
    }

    @Test
    public void switchesEditsAndDeletesPets() {
        seed(1, "Ada", "kg");
        seed(2, "Bo", "kg");
        long now = System.currentTimeMillis();
        // Pet 2 gets a time entry and a casebook so that its deletion can be shown to take them
        // along.
        STORE.addPetTime(new ShwwPetTimeEntity(2, 7, "喂食", now, ""));
        STORE.addCasebook(new ShwwCasebookEntity(9, 2, "clinic", now, "cough", ""));
        ShwwIndexAct activity = start();
        View home = activity.findViewById(R.id.fl_tab_content);
        // With no selection stored, home shows the first pet.
        assertEquals("Ada", text(home, R.id.tv_pet_name));
        click(home.findViewById(R.id.switch_pet_view));
        click(row(dialog(ShwwHomeSelectedPetDialogFragment.class).requireView().findViewById(R.id.rv_pets), 1));
        // Choosing row 1 in the switch dialog stores pet 2 as the selection, and the card follows.
        assertEquals(2, STORE.getSelectedPetId());
        assertEquals("Bo", text(home, R.id.tv_pet_name));

        View form = openEditForm(activity, 1);
        assertEquals("Bo", text(form, R.id.edit_name));
        // 4500 g shown in kg is 4.5.
        assertEquals("4.5", text(form, R.id.edit_weight));
        type(form, R.id.edit_name, "Bobo");
        type(form, R.id.edit_weight, "5");
        click(form.findViewById(R.id.tv_add_pet));
        // Saving returns to the edit list, not to home.
        assertTrue(top() instanceof ShwwEditPetFragment);
        ShwwPetDataEntity bo = STORE.findPetData(2);
        assertEquals("Bobo", bo.getName());
        // 5 kg is stored as 5000.0 g, and because the weight changed, a second reading is added.
        assertEquals(5000.0, bo.getPetWeight(), 0);
        assertEquals(2, STORE.findWeightEntity(2).getWeightInfoList().length);
        assertEquals("Bobo", text(home, R.id.tv_pet_name));

        form = pickFromList(1);
        click(form.findViewById(R.id.iv_delete));
        assertTrue(top() instanceof ShwwEditPetFragment);
        // Deleting returns to the list with only Ada left, and Bo's reading, time entry and
        // casebook go with Bo.
        assertEquals(1, STORE.getPetDataList().size());
        assertNull(STORE.findWeightEntity(2));
        assertTrue(STORE.getPetTimeList().isEmpty());
        assertTrue(STORE.getCasebookList().isEmpty());
        // Home falls back to Ada once the selected Bo is gone.
        assertEquals("Ada", text(home, R.id.tv_pet_name));
    }

    @Test
    public void unitAndPositionDialogsChangeTheEditedPet() {
        seed(1, "Ada", "斤");
        ShwwIndexAct activity = start();
        View form = openEditForm(activity, 0);
        // 4500 g shown in 斤 is 9.0, at 500 g per 斤.
        assertEquals("9.0", text(form, R.id.edit_weight));
        assertEquals("斤", text(form, R.id.tv_weight_unit));
        // Two rows above 斤 is kg; switching converts the shown number from 9.0 斤 to 4.5 kg.
        chooseUnit(form, -2);
        assertEquals("4.5", text(form, R.id.edit_weight));
        assertEquals("kg", text(form, R.id.tv_weight_unit));
        // The seeded status 1 reads as 未绝育, and the default position reads as 在身边.
        assertEquals("未绝育", text(form, R.id.tv_status_no));
        assertEquals("在身边", text(form, R.id.tv_position));
        click(form.findViewById(R.id.v_position));
        // Row 1 of the position dialog is 去宠星了.
        click(row(dialog(ShwwPetPositionDialogFragment.class).requireView().findViewById(R.id.recycler_view), 1));
        assertEquals("去宠星了", text(form, R.id.tv_position));
        // Text that is no number stays as it is when the unit changes, and is not saved.
        type(form, R.id.edit_weight, ".");
        // One row below kg is g.
        chooseUnit(form, 1);
        assertEquals(".", text(form, R.id.edit_weight));
        assertEquals("g", text(form, R.id.tv_weight_unit));
        // A weight that is not a number fails with the "fill in everything" toast.
        click(form.findViewById(R.id.tv_add_pet));
        assertEquals("请完整填写内容", ShadowToast.getTextOfLatestToast());
        // From g, one row up is kg again.
        chooseUnit(form, -1);
        type(form, R.id.edit_weight, "4.5");
        click(form.findViewById(R.id.tv_add_pet));
        ShwwPetDataEntity ada = STORE.findPetData(1);
        assertEquals("kg", ada.getWeightUnit());
        assertEquals(0, ada.getPosition());
        // The weight in grams is unchanged, so no reading is added.
        assertEquals(4500.0, ada.getPetWeight(), 0);
        assertEquals(1, STORE.findWeightEntity(1).getWeightInfoList().length);
    }

    @Test
    public void theUnitWheelConfirmsItsFirstUnitWhenNoneWasGiven() {
        // A one-slot array lets the lambda hand the confirmed unit back to the test.
        String[] picked = new String[1];
        // The dialog is shown directly, with null in place of a current unit.
        ShwwPetInfoSelectedDialogFragment.Companion.show(start(), 1, null, unit -> {
            picked[0] = unit;
            // The callback is a Kotlin function that returns Unit, so the Java lambda has to
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        click(dialog(ShwwPetInfoSelectedDialogFragment.class).requireView().findViewById(R.id.btn_confirm));
        // Confirming without moving the wheel yields its first unit, kg.
        assertEquals("kg", picked[0]);
    }

    @Test
    public void deletingTheLastPetLeavesTheListForAnEmptyHome() {
        seed(1, "Ada", "g");
        ShwwIndexAct activity = start();
        View form = openEditForm(activity, 0);
        // In grams, the form shows the stored value as it is.
        assertEquals("4500.0", text(form, R.id.edit_weight));
        click(form.findViewById(R.id.iv_delete));
        // With no pets left, the edit list closes as well, leaving home with its no-pet hint.
        assertNull(top());
        assertTrue(STORE.getPetDataList().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_pet_hint).getVisibility());
    }
}
