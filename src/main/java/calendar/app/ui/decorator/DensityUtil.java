/*
 * Converts dp and sp sizes to pixels with the display metrics of the given context, through one
 * shared instance.
 */
package calendar.app.ui.decorator;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DensityUtil {
    public static final DensityUtil instance = new DensityUtil();

    private DensityUtil() {
    }

    public final float dpToPx(Context ctx, int dp) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        // Adds 0.5 but keeps the float, so 13dp at density 2 gives 26.5 rather than a whole pixel.
        return dp * ctx.getResources().getDisplayMetrics().density + 0.5f;
    }

    public final float spToPx(Context ctx, int sp) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        return sp * ctx.getResources().getDisplayMetrics().scaledDensity + 0.5f;
    }
}
