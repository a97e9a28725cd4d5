// Stand-in for the calendar library's "what changed the date" enum (unserved calendar widget).
package calendar.widget.enumeration;

/** Why {@link calendar.widget.CalendarView} reported a change: a tapped day or a paged month. */
public enum DateChangeBehavior {
    CLICK,
    PAGE
}
