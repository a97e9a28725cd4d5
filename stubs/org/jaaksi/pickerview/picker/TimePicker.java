// Stand-in for the wheel picker library's date picker (unserved org.jaaksi:pickerview).
package org.jaaksi.pickerview.picker;

import android.content.Context;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.jaaksi.pickerview.adapter.WheelAdapter;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * Year, month and day wheels (each present when its TYPE_ flag is in the type) in a bottom dialog.
 * The wheels only offer dates inside the range, and the day wheel has as many days as the chosen
 * month. Confirm reports the chosen date, at 00:00 in the default zone, to the listener.
 */
public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private final OnTimeSelectListener listener;
    private final LocalDate start;
    private final LocalDate end;
    private LocalDate selected;

    private final PickerView<String> yearView;
    private final PickerView<String> monthView;
    private final PickerView<String> dayView;
    private RangeAdapter yearRange;
    private RangeAdapter monthRange;
    private RangeAdapter dayRange;

    private TimePicker(Builder builder) {
        super(builder.context, builder.interceptor);
        listener = builder.listener;
        start = builder.start.isAfter(builder.end) ? builder.end : builder.start;
        end = builder.start.isAfter(builder.end) ? builder.start : builder.end;
        selected = clamp(builder.selected);
        yearView = (builder.type & TYPE_YEAR) != 0 ? addPicker() : null;
        monthView = (builder.type & TYPE_MONTH) != 0 ? addPicker() : null;
        dayView = (builder.type & TYPE_DAY) != 0 ? addPicker() : null;
        for (PickerView<String> view : Arrays.asList(yearView, monthView, dayView)) {
            if (view != null) {
                view.setOnSelectedListener((pickerView, position) -> onWheelChanged());
            }
        }
        refreshWheels();
    }

    /** Moves the wheels to the given time (clamped into the range). */
    public void setSelectedDate(long millis) {
        selected = clamp(toLocalDate(millis));
        refreshWheels();
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            Instant instant = selected.atStartOfDay(ZoneId.systemDefault()).toInstant();
            listener.onTimeSelect(this, Date.from(instant));
        }
    }

    private static LocalDate toLocalDate(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private LocalDate clamp(LocalDate date) {
        return date.isBefore(start) ? start : date.isAfter(end) ? end : date;
    }

    /** Reads the wheels (against the ranges they were showing) into a date inside the range. */
    private void onWheelChanged() {
        int year = value(yearView, yearRange, selected.getYear());
        int month = value(monthView, monthRange, selected.getMonthValue());
        int day = value(dayView, dayRange, selected.getDayOfMonth());
        YearMonth yearMonth = YearMonth.of(year, month);
        selected = clamp(yearMonth.atDay(Math.min(day, yearMonth.lengthOfMonth())));
        refreshWheels();
    }

    private static int value(PickerView<String> view, RangeAdapter range, int fallback) {
        return view == null ? fallback : range.first + view.getSelectedPosition();
    }

    /** Rebuilds the ranges for the selected date and puts each wheel on its value. */
    private void refreshWheels() {
        int year = selected.getYear();
        YearMonth yearMonth = YearMonth.from(selected);
        yearRange = new RangeAdapter(start.getYear(), end.getYear(), "年");
        monthRange = new RangeAdapter(year == start.getYear() ? start.getMonthValue() : 1,
                year == end.getYear() ? end.getMonthValue() : 12, "月");
        dayRange = new RangeAdapter(yearMonth.equals(YearMonth.from(start)) ? start.getDayOfMonth() : 1,
                yearMonth.equals(YearMonth.from(end)) ? end.getDayOfMonth() : yearMonth.lengthOfMonth(), "日");
        bind(yearView, yearRange, year);
        bind(monthView, monthRange, selected.getMonthValue());
        bind(dayView, dayRange, selected.getDayOfMonth());
    }

    private static void bind(PickerView<String> view, RangeAdapter range, int value) {
        if (view != null) {
            view.setAdapter(range);
            view.setSelectedPosition(value - range.first);
        }
    }

    /** The numbers first..last, shown zero-padded with a unit, e.g. "03月". */
    private static final class RangeAdapter implements WheelAdapter<String> {
        final int first;
        final int last;
        final String unit;

        RangeAdapter(int first, int last, String unit) {
            this.first = first;
            this.last = last;
            this.unit = unit;
        }

        @Override
        public int getItemSize() {
            return last - first + 1;
        }

        @Override
        public String getItem(int index) {
            return String.format(Locale.ROOT, "%02d%s", first + index, unit);
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private LocalDate start = LocalDate.of(1900, 1, 1);
        private LocalDate end = LocalDate.of(2100, 12, 31);
        private LocalDate selected = LocalDate.now();
        private Interceptor interceptor;

        /** type: TYPE_YEAR | TYPE_MONTH | TYPE_DAY or a subset of them. */
        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        /** The selectable range, in epoch milliseconds (both days included). */
        public Builder setRangDate(long startMillis, long endMillis) {
            start = toLocalDate(startMillis);
            end = toLocalDate(endMillis);
            return this;
        }

        public Builder setSelectedDate(long millis) {
            selected = toLocalDate(millis);
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
