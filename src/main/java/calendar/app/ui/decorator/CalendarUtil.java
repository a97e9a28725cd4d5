/*
 * Exposes one shared instance through a static field and holds no state.
 */
package calendar.app.ui.decorator;

public final class CalendarUtil {
    public static final CalendarUtil instance = new CalendarUtil();

    private CalendarUtil() {
    }
}
