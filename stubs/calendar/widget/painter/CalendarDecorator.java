// Stand-in for the calendar library's day-cell painter interface (unserved calendar widget).
package calendar.widget.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.time.LocalDate;
import java.util.List;

/**
 * Paints one day cell of {@link calendar.widget.CalendarView}. The list argument holds the
 * selected (checked) dates. The view calls drawToday for today, drawNormalDay for the other days of
 * the shown month, onDrawBackground for days of the adjacent months, then drawDecoration.
 */
public interface CalendarDecorator {

    void onDrawBackground(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    void drawNormalDay(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    void drawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    void drawDecoration(Canvas canvas, RectF rectF, LocalDate localDate);

    /** Default bodies in the shape a Kotlin interface compiles to; implementers delegate here. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Draws nothing extra by default. */
        public static void drawDecoration(CalendarDecorator decorator, Canvas canvas, RectF rectF, LocalDate localDate) {
        }
    }
}
