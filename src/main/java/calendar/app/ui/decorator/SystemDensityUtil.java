/*
 * Converts dp to whole pixels with the system-wide display density, rounding positive values to
 * the nearest pixel.
 */
package calendar.app.ui.decorator;

import android.content.res.Resources;

public final class SystemDensityUtil {
    public static final int dpToPx(int dpValue) {
        return (int) ((dpValue * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }
}
