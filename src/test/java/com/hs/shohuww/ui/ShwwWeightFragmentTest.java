package com.hs.shohuww.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shohuww.R;
import com.hs.shohuww.ShwwAppTestBase;
import com.hs.shohuww.ShwwIndexAct;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwWeightInfoEntity;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.DateUtils;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShwwWeightFragmentTest extends ShwwAppTestBase {

    private static final long PET_ID = 7L;

    private ShwwIndexAct activity;

    private Fragment openWeight() {
        PetDataStore.INSTANCE.addPetData(new ShwwPetDataEntity(PET_ID, "", "Mimi", "英国短毛猫", 1, 1,
                null, 2000.0, "g", 0L, 0L, 1, "", 0));
        PetDataStore.INSTANCE.setSelectedPetId(PET_ID);
        activity = start();
        click(activity.findViewById(R.id.weight_view));
        return top();
    }

    private String text(int id) {
        return ((TextView) top().requireView().findViewById(id)).getText().toString();
    }

    /** Opens the add dialog, optionally confirms today in the date picker, types num, confirms. */
    private void addWeight(boolean pickDate, String num) {
        click(top().requireView().findViewById(R.id.iv_add));
        View dialog = ((ShwwWeightOperationDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ShwwWeightOperationDialog.class.getSimpleName())).requireView();
        if (pickDate) {
            click(dialog.findViewById(R.id.v_date));
            Dialog picker = ShadowDialog.getLatestDialog();
            click(findText(picker.getWindow().getDecorView(), "确定"));
        }
        ((EditText) dialog.findViewById(R.id.edit_num)).setText(num);
        click(dialog.findViewById(R.id.tv_confirm));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String row(int position, int id) {
        RecyclerView list = top().requireView().findViewById(R.id.rv_weight);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void homeOpensThePetsHistoryAndTheDialogAddsAReadingShownNewestFirstInEachUnit() {
        PetDataStore.INSTANCE.saveWeightInfo(PET_ID, new ShwwWeightInfoEntity(1735689600000L, 2000.0));
        assertTrue(openWeight() instanceof ShwwWeightFragment);
        assertEquals("Mimi", text(R.id.tv_name));
        assertEquals("4.0", text(R.id.tv_weight));
        assertEquals("斤", text(R.id.tv_unit));

        addWeight(false, "");
        assertEquals("请完整填写内容", ShadowToast.getTextOfLatestToast());
        // The dialog stays open; the picker ends its range today, so confirming it picks today.
        View dialog = activity.getSupportFragmentManager()
                .findFragmentByTag(ShwwWeightOperationDialog.class.getSimpleName()).requireView();
        click(dialog.findViewById(R.id.v_date));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        String today = DateUtils.INSTANCE.format(System.currentTimeMillis(), "yyyy.MM.dd");
        assertEquals(today, ((TextView) dialog.findViewById(R.id.tv_date)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_num)).setText("3");
        click(dialog.findViewById(R.id.tv_confirm));
        assertNull(activity.getSupportFragmentManager()
                .findFragmentByTag(ShwwWeightOperationDialog.class.getSimpleName()));

        ShwwWeightInfoEntity saved = PetDataStore.INSTANCE.findWeightEntity(PET_ID).getWeightInfoList()[1];
        assertEquals(1500.0, saved.getWeight(), 0);
        assertEquals(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), saved.getAddDate());
        assertEquals("3.0", text(R.id.tv_weight));
        assertEquals(2, ((RecyclerView) top().requireView().findViewById(R.id.rv_weight)).getAdapter().getItemCount());
        assertEquals(today, row(0, R.id.tv_date));
        assertEquals("3.0斤", row(0, R.id.tv_weight));
        assertEquals("2025.01.01", row(1, R.id.tv_date));
        assertEquals("男生", row(1, R.id.tv_sex));

        click(top().requireView().findViewById(R.id.tv_kg));
        assertEquals("1.5", text(R.id.tv_weight));
        assertEquals("kg", text(R.id.tv_unit));
        assertEquals("2.0kg", row(1, R.id.tv_weight));
        click(top().requireView().findViewById(R.id.tv_g));
        assertEquals("2000.0g", row(1, R.id.tv_weight));
        assertTrue(top().requireView().findViewById(R.id.tv_g).isSelected());
        assertTrue(!top().requireView().findViewById(R.id.tv_kg).isSelected());
    }

    @Test
    public void emptyHistoryShowsTheTitleAndTheDialogStoresGramsOfTheChosenUnit() {
        openWeight();
        assertEquals(View.VISIBLE, top().requireView().findViewById(R.id.tv_title).getVisibility());
        assertEquals("0", text(R.id.tv_weight));

        click(top().requireView().findViewById(R.id.tv_kg));
        // A number without a picked date is refused, and nothing is stored.
        addWeight(false, "2.5");
        assertEquals("请完整填写内容", ShadowToast.getTextOfLatestToast());
        assertNull(PetDataStore.INSTANCE.findWeightEntity(PET_ID));
        ((ShwwWeightOperationDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ShwwWeightOperationDialog.class.getSimpleName())).dismiss();
        idle();

        addWeight(true, "2.5");
        assertEquals(2500.0, PetDataStore.INSTANCE.findWeightEntity(PET_ID).getWeightInfoList()[0].getWeight(), 0);
        assertEquals(View.GONE, top().requireView().findViewById(R.id.tv_title).getVisibility());
        assertEquals("2.5", text(R.id.tv_weight));
        click(top().requireView().findViewById(R.id.tv_j));
        assertEquals("5.0", text(R.id.tv_weight));

        click(top().requireView().findViewById(R.id.iv_back));
        assertNull(top());
    }
}
