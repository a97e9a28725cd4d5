package com.hs.shohuww.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shohuww.R;
import com.hs.shohuww.ShwwAppTestBase;
import com.hs.shohuww.ShwwIndexAct;
import com.hs.shohuww.data.ShwwCasebookEntity;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.storage.PetDataStore;
import com.mm.pp.vv.ui.utils.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShwwCasebookFragmentTest extends ShwwAppTestBase {

    private ShwwIndexAct activity;

    private void seedPets() {
        PetDataStore.INSTANCE.addPetData(new ShwwPetDataEntity(1L, "", "Mimi", "英国短毛猫", 1, 1,
                null, 2000.0, "g", 0L, 0L, 1, "", 0));
        PetDataStore.INSTANCE.addPetData(new ShwwPetDataEntity(2L, "", "Coco", "柯基", 2, 1,
                null, 5000.0, "kg", 0L, 0L, 1, "", 0));
        PetDataStore.INSTANCE.setSelectedPetId(1L);
    }

    private void openCasebook() {
        activity = start();
        click(activity.findViewById(R.id.casebook_view));
        assertTrue(top() instanceof ShwwCasebookFragment);
    }

    private View view(int id) {
        return top().requireView().findViewById(id);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private String rowText(int position, int id) {
        View row = holder((RecyclerView) view(R.id.casebook_list), position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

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
        save("请选择宠物");
        click(view(R.id.layout_pet));
        ShwwPetTimeSelectedPetDialog chooser = (ShwwPetTimeSelectedPetDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ShwwPetTimeSelectedPetDialog.class.getSimpleName());
        click(holder(chooser.requireView().findViewById(R.id.recycler_view), 1).itemView);
        save("请输入就诊医院");
        ((EditText) view(R.id.et_hospital)).setText("  ");
        save("请输入就诊医院");
        ((EditText) view(R.id.et_hospital)).setText("City Vet");
        save("请输入病症信息");
        ((EditText) view(R.id.et_detail)).setText(" cough " + "x".repeat(200));
        assertEquals(150, ((EditText) view(R.id.et_detail)).length());
        assertEquals("149/150", ((TextView) view(R.id.tv_detail_count)).getText().toString());
        ((EditText) view(R.id.et_detail)).setText("cough");
        assertEquals("5/150", ((TextView) view(R.id.tv_detail_count)).getText().toString());
        save("请输入备注信息");
        ((EditText) view(R.id.et_remake)).setText("rest");
        assertEquals("4/150", ((TextView) view(R.id.tv_remake_count)).getText().toString());
        // The date picker ends its range today, so confirming it keeps today.
        click(view(R.id.layout_date));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(findText(picker, "确定"));
        String today = DateUtils.INSTANCE.format(System.currentTimeMillis(), "yyyy.MM.dd");
        assertEquals(today, ((TextView) view(R.id.tv_date)).getText().toString());
        click(view(R.id.tv_save));

        assertTrue(top() instanceof ShwwCasebookFragment);
        assertEquals(View.GONE, view(R.id.empty_view).getVisibility());
        assertEquals(1, PetDataStore.INSTANCE.getCasebookList().size());
        ShwwCasebookEntity saved = PetDataStore.INSTANCE.getCasebookList().get(0);
        assertEquals(2L, saved.getPetId());
        assertEquals("Coco", rowText(0, R.id.tv_name));
        assertEquals("医院：City Vet", rowText(0, R.id.tv_hospital));
        assertEquals("备注：rest", rowText(0, R.id.tv_remake));
        assertEquals(today.replace('.', '-'), rowText(0, R.id.tv_date));
        RecyclerView tabs = (RecyclerView) view(R.id.category_list);
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertEquals("Coco", ((TextView) holder(tabs, 1).itemView).getText().toString());

        click(holder((RecyclerView) view(R.id.casebook_list), 0).itemView.findViewById(R.id.iv_edit));
        assertTrue(top() instanceof ShwwAddCasebookFragment);
        assertEquals("City Vet", ((EditText) view(R.id.et_hospital)).getText().toString());
        ((EditText) view(R.id.et_hospital)).setText("Town Vet");
        click(view(R.id.tv_save));
        assertTrue(top() instanceof ShwwCasebookFragment);
        assertEquals(1, PetDataStore.INSTANCE.getCasebookList().size());
        assertEquals(saved.getCasebookId(), PetDataStore.INSTANCE.getCasebookList().get(0).getCasebookId());
        assertEquals("医院：Town Vet", rowText(0, R.id.tv_hospital));
    }

    @Test
    public void petTabsFilterTheVisitsAndKeepTheirFilterWhenAVisitIsAdded() {
        seedPets();
        PetDataStore.INSTANCE.addCasebook(new ShwwCasebookEntity(10L, 2L, "B", 0L, "d", "r"));
        PetDataStore.INSTANCE.addCasebook(new ShwwCasebookEntity(11L, 1L, "A", 0L, "d", "r"));
        PetDataStore.INSTANCE.addCasebook(new ShwwCasebookEntity(12L, 2L, "B2", 0L, "d", "r"));
        openCasebook();
        RecyclerView tabs = (RecyclerView) view(R.id.category_list);
        RecyclerView list = (RecyclerView) view(R.id.casebook_list);
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals("全部", ((TextView) holder(tabs, 0).itemView).getText().toString());
        assertTrue(holder(tabs, 0).itemView.isSelected());
        assertEquals("Coco", ((TextView) holder(tabs, 1).itemView).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        click(holder(tabs, 2).itemView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("医院：A", rowText(0, R.id.tv_hospital));
        assertTrue(holder(tabs, 2).itemView.isSelected());
        assertTrue(!holder(tabs, 0).itemView.isSelected());

        PetDataStore.INSTANCE.addCasebook(new ShwwCasebookEntity(13L, 1L, "A2", 0L, "d", "r"));
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        click(holder(tabs, 1).itemView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("医院：B2", rowText(1, R.id.tv_hospital));
        click(holder(tabs, 0).itemView);
        assertEquals(4, list.getAdapter().getItemCount());

        click(view(R.id.close_button));
        assertEquals(null, top());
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
}
