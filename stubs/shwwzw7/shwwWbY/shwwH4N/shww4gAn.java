// Stand-in for the calendar library's date-change listener (unserved calendar widget).
package shwwzw7.shwwWbY.shwwH4N;

import java.time.LocalDate;

import shwwzw7.shwwWbY.shwwWbY.shwwLJ1d;

/** Listener of {@link calendar.widget.CalendarView}. */
@FunctionalInterface
public interface shww4gAn {
    /**
     * @param year      year of the shown month
     * @param month     shown month, 1-based
     * @param localDate the tapped date, or null when only the shown month changed
     * @param changeType what caused the change
     */
    void shwwLiV6M(int year, int month, LocalDate localDate, shwwLJ1d changeType);
}
