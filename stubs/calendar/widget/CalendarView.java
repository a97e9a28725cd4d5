// Stand-in for the calendar library's month-calendar view (unserved calendar widget).
package calendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Collections;
import java.util.List;

import calendar.widget.enumeration.DateChangeBehavior;
import calendar.widget.listener.OnCalendarChangedListener;
import calendar.widget.painter.CalendarDecorator;

/**
 * A month grid: 7 columns (Sunday first) and one row per week the shown month touches. Each cell
 * goes to the painter (today: drawToday, other days of the month: drawNormalDay, days of the
 * adjacent months: onDrawBackground, then drawDecoration); without a painter the day numbers are
 * drawn plainly. A tap on a day of the shown month selects it and reports (year, month, date,
 * CLICK). A horizontal swipe or fling pages to the next or previous month and reports
 * (year, month, null, PAGE): no date, so a listener that opens a day on any date does not react to
 * paging.
 */
public class CalendarView extends View {
    private static final int COLUMNS = 7;

    private YearMonth shownMonth = YearMonth.now();
    private LocalDate selectedDate = LocalDate.now();
    private CalendarDecorator painter;
    private OnCalendarChangedListener listener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private final int touchSlop;
    private final int minFlingVelocity;

    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private boolean moved;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    public void setCalendarPainter(CalendarDecorator painter) {
        this.painter = painter;
        requestLayout();
        invalidate();
    }

    /** Redraws every cell, e.g. after the painter's data changed. */
    public void notifyCalendar() {
        invalidate();
    }

    // ---- grid geometry ----

    /** Cells before the 1st that belong to the previous month (Sunday-first weeks). */
    private int leadingDays() {
        return shownMonth.atDay(1).getDayOfWeek().getValue() % COLUMNS;
    }

    private int rowCount() {
        return (leadingDays() + shownMonth.lengthOfMonth() + COLUMNS - 1) / COLUMNS;
    }

    private LocalDate dateAt(int index) {
        return shownMonth.atDay(1).minusDays(leadingDays()).plusDays(index);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) rowCount();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? dp(48) * COLUMNS + getPaddingLeft() + getPaddingRight()
                : MeasureSpec.getSize(widthMeasureSpec);
        // A painter draws labels under the number, so its cells are taller.
        int rowHeight = painter == null ? dp(48) : dp(64);
        int wanted = rowCount() * rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = cellWidth();
        float cellH = cellHeight();
        LocalDate today = LocalDate.now();
        List<LocalDate> checked = selectedDate == null
                ? Collections.<LocalDate>emptyList() : Collections.singletonList(selectedDate);
        int cells = rowCount() * COLUMNS;
        for (int i = 0; i < cells; i++) {
            LocalDate date = dateAt(i);
            float left = getPaddingLeft() + (i % COLUMNS) * cellW;
            float top = getPaddingTop() + (i / COLUMNS) * cellH;
            cell.set(left, top, left + cellW, top + cellH);
            boolean inMonth = YearMonth.from(date).equals(shownMonth);
            if (painter != null) {
                if (!inMonth) {
                    painter.onDrawBackground(canvas, cell, date, checked);
                } else if (date.equals(today)) {
                    painter.drawToday(canvas, cell, date, checked);
                } else {
                    painter.drawNormalDay(canvas, cell, date, checked);
                }
                painter.drawDecoration(canvas, cell, date);
            } else if (inMonth) {
                drawPlainDay(canvas, date, date.equals(today), date.equals(selectedDate));
            }
        }
    }

    /** Default look: the number, in a filled circle when selected, in blue when today. */
    private void drawPlainDay(Canvas canvas, LocalDate date, boolean today, boolean selected) {
        int color = today ? 0xFF1A7CF0 : 0xFF333333;
        if (selected) {
            markPaint.setColor(today ? 0xFF1A7CF0 : 0xFF999999);
            float radius = Math.min(cell.width(), cell.height()) * 0.4f;
            canvas.drawCircle(cell.centerX(), cell.centerY(), radius, markPaint);
            color = 0xFFFFFFFF;
        }
        textPaint.setColor(color);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = cell.centerY() - (fm.top + fm.bottom) / 2f;
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cell.centerX(), baseline, textPaint);
    }

    // ---- touch: tap selects, horizontal swipe pages ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(dx, dy) > touchSlop) {
                    moved = true;
                    ViewParent parent = getParent();
                    if (parent != null && Math.abs(dx) > Math.abs(dy)) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && Math.hypot(dx, dy) <= touchSlop) {
                    performClick();
                    onTap(event.getX(), event.getY());
                } else if (Math.abs(dx) > Math.abs(dy)) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    if (Math.abs(dx) > getWidth() / 4f || Math.abs(vx) > minFlingVelocity) {
                        page(dx < 0 ? 1 : -1);
                    }
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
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

    private void onTap(float x, float y) {
        float cellW = cellWidth();
        float cellH = cellHeight();
        if (cellW <= 0 || cellH <= 0) {
            return;
        }
        int col = Math.min(COLUMNS - 1, Math.max(0, (int) ((x - getPaddingLeft()) / cellW)));
        int row = Math.min(rowCount() - 1, Math.max(0, (int) ((y - getPaddingTop()) / cellH)));
        LocalDate date = dateAt(row * COLUMNS + col);
        if (!YearMonth.from(date).equals(shownMonth)) {
            return; // adjacent-month cells are background only
        }
        selectedDate = date;
        invalidate();
        if (listener != null) {
            listener.onCalendarChange(date.getYear(), date.getMonthValue(), date, DateChangeBehavior.CLICK);
        }
    }

    private void page(int months) {
        shownMonth = shownMonth.plusMonths(months);
        requestLayout(); // the new month may need another number of rows
        invalidate();
        if (listener != null) {
            listener.onCalendarChange(shownMonth.getYear(), shownMonth.getMonthValue(), null, DateChangeBehavior.PAGE);
        }
    }
}
