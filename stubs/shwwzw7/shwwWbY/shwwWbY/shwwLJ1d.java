// Stand-in for the calendar library's "what changed the date" enum (unserved calendar widget).
package shwwzw7.shwwWbY.shwwWbY;

/** Why {@link calendar.widget.CalendarView} reported a change: a tapped day or a paged month. */
public enum shwwLJ1d {
    CLICK,
    PAGE
}
