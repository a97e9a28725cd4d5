// Stand-in for the wheel picker library's base wheel view (unserved org.jaaksi:pickerview).
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import org.jaaksi.pickerview.adapter.WheelAdapter;

/**
 * A vertical wheel of items with one selected position in the centre row. Dragging and flinging
 * scroll it; when it comes to rest it snaps to the nearest item and reports that item through
 * {@link OnSelectedListener} if it changed. A tap above or below the centre scrolls to the tapped
 * item. Subclasses draw the items.
 */
public abstract class BasePickerView<T> extends View {

    public interface OnSelectedListener {
        @SuppressWarnings("rawtypes")
        void onSelected(BasePickerView pickerView, int position);
    }

    private WheelAdapter<? extends T> adapter;
    private OnSelectedListener onSelectedListener;
    private ICenterDecoration centerDecoration;
    private boolean drawIndicator = true;
    private int visibleItemCount = 5;

    private int selectedPosition;
    /** How far the items are scrolled: position p sits in the centre at p * itemHeight. */
    private float scrollOffset;
    private float itemHeight;

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    /** True while a fling or snap animation runs; it ends in a snap and a selection. */
    private boolean settling;

    public BasePickerView(Context context) {
        this(context, null);
    }

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        itemHeight = dp(40);
        centerDecoration = new DefaultCenterDecoration(context);
    }

    /** Draws one item whose row is centred at centerY; isCenter marks the item in the centre row. */
    protected abstract void drawItem(Canvas canvas, T item, int position, float centerY, boolean isCenter);

    // ---- public API ----

    public void setAdapter(WheelAdapter<? extends T> adapter) {
        this.adapter = adapter;
        stopScrolling();
        setPositionQuietly(selectedPosition);
    }

    /** Moves the wheel to position (clamped to the items) without reporting it. */
    public void setSelectedPosition(int position) {
        stopScrolling();
        setPositionQuietly(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    /** Number of rows shown; an even count is raised to the next odd one so a row is centred. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
        invalidate();
    }

    public void setDrawIndicator(boolean drawIndicator) {
        this.drawIndicator = drawIndicator;
        invalidate();
    }

    public void setCenterDecoration(ICenterDecoration decoration) {
        this.centerDecoration = decoration;
        invalidate();
    }

    // ---- helpers ----

    protected int itemCount() {
        return adapter == null ? 0 : adapter.getItemSize();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, itemCount() - 1));
    }

    private float maxOffset() {
        return Math.max(0, itemCount() - 1) * itemHeight;
    }

    private void setPositionQuietly(int position) {
        selectedPosition = clamp(position);
        scrollOffset = selectedPosition * itemHeight;
        invalidate();
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        settling = false;
    }

    private void select(int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(this, position);
            }
        }
    }

    // ---- layout and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(80) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (visibleItemCount * dp(40)) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float content = h - getPaddingTop() - getPaddingBottom();
        if (content > 0) {
            itemHeight = content / visibleItemCount;
        }
        stopScrolling();
        setPositionQuietly(selectedPosition);
    }

    protected float getItemHeight() {
        return itemHeight;
    }

    /** Vertical centre of the centre row. */
    protected float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemCount();
        float centerY = centerY();
        if (count > 0) {
            canvas.save();
            canvas.clipRect(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int centerIndex = clamp(Math.round(scrollOffset / itemHeight));
            int reach = visibleItemCount / 2 + 1;
            for (int i = Math.max(0, centerIndex - reach); i <= Math.min(count - 1, centerIndex + reach); i++) {
                float y = centerY + i * itemHeight - scrollOffset;
                drawItem(canvas, adapter.getItem(i), i, y, i == centerIndex);
            }
            canvas.restore();
        }
        if (drawIndicator && centerDecoration != null) {
            centerDecoration.drawIndicator(this, canvas, getPaddingLeft(), Math.round(centerY - itemHeight / 2),
                    getWidth() - getPaddingRight(), Math.round(centerY + itemHeight / 2));
        }
    }

    // ---- touch and scrolling ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                downY = y;
                lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    scrollOffset = Math.max(0, Math.min(maxOffset(), scrollOffset - (y - lastY)));
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float vy = velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFlingVelocity) {
                        scroller.fling(0, Math.round(scrollOffset), 0, Math.round(-vy), 0, 0, 0, Math.round(maxOffset()));
                        settling = true;
                        postInvalidateOnAnimation();
                    } else {
                        snap();
                    }
                } else {
                    performClick();
                    int steps = Math.round((y - centerY()) / itemHeight);
                    scrollTo(clamp(selectedPosition + steps));
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                snap();
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Animates to the item nearest the centre, or selects it when already there. */
    private void snap() {
        scrollTo(clamp(Math.round(scrollOffset / itemHeight)));
    }

    private void scrollTo(int position) {
        int from = Math.round(scrollOffset);
        int to = Math.round(position * itemHeight);
        if (from == to) {
            scrollOffset = position * itemHeight;
            settling = false;
            invalidate();
            select(position);
            return;
        }
        scroller.startScroll(0, from, 0, to - from, 200);
        settling = true;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (settling) {
            settling = false;
            snap();
        }
    }
}
