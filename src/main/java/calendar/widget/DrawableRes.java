/*
 * Groups int constants whose names spell each value in hexadecimal, such as res7f070000 for
 * 2131165184.
 */
package calendar.widget;

public final class DrawableRes {
    public static final int res7f070005 = 2131165189;
    public static final int res7f070007 = 2131165191;
    public static final int res7f07000a = 2131165194;
    public static final int res7f070006 = 2131165190;
    public static final int res7f07000b = 2131165195;
    public static final int res7f070004 = 2131165188;
    public static final int res7f070000 = 2131165184;
    public static final int res7f07000c = 2131165196;
    public static final int res7f070008 = 2131165192;
    public static final int res7f07000d = 2131165197;
    public static final int res7f07000f = 2131165199;
    public static final int res7f070003 = 2131165187;
    /**
     * res7f07000e equals 0x7f07000e, or 2131165198; declaration order here is not numeric and has
     * no effect.
     */
    public static final int res7f07000e = 2131165198;
}
