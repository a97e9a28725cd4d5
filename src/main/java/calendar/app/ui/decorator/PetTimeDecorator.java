/*
 * Paints calendar day cells and lists up to two ShwwPetTimeEntity captions as rounded pills under
 * each day. drawToday and drawNormalDay both go through drawCell. drawCell paints either a filled
 * circle with a white glyph or the plain day number, then calls drawPetEntries. Entries come from
 * the list that setEntities replaces, and each is matched to a cell by its formatted date.
 */
package calendar.app.ui.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.hs.shohuww.data.ShwwPetTimeEntity;
import com.mm.pp.vv.ui.utils.DateUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PetTimeDecorator implements calendar.widget.painter.CalendarDecorator {
    private final Context context;
    private final Paint paint;
    /**
     * Entries shown under the cells; only setEntities changes its contents.
     */
    private List<ShwwPetTimeEntity> entities;

    public PetTimeDecorator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // This paint is shared by number, marker and label backgrounds,
        // so each step sets its colour first.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.entities = new ArrayList();
        // The day number and today glyph follow the user's font scale through sp, while the pill
        // text further down is sized in dp and does not.
        this.paint.setTextSize(DensityUtil.instance.spToPx(this.context, 14));
    }

    private final void drawPetEntries(Canvas canvas, RectF rect, LocalDate date) {
        ArrayList<ShwwPetTimeEntity> list = new ArrayList<>();
        // At most two entries of the given day are drawn
        for (ShwwPetTimeEntity entity : this.entities) {
            // Compares the ISO text of the cell date with the entry's addDate in the same
            // zero-padded form. Matches are kept in list order, and the loop still scans every
            // entity after two are found.
            if (date.toString().equals(DateUtils.INSTANCE.format(entity.getAddDate(), "yyyy-MM-dd")) && list.size() < 2) {
                list.add(entity);
            }
        }
        if (list.size() > 0) {
            float circleRadius = DensityUtil.instance.dpToPx(this.context, 13);
            float labelWidth = DensityUtil.instance.dpToPx(this.context, 30);
            float labelHeight = DensityUtil.instance.dpToPx(this.context, 16);
            float labelGap = DensityUtil.instance.dpToPx(this.context, 2);
            // With density 2 the sizes become 26.5, 60.5, 32.5 and 4.5 px. For a centerY of 100,
            // the first pill then spans 131 to 163.5 and the second starts at 168.
            float firstLabelTop = rect.centerY() + circleRadius + labelGap;
            float cornerRadius = labelHeight / 2.0f;
            this.paint.setColor(-472177);
            // A separate paint for the pill text keeps this.paint at the fill colour through the
            // loop; it is rebuilt on every call.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#333333"));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(DensityUtil.instance.dpToPx(this.context, 10));
            // Leaves 8dp of padding in total inside the pill, worked out with the system density
            // as whole pixels.
            float maxTextWidth = labelWidth - SystemDensityUtil.dpToPx(8);
            Iterator<ShwwPetTimeEntity> it = list.iterator();
            float labelTop = firstLabelTop;
            while (it.hasNext()) {
                ShwwPetTimeEntity entity = it.next();
                float halfWidth = labelWidth / 2;
                // The pill has a fixed 30dp width centred on the cell, whatever the cell's width.
                RectF labelRect = new RectF(rect.centerX() - halfWidth, labelTop, rect.centerX() + halfWidth, labelTop + labelHeight);
                canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, this.paint);
                String text = entity.getNoteCategory();
                // Cut the text to the label width and end it with an ellipsis
                if (paint.measureText(text) > maxTextWidth) {
                    // breakText counts how many leading characters fit in the width left after the
                    // ellipsis, so the prefix plus "..." stays within maxTextWidth.
                    float availableWidth = maxTextWidth - paint.measureText("...");
                    int breakText = paint.breakText(text, true, availableWidth, null);
                    String substring = text.substring(0, breakText);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    text = Intrinsics.stringPlus(substring, "...");
                }
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // Subtracts the midpoint of the font's top and bottom so the glyph box is centred
                // vertically; with top -20 and bottom 5, the baseline sits 7.5 px below the pill
                // centre.
                float baseline = labelRect.centerY() - ((fontMetrics.top + fontMetrics.bottom) / 2.0f);
                canvas.drawText(text, labelRect.centerX(), baseline, paint);
                labelTop += labelHeight + labelGap;
            }
        }
    }

    /**
     * isToday selects the today style; pet entries are drawn in both cases.
     */
    private final void drawCell(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> list, boolean isToday) {
        if (isToday) {
            float radius = DensityUtil.instance.dpToPx(this.context, 13);
            this.paint.setColor(-15308129);
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, this.paint);
            this.paint.setColor(Color.WHITE);
            float centerX = rect.centerX();
            float measureText = this.paint.measureText("今");
            Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
            // This paint keeps the default left alignment, so x is moved left by half the measured
            // width to centre the glyph.
            canvas.drawText("今", centerX - (measureText / 2.0f), rect.centerY() - ((fontMetrics.top + fontMetrics.bottom) / 2.0f), this.paint);
        } else {
            // The plain style draws the number instead of a circle.
            this.paint.setColor(-13421773);
            drawDayNumber(canvas, rect, date);
        }
        // Pills are drawn last in both styles and start below the 13dp circle radius.
        drawPetEntries(canvas, rect, date);
    }

    private final void drawDayNumber(Canvas canvas, RectF rect, LocalDate date) {
        String valueOf = String.valueOf(date.getDayOfMonth());
        float centerX = rect.centerX();
        float measureText = this.paint.measureText(valueOf);
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        canvas.drawText(valueOf, centerX - (measureText / 2.0f), rect.centerY() - ((fontMetrics.top + fontMetrics.bottom) / 2.0f), this.paint);
    }

    @Override // calendar.widget.painter.CalendarDecorator
    public void onDrawBackground(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        // Draws nothing; the checks only throw when an argument is null.
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(rectF, "rectF");
        Intrinsics.checkNotNullParameter(localDate, "localDate");
        Intrinsics.checkNotNullParameter(checkedDateList, "checkedDateList");
    }

    public final void setEntities(List<ShwwPetTimeEntity> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Replaces rather than appends, so an empty list removes every pill at the next draw.
        this.entities.clear();
        this.entities.addAll(data);
    }

    @Override // calendar.widget.painter.CalendarDecorator
    public void drawNormalDay(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(rectF, "rectF");
        Intrinsics.checkNotNullParameter(localDate, "localDate");
        Intrinsics.checkNotNullParameter(checkedDateList, "checkedDateList");
        drawCell(canvas, rectF, localDate, checkedDateList, false);
    }

    @Override // calendar.widget.painter.CalendarDecorator
    public void drawDecoration(Canvas canvas, RectF rectF, LocalDate localDate) {
        // Delegates to the interface's default implementation with no null checks of its own.
        calendar.widget.painter.CalendarDecorator.DefaultImpls.drawDecoration(this, canvas, rectF, localDate);
    }

    @Override // calendar.widget.painter.CalendarDecorator
    public void drawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(rectF, "rectF");
        Intrinsics.checkNotNullParameter(localDate, "localDate");
        Intrinsics.checkNotNullParameter(checkedDateList, "checkedDateList");
        drawCell(canvas, rectF, localDate, checkedDateList, true);
    }
}
