// Stand-in for the wheel picker library's text wheel view (unserved org.jaaksi:pickerview).
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * A wheel showing each item as String.valueOf(item): the centre item larger and in centerColor,
 * the others in outColor, with optional fading shadows over the rows above and below the centre.
 */
public class PickerView<T> extends BasePickerView<T> {
    private static final int[] DEFAULT_SHADOWS = {0xEFFFFFFF, 0xCFFFFFFF, 0x3FFFFFFF};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float centerTextSize;
    private final float outTextSize;
    private int centerColor = 0xFF333333;
    private int outColor = 0xFF999999;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        centerTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, metrics);
        outTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, metrics);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setShadowsColors(DEFAULT_SHADOWS);
    }

    public void setColor(int centerColor, int outColor) {
        this.centerColor = centerColor;
        this.outColor = outColor;
        invalidate();
    }

    /** Colours of the shadows from the outer edge towards the centre; null draws no shadows. */
    public void setShadowsColors(int[] colors) {
        if (colors == null || colors.length == 0) {
            topShadow = null;
            bottomShadow = null;
        } else {
            int[] gradient = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors.clone();
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient);
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradient);
        }
        invalidate();
    }

    @Override
    protected void drawItem(Canvas canvas, T item, int position, float centerY, boolean isCenter) {
        textPaint.setColor(isCenter ? centerColor : outColor);
        textPaint.setTextSize(isCenter ? centerTextSize : outTextSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawText(String.valueOf(item), x, centerY - (fm.top + fm.bottom) / 2f, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (topShadow == null) {
            return;
        }
        float half = getItemHeight() / 2f;
        int centerTop = Math.round(centerY() - half);
        int centerBottom = Math.round(centerY() + half);
        topShadow.setBounds(0, getPaddingTop(), getWidth(), centerTop);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, centerBottom, getWidth(), getHeight() - getPaddingBottom());
        bottomShadow.draw(canvas);
    }
}
