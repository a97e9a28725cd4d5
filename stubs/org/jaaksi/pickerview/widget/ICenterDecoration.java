// Stand-in for the wheel picker library's centre-row decoration interface (unserved org.jaaksi:pickerview).
package org.jaaksi.pickerview.widget;

import android.graphics.Canvas;

/** Draws over the centre (selected) row of a wheel, whose bounds are given. */
public interface ICenterDecoration {
    void drawIndicator(BasePickerView<?> pickerView, Canvas canvas, int left, int top, int right, int bottom);
}
