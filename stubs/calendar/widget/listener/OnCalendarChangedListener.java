// Stand-in for the calendar library's date-change listener (unserved calendar widget).
package calendar.widget.listener;

import java.time.LocalDate;

import calendar.widget.enumeration.DateChangeBehavior;

/** Listener of {@link calendar.widget.CalendarView}. */
@FunctionalInterface
public interface OnCalendarChangedListener {
    /**
     * @param year      year of the shown month
     * @param month     shown month, 1-based
     * @param localDate the tapped date, or null when only the shown month changed
     * @param changeType what caused the change
     */
    void onCalendarChange(int year, int month, LocalDate localDate, DateChangeBehavior changeType);
}
