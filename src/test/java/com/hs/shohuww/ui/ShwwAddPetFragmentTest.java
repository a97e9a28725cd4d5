/*
 * Drives the add-pet form through the running activity. Home's add view opens a tip dialog, and
 * its confirm button opens ShwwAddPetFragment. The form is then filled through its text fields,
 * the variety screen, the date pickers and a gallery pick before it is saved. The first test
 * checks the stored ShwwPetDataEntity, its first weight reading and the home card; the other tests
 * check the variety screen's filtering and that incomplete forms raise a toast and store nothing.
 * Inherited helpers such as start, click, type, row, top, dialog, confirmDate and idle do the
 * tapping and the looper draining.
 */
package com.hs.shohuww.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.hs.shohuww.R;
import com.hs.shohuww.ShwwAppTestBase;
import com.hs.shohuww.ShwwIndexAct;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.DateUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

public class ShwwAddPetFragmentTest extends ShwwAppTestBase {

    /** Home's add view, then the tip dialog's confirm, opens the empty form. */
    private ShwwAddPetFragment openAddForm(ShwwIndexAct activity) {
        click(activity.findViewById(R.id.add_pet_view));
        click(dialog(ShwwAddPetDialogFragment.class).requireView().findViewById(R.id.tv_add_pet));
        // After the confirm, the fragment on top is the empty form that it opened.
        return top();
    }

    /** Taps the avatar, grants the request, and answers the gallery pick with a picture. */
    private static void pickAvatar(ShwwIndexAct activity, View form) {
        click(form.findViewById(R.id.iv_head));
        ShadowActivity shadow = shadowOf(activity);
        // The avatar tap first asks for a runtime permission, which the test answers through the
        // activity's shadow.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        shadow.grantPermissions(request.requestedPermissions);
        // Granting on the shadow only changes the permission state, so the result callback is
        // invoked by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        idle();
        // Once permission is granted, the form starts a pick for result, and the test takes that
        // intent so it can answer it.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40x30 PNG is encoded so the form gets decodable bytes to save as the avatar.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/1");
        // The URI is arbitrary; registering a stream lets the shadow content resolver serve the
        // PNG when the form opens that URI.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Answering the same intent with RESULT_OK and the URI as its data acts as the user
        // choosing that picture.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** README's start draws in native graphics, so the avatar is picked there too. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addsAPetWithItsFirstWeightFromHome() {
        ShwwIndexAct activity = start();
        View form = openAddForm(activity).requireView();
        // The add form hides the position row.
        assertEquals(View.GONE, form.findViewById(R.id.v_position).getVisibility());
        type(form, R.id.edit_name, "Mimi");
        click(form.findViewById(R.id.v_variety));
        // The first row of the variety screen is picked, and its text is read back from the form
        // for the later comparison.
        click(row(((ShwwPetVarietyFragment) top()).requireView().findViewById(R.id.rv_variety), 0));
        String variety = text(form, R.id.tv_variety);
        click(form.findViewById(R.id.tv_gender_woman));
        // Choosing the sterilised option reveals the status-date row, whose date then has to be
        // confirmed.
        click(form.findViewById(R.id.tv_status));
        assertEquals(View.VISIBLE, form.findViewById(R.id.v_status_date).getVisibility());
        confirmDate(form.findViewById(R.id.v_status_date));
        type(form, R.id.edit_weight, "4.5");
        confirmDate(form.findViewById(R.id.v_athome_day));
        confirmDate(form.findViewById(R.id.v_date_of_birth));
        // The pickers' range ends now, so they open on today.
        assertEquals(DateUtils.INSTANCE.format(System.currentTimeMillis(), "yyyy.MM.dd"), text(form, R.id.tv_date_of_birth));
        type(form, R.id.edit_introduction, "calm");
        pickAvatar(activity, form);

        // A save with every field filled closes the form, so no fragment remains on top.
        click(form.findViewById(R.id.tv_add_pet));
        assertNull(top());
        ShwwPetDataEntity pet = PetDataStore.INSTANCE.getPetDataList().get(0);
        assertEquals("Mimi", pet.getName());
        assertEquals(variety, pet.getVariety());
        // Sex 0 is the woman option and status 0 is sterilised, which matches the home card's 已绝育
        // below.
        assertEquals(0, pet.getPetSex());
        assertEquals(0, pet.getPetStatus());
        assertTrue(pet.getStatusDate() != null);
        // The typed 4.5 kg is stored in grams (4.5 × 1000 = 4500.0), while kg is kept as the
        // display unit.
        assertEquals(4500.0, pet.getPetWeight(), 0);
        assertEquals("kg", pet.getWeightUnit());
        assertEquals("calm", pet.getIntroduction());
        // The picked image is written to a local .png file whose path becomes the head; a
        // non-empty file shows that the bytes arrived.
        assertTrue(pet.getHead().endsWith(".png") && new File(pet.getHead()).length() > 0);
        // Adding a pet also stores its first weight reading, in grams.
        assertEquals(4500.0, PetDataStore.INSTANCE.findWeightEntity(pet.getPetId()).getWeightInfoList()[0].getWeight(), 0);
        // Home shows the new pet on its card at once.
        assertEquals("Mimi", text(activity.findViewById(R.id.fl_tab_content), R.id.tv_pet_name));
        assertEquals("绝育状态：已绝育", text(activity.findViewById(R.id.fl_tab_content), R.id.tv_pet_sterilization));
    }

    @Test
    public void varietyScreenFillsTheFormsVariety() {
        ShwwIndexAct activity = start();
        View form = openAddForm(activity).requireView();
        click(form.findViewById(R.id.v_variety));
        View screen = ((ShwwPetVarietyFragment) top()).requireView();
        // Typing filters the variety list; with 柴, the first match is 柴犬.
        type(screen, R.id.edit_name, "柴");
        click(row(screen.findViewById(R.id.rv_variety), 0));
        // Choosing a row closes the variety screen and returns to the form.
        assertTrue(top() instanceof ShwwAddPetFragment);
        assertEquals("柴犬", text(form, R.id.tv_variety));
        // Reopened, the screen shows the category of the form's variety.
        click(form.findViewById(R.id.v_variety));
        click(row(((ShwwPetVarietyFragment) top()).requireView().findViewById(R.id.rv_variety), 0));
        // Row 0 of the reopened screen is 金毛寻回犬, which differs from the filtered pick made
        // earlier.
        assertEquals("金毛寻回犬", text(form, R.id.tv_variety));
    }

    @Test
    public void anIncompleteFormStoresNothing() {
        ShwwIndexAct activity = start();
        View form = openAddForm(activity).requireView();
        // An untouched form fails with the "fill in everything" toast.
        click(form.findViewById(R.id.tv_add_pet));
        assertEquals("请完整填写内容", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_name, "Rex");
        click(form.findViewById(R.id.v_variety));
        click(row(((ShwwPetVarietyFragment) top()).requireView().findViewById(R.id.rv_variety), 0));
        type(form, R.id.edit_weight, "12");
        confirmDate(form.findViewById(R.id.v_athome_day));
        confirmDate(form.findViewById(R.id.v_date_of_birth));
        type(form, R.id.edit_introduction, "loud");
        // Resetting clears the recorded toast, so the next assertion cannot pass on an earlier
        // one.
        ShadowToast.reset();
        // Everything but the avatar.
        click(form.findViewById(R.id.tv_add_pet));
        assertEquals("请完整填写内容", ShadowToast.getTextOfLatestToast());
        pickAvatar(activity, form);
        // 已绝育 without its date.
        click(form.findViewById(R.id.tv_status));
        ShadowToast.reset();
        click(form.findViewById(R.id.tv_add_pet));
        assertEquals("请完整填写内容", ShadowToast.getTextOfLatestToast());
        // None of the three rejected saves stored a pet, and the form is still on top.
        assertTrue(PetDataStore.INSTANCE.getPetDataList().isEmpty());
        assertTrue(top() instanceof ShwwAddPetFragment);

        // Switching to the unsterilised option drops the need for a status date, so this save goes
        // through.
        click(form.findViewById(R.id.tv_status_no));
        click(form.findViewById(R.id.tv_add_pet));
        ShwwPetDataEntity pet = PetDataStore.INSTANCE.getPetDataList().get(0);
        // Status 1 is unsterilised with no date. No gender was tapped in this test, so sex 1 is
        // the form's starting value.
        assertEquals(1, pet.getPetStatus());
        assertNull(pet.getStatusDate());
        assertEquals(1, pet.getPetSex());
    }
}
