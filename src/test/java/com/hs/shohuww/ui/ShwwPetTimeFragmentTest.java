/*
 * Robolectric tests that drive the pet-time tab of the main activity through real clicks, touches
 * and typing, against pets and dated records put into the shared PetDataStore singleton. Helpers
 * seed the store, open the tab, read one text per list row, tap a calendar day by working out
 * where its cell lies, and collect the strings the calendar draws. Each test then checks the pet
 * filter row, the record list, the day and month calendars, the detail, add, category, pet and
 * filter screens, and selection delete. Results are checked both on screen and in the store.
 */
package com.hs.shohuww.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shohuww.R;
import com.hs.shohuww.ShwwAppTestBase;
import com.hs.shohuww.ShwwIndexAct;
import com.hs.shohuww.data.ShwwPetDataEntity;
import com.hs.shohuww.data.ShwwPetTimeEntity;
import com.hs.shohuww.storage.PetDataStore;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import calendar.widget.CalendarView;

public class ShwwPetTimeFragmentTest extends ShwwAppTestBase {

    /**
     * Set by openPetTime so a test can later switch to another bottom tab of the same activity.
     */
    private ShwwIndexAct activity;

    /**
     * Only the id and name differ between the pets the tests create; every other constructor value
     * is the same, so assertions depend only on these two.
     */
    private static void pet(long id, String name) {
        PetDataStore.INSTANCE.addPetData(new ShwwPetDataEntity(id, "", name, "英国短毛猫", 1, 1, null,
                4000.0, "g", 0L, 0L, 1, "", 0));
    }

    /**
     * Places each record at 10:00 local time on its date. The add test subtracts 10 hours from
     * this to get local midnight, which is the value the add dialog is expected to store for a
     * picked day.
     */
    private static long millis(LocalDate date) {
        return date.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * The category string is what the list shows after the pet name, as "name : category".
     */
    private static void note(long petId, long id, String category, LocalDate date, String remarks) {
        PetDataStore.INSTANCE.addPetTime(new ShwwPetTimeEntity(petId, id, category, millis(date), remarks));
    }

    /** Starts the app and selects the pet-time tab with its button. */
    private View openPetTime() {
        // The activity is created fresh here, so records seeded before this call are already in
        // the store when the tab first loads.
        activity = start();
        click(activity.findViewById(R.id.btn_tab_pettime));
        // The pet-time page is the fragment at tab index 1; the user-center tests use index 2 for
        // the "me" page.
        return tab(1).requireView();
    }

    /**
     * Returns one string per adapter position, in adapter order, taken from the view with the
     * given id in each row.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            result.add(text(row(list, i), id));
        }
        return result;
    }

    /** Taps the day's cell of the shown (current) month, as the stand-in lays the grid out. */
    private static void tapDay(CalendarView calendar, LocalDate day) {
        // Mirrors CalendarView's grid: Sunday-first weeks and one row per week the month touches.
        // It assumes the view has no padding, because CalendarView offsets its cells by padding
        // and this code does not.
        YearMonth month = YearMonth.from(day);
        // DayOfWeek values run 1 (Monday) to 7 (Sunday), so "% 7" gives the number of leading
        // cells from the previous month, with 0 for a month that starts on Sunday.
        int leading = month.atDay(1).getDayOfWeek().getValue() % 7;
        // Ceiling division. For example, a 31-day month starting on Wednesday has 3 leading cells,
        // so rows = (3 + 31 + 6) / 7 = 5.
        int rows = (leading + month.lengthOfMonth() + 6) / 7;
        int index = leading + day.getDayOfMonth() - 1;
        float x = (index % 7 + 0.5f) * calendar.getWidth() / 7f;
        // Continuing the example, day 15 has index 3 + 14 = 17, which is column 3 and row 2. The
        // tap lands at the cell centre: x = 3.5 of 7 widths and y = 2.5 of 5 heights.
        float y = (index / 7 + 0.5f) * calendar.getHeight() / rows;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point with no MOVE between them. CalendarView therefore sees no
        // movement past the touch slop, treats the gesture as a tap, selects the day and reports
        // it with CLICK.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets posted work run, so any dialog the tap opens exists before the caller looks it up.
        idle();
    }

    /** The texts the calendar's painter draws. */
    private static List<String> drawn(View view) {
        List<String> drawn = new ArrayList<>();
        // The canvas has no bitmap and overrides only the four-argument String drawText. Anything
        // the painter draws through other drawText overloads is not captured.
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }

    private static void swipeLeft(View view) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // Moving from 80% to 20% of the width gives dx = -0.6 × width. That is beyond
        // CalendarView's width / 4 threshold and mostly horizontal, so the release pages forward
        // by one month.
        float from = view.getWidth() * 0.8f;
        float to = view.getWidth() * 0.2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, to, y, 0));
        idle();
    }

    @Test
    public void petTimeShowsViewsPetRowMonthLabelsDayDetailAndDeletes() {
        // Three records fall today across both pets, and one falls a year earlier so that it is
        // outside the shown month and the day.
        LocalDate today = LocalDate.now();
        pet(1, "咪咪");
        pet(2, "旺财");
        note(1, 11, "洗澡", today, "洗香香");
        note(2, 12, "遛宠", today, "公园");
        note(1, 13, "疫苗", today, "三联");
        note(2, 14, "体检", today.minusYears(1), "去年");
        View root = openPetTime();
        RecyclerView pets = root.findViewById(R.id.rv_category);
        RecyclerView list = root.findViewById(R.id.rv_pet_time);
        // The filter row starts with the "全部" entry, followed by each pet that has records, in the
        // order the pets were added.
        assertEquals(List.of("全部", "咪咪", "旺财"), texts(pets, R.id.tv_title));
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("咪咪 : 洗澡", text(row(list, 0), R.id.tv_name));

        // Position 2 is the second pet. Its filter keeps that pet's records from every date,
        // including last year's.
        click(row(pets, 2));
        assertEquals(List.of("旺财 : 遛宠", "旺财 : 体检"), texts(list, R.id.tv_name));
        click(row(pets, 0));
        // The day tab starts on today, so only the three records dated today remain.
        click(root.findViewById(R.id.tab_day));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_day_calendar).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());

        click(root.findViewById(R.id.tab_month));
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_month_calendar).getVisibility());
        CalendarView month = root.findViewById(R.id.month_calendar);
        List<String> labels = drawn(month);
        assertTrue(labels.contains("洗澡") && labels.contains("遛宠"));
        // Three records fall today, but the test expects only two labels to be drawn, and none for
        // last year's record.
        assertFalse(labels.contains("疫苗") || labels.contains("体检"));
        tapDay(month, today);
        RecyclerView rows = dialog(ShwwPetTimeMonthDetailDialog.class).requireView().findViewById(R.id.recycler_view);
        // The detail dialog lists the day's records in store order and ends with one extra "新增记事"
        // row, which opens the add dialog.
        assertEquals(List.of("咪咪 : 洗澡", "旺财 : 遛宠", "咪咪 : 疫苗", "新增记事"), texts(rows, R.id.tv_name));
        click(row(rows, 3));
        assertNotNull(dialog(ShwwPetTimeAddDialog.class));
        dialog(ShwwPetTimeAddDialog.class).dismiss();
        idle();

        click(root.findViewById(R.id.tab_all));
        click(root.findViewById(R.id.btn_select));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_delete).getVisibility());
        // Row 1 is the "遛宠" record with id 12; deleting it leaves three records in the store.
        click(row(list, 1));
        click(root.findViewById(R.id.tv_delete));
        assertEquals(3, PetDataStore.INSTANCE.getPetTimeList().size());
        assertEquals(List.of("咪咪 : 洗澡", "咪咪 : 疫苗", "旺财 : 体检"), texts(list, R.id.tv_name));
    }

    @Test
    public void addDialogSavesCategoryPetDateAndNoteShownInListAndOnHome() {
        pet(1, "咪咪");
        View root = openPetTime();
        click(root.findViewById(R.id.btn_add));
        View add = dialog(ShwwPetTimeAddDialog.class).requireView();
        // The add dialog opens with "保险" as its category before the user picks one.
        assertEquals("保险", text(add, R.id.tv_note_category_title));

        click(add.findViewById(R.id.ll_category));
        RecyclerView categories = dialog(ShwwPetTimeNoteCategoryDialog.class).requireView().findViewById(R.id.recycler_view);
        assertEquals(24, categories.getAdapter().getItemCount());
        // Position 14 of the 24 categories is "喂食".
        assertEquals("喂食", text(row(categories, 14), R.id.tv_name));
        click(row(categories, 14));
        assertEquals("喂食", text(add, R.id.tv_note_category_title));

        click(add.findViewById(R.id.ll_pet));
        click(row(dialog(ShwwPetTimeSelectedPetDialog.class).requireView().findViewById(R.id.recycler_view), 0));
        assertEquals("咪咪", text(add, R.id.tv_pet_name));

        // Confirming the date picker without changing it chooses today, which the dialog shows in
        // yyyy.MM.dd form.
        confirmDate(add.findViewById(R.id.ll_date));
        LocalDate today = LocalDate.now();
        assertEquals(today.toString().replace('-', '.'), text(add, R.id.tv_date));
        type(add, R.id.et_note, "吃了半碗");
        click(add.findViewById(R.id.btn_submit));

        assertNull(dialog(ShwwPetTimeAddDialog.class));
        ShwwPetTimeEntity saved = PetDataStore.INSTANCE.getPetTimeList().get(0);
        assertEquals(1, saved.getPetId());
        assertEquals("喂食", saved.getNoteCategory());
        assertEquals("吃了半碗", saved.getRemarks());
        // 10:00 minus 10 hours is local midnight, so the stored time is the start of the picked
        // day.
        assertEquals(millis(today) - 10 * 3600_000L, saved.getAddDate());
        RecyclerView list = root.findViewById(R.id.rv_pet_time);
        assertEquals(List.of("咪咪 : 喂食"), texts(list, R.id.tv_name));
        click(activity.findViewById(R.id.btn_tab_home));
        RecyclerView daily = activity.findViewById(R.id.rv_daily);
        // The home tab's daily list shows the same record as "name category", with a space instead
        // of " : ".
        assertEquals(List.of("咪咪 喂食"), texts(daily, R.id.tv_title));
    }

    @Test
    public void aRecordWhosePetIsGoneStillShowsInTheList() {
        note(3, 15, "洗澡", LocalDate.now(), "a");
        RecyclerView list = openPetTime().findViewById(R.id.rv_pet_time);
        // A record whose pet id matches no stored pet is still listed, and the missing name
        // appears as "null".
        assertEquals("null : 洗澡", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void filterPageShowsCategoriesInUseWithIconsAndCloses() {
        pet(1, "咪咪");
        note(1, 11, "喂食", LocalDate.now(), "a");
        note(1, 12, "洗澡", LocalDate.now(), "b");
        note(1, 13, "喂食", LocalDate.now(), "c");
        View root = openPetTime();
        click(root.findViewById(R.id.btn_filter));
        assertTrue(top() instanceof ShwwPetTimeFilterFragment);
        RecyclerView grid = top().requireView().findViewById(R.id.recycler_view);
        // The grid lists each category in use once, in the order it first appears among the
        // records; the second "喂食" record adds nothing.
        assertEquals(List.of("喂食", "洗澡"), texts(grid, R.id.tv_name));
        assertEquals(R.drawable.shww_pet_time_note_ic15, shadowOf(((ImageView) row(grid, 0).findViewById(R.id.iv_ic)).getDrawable()).getCreatedFromResId());
        click(top().requireView().findViewById(R.id.btn_close));
        assertNull(top());
    }

    @Test
    public void calendarsFilterByTappedDayAndPagingOpensNoDetail() {
        LocalDate today = LocalDate.now();
        // "other" is always a different day in the same month: yesterday, or tomorrow when today
        // is the 1st.
        LocalDate other = today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1);
        // "empty" is the 1st when today is after the 3rd, and otherwise the 5th. For example,
        // today = 2 gives other = 1 and empty = 5, and today = 4 gives other = 3 and empty = 1. So
        // it never equals today or other.
        LocalDate empty = today.withDayOfMonth(today.getDayOfMonth() > 3 ? 1 : 5);
        pet(1, "咪咪");
        note(1, 11, "洗澡", today, "a");
        note(1, 12, "遛宠", other, "b");
        View root = openPetTime();
        RecyclerView list = root.findViewById(R.id.rv_pet_time);
        click(root.findViewById(R.id.tab_day));
        assertEquals(List.of("咪咪 : 洗澡"), texts(list, R.id.tv_name));
        tapDay(root.findViewById(R.id.day_calendar), other);
        assertEquals(List.of("咪咪 : 遛宠"), texts(list, R.id.tv_name));
        assertEquals(other.getYear() + "年" + other.getMonthValue() + "月", text(root, R.id.tv_day_calendar_title));

        click(root.findViewById(R.id.tab_month));
        CalendarView month = root.findViewById(R.id.month_calendar);
        tapDay(month, empty);
        RecyclerView rows = dialog(ShwwPetTimeMonthDetailDialog.class).requireView().findViewById(R.id.recycler_view);
        // A day with no records still opens the detail dialog, which then holds only the add row.
        assertEquals(List.of("新增记事"), texts(rows, R.id.tv_name));
        dialog(ShwwPetTimeMonthDetailDialog.class).dismiss();
        idle();
        tapDay(month, today);
        rows = dialog(ShwwPetTimeMonthDetailDialog.class).requireView().findViewById(R.id.recycler_view);
        // Row 0 here is the existing record. Clicking it closes the dialog without opening the add
        // dialog.
        click(row(rows, 0));
        assertNull(dialog(ShwwPetTimeMonthDetailDialog.class));
        assertNull(dialog(ShwwPetTimeAddDialog.class));

        // Paging reports a null date with PAGE, so no detail dialog opens for the newly shown
        // month.
        swipeLeft(month);
        YearMonth next = YearMonth.from(today).plusMonths(1);
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", text(root, R.id.tv_month_calendar_title));
        assertNull(dialog(ShwwPetTimeMonthDetailDialog.class));
    }

    @Test
    public void addNeedsEveryFieldAndWithoutPetsPromptsToAddOne() {
        View root = openPetTime();
        click(root.findViewById(R.id.btn_add));
        // With no pets stored, the add button opens the add-pet prompt instead of the add dialog.
        assertNull(dialog(ShwwPetTimeAddDialog.class));
        click(dialog(ShwwAddPetDialogFragment.class).requireView().findViewById(R.id.tv_add_pet));
        assertTrue(top() instanceof ShwwAddPetFragment);
        // getBoolean returns false here only if the fragment received "isEdit" explicitly set to
        // false, because the default passed is true.
        assertFalse(top().requireArguments().getBoolean("isEdit", true));
        activity.onBackPressed();
        idle();

        pet(1, "咪咪");
        click(root.findViewById(R.id.btn_add));
        View add = dialog(ShwwPetTimeAddDialog.class).requireView();
        type(add, R.id.et_note, "note");
        // This and the next two submits each leave out a required field: first the pet and date,
        // then the date, then the note. The store stays empty and the dialog stays open
        // throughout.
        click(add.findViewById(R.id.btn_submit));
        click(add.findViewById(R.id.ll_pet));
        click(row(dialog(ShwwPetTimeSelectedPetDialog.class).requireView().findViewById(R.id.recycler_view), 0));
        click(add.findViewById(R.id.btn_submit));
        confirmDate(add.findViewById(R.id.ll_date));
        type(add, R.id.et_note, "");
        click(add.findViewById(R.id.btn_submit));
        assertTrue(PetDataStore.INSTANCE.getPetTimeList().isEmpty());
        assertNotNull(dialog(ShwwPetTimeAddDialog.class));
    }

    @Test
    public void deletingAPetsLastRecordDropsItsTabAndEmptyListEndsSelection() {
        pet(1, "咪咪");
        pet(2, "旺财");
        note(1, 11, "洗澡", LocalDate.now(), "a");
        note(2, 12, "遛宠", LocalDate.now(), "b");
        View root = openPetTime();
        RecyclerView pets = root.findViewById(R.id.rv_category);
        RecyclerView list = root.findViewById(R.id.rv_pet_time);
        click(row(pets, 2));
        click(root.findViewById(R.id.btn_select));
        // No row is tapped, yet the delete is expected to remove the shown record. Its pet then
        // has no records left, so the pet's tab disappears and the selection falls back to row 0.
        click(root.findViewById(R.id.tv_delete));
        assertEquals(List.of("全部", "咪咪"), texts(pets, R.id.tv_title));
        assertTrue(row(pets, 0).findViewById(R.id.tv_title).isSelected());
        assertEquals(List.of("咪咪 : 洗澡"), texts(list, R.id.tv_name));

        click(root.findViewById(R.id.tab_month));
        // The month tab hides the delete action, and the select button does not bring it back
        // there.
        assertEquals(View.GONE, root.findViewById(R.id.tv_delete).getVisibility());
        click(root.findViewById(R.id.btn_select));
        assertEquals(View.GONE, root.findViewById(R.id.tv_delete).getVisibility());
        click(root.findViewById(R.id.tab_all));
        click(root.findViewById(R.id.btn_select));
        click(root.findViewById(R.id.btn_select));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_delete).getVisibility());
        click(root.findViewById(R.id.tv_delete));
        // Deleting the last record ends selection mode and shows the empty layout.
        assertEquals(View.GONE, root.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_empty).getVisibility());
        assertTrue(PetDataStore.INSTANCE.getPetTimeList().isEmpty());
    }
}
