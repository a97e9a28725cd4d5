/*
 * Binds the pet-time screen's root LinearLayout and sixteen child views to final public fields:
 * three btn-prefixed TextViews, two CalendarViews with their container layouts and titles, two
 * RecyclerViews, three tab TextViews, a delete label and the layoutEmpty TextView. inflate turns
 * R.layout.shww_pet_time_fragment into a view tree and passes it to bind. bind resolves the
 * sixteen ids in alphabetical order and stops at the first one absent. A binding is returned only
 * when every lookup succeeds, so no field of a held instance is null.
 */
package com.hs.shohuww.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hs.shohuww.R;

import calendar.widget.CalendarView;

/**
 * Typed handles to the views of shww_pet_time_fragment: the mode tabs, the pet row, the day
 * and month calendars and the record list.
 */
public final class ShwwPetTimeFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final TextView btnFilter;

    @NonNull
    public final TextView btnSelect;

    /**
     * dayCalendar and monthCalendar share the CalendarView type, so only their ids tell them
     * apart; swapping R.id.day_calendar and R.id.month_calendar in bind would still compile and
     * bind each field to the other view.
     */
    @NonNull
    public final CalendarView dayCalendar;

    @NonNull
    public final LinearLayout layoutDayCalendar;

    /**
     * Typed as TextView, so bind requires the view carrying R.id.layout_empty to be a TextView or
     * a subclass of it.
     */
    @NonNull
    public final TextView layoutEmpty;

    @NonNull
    public final LinearLayout layoutMonthCalendar;

    @NonNull
    public final CalendarView monthCalendar;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final RecyclerView rvPetTime;

    @NonNull
    public final TextView tabAll;

    @NonNull
    public final TextView tabDay;

    @NonNull
    public final TextView tabMonth;

    @NonNull
    public final TextView tvDayCalendarTitle;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvMonthCalendarTitle;

    /**
     * Private; its only caller is bind, which passes all seventeen views, already checked for
     * null, in the same order as these parameters.
     */
    private ShwwPetTimeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
        @NonNull TextView btnFilter, @NonNull TextView btnSelect, @NonNull CalendarView dayCalendar,
        @NonNull LinearLayout layoutDayCalendar, @NonNull TextView layoutEmpty,
        @NonNull LinearLayout layoutMonthCalendar, @NonNull CalendarView monthCalendar,
        @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvPetTime, @NonNull TextView tabAll,
        @NonNull TextView tabDay, @NonNull TextView tabMonth, @NonNull TextView tvDayCalendarTitle,
        @NonNull TextView tvDelete, @NonNull TextView tvMonthCalendarTitle) {
        // Plain reference assignments with no copying or listeners; the views stay owned by the
        // root's hierarchy.
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnFilter = btnFilter;
        this.btnSelect = btnSelect;
        this.dayCalendar = dayCalendar;
        this.layoutDayCalendar = layoutDayCalendar;
        this.layoutEmpty = layoutEmpty;
        this.layoutMonthCalendar = layoutMonthCalendar;
        this.monthCalendar = monthCalendar;
        this.rvCategory = rvCategory;
        this.rvPetTime = rvPetTime;
        this.tabAll = tabAll;
        this.tabDay = tabDay;
        this.tabMonth = tabMonth;
        this.tvDayCalendarTitle = tvDayCalendarTitle;
        this.tvDelete = tvDelete;
        this.tvMonthCalendarTitle = tvMonthCalendarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that was passed to bind as rootView.
        return rootView;
    }

    /**
     * The layout is inflated unattached so parent's layout params still apply. With
     * attachToParent true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ShwwPetTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // is why bind can cast it directly.
        View root = inflater.inflate(R.layout.shww_pet_time_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShwwPetTimeFragmentBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so the error can name the missing one.
        int id;
        // Each of the sixteen lookups overwrites id before searching, so at any break the variable
        // names exactly the view that failed.
        missingId:
        {
            id = R.id.btn_add;
            TextView btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_filter;
            TextView btnFilter = rootView.findViewById(id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btn_select;
            TextView btnSelect = rootView.findViewById(id);
            if (btnSelect == null) {
                break missingId;
            }

            // A type mismatch, such as a non-CalendarView carrying R.id.day_calendar, throws
            // ClassCastException at this assignment rather than taking the missing-id path.
            id = R.id.day_calendar;
            CalendarView dayCalendar = rootView.findViewById(id);
            if (dayCalendar == null) {
                break missingId;
            }

            id = R.id.layout_day_calendar;
            LinearLayout layoutDayCalendar = rootView.findViewById(id);
            if (layoutDayCalendar == null) {
                break missingId;
            }

            // For example, if the layout lacks layout_empty, the five views above are found and
            // this lookup returns null. id stays R.id.layout_empty, the thrown message names
            // layout_empty, and the ten lookups after it never run.
            id = R.id.layout_empty;
            TextView layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.layout_month_calendar;
            LinearLayout layoutMonthCalendar = rootView.findViewById(id);
            if (layoutMonthCalendar == null) {
                break missingId;
            }

            id = R.id.month_calendar;
            CalendarView monthCalendar = rootView.findViewById(id);
            if (monthCalendar == null) {
                break missingId;
            }

            id = R.id.rv_category;
            RecyclerView rvCategory = rootView.findViewById(id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.rv_pet_time;
            RecyclerView rvPetTime = rootView.findViewById(id);
            if (rvPetTime == null) {
                break missingId;
            }

            id = R.id.tab_all;
            TextView tabAll = rootView.findViewById(id);
            if (tabAll == null) {
                break missingId;
            }

            id = R.id.tab_day;
            TextView tabDay = rootView.findViewById(id);
            if (tabDay == null) {
                break missingId;
            }

            id = R.id.tab_month;
            TextView tabMonth = rootView.findViewById(id);
            if (tabMonth == null) {
                break missingId;
            }

            id = R.id.tv_day_calendar_title;
            TextView tvDayCalendarTitle = rootView.findViewById(id);
            if (tvDayCalendarTitle == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_month_calendar_title;
            TextView tvMonthCalendarTitle = rootView.findViewById(id);
            if (tvMonthCalendarTitle == null) {
                // Only passing this last check leads to the constructor; every earlier break skips
                // it.
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            return new ShwwPetTimeFragmentBinding((LinearLayout) rootView, btnAdd, btnFilter,
                btnSelect, dayCalendar, layoutDayCalendar, layoutEmpty, layoutMonthCalendar,
                monthCalendar, rvCategory, rvPetTime, tabAll, tabDay, tabMonth, tvDayCalendarTitle,
                tvDelete, tvMonthCalendarTitle);
        }
        // Reached only through a break, so id is always one of the sixteen R.id values assigned
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, and there is no nullable result for callers to test.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
