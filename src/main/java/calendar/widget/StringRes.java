/*
 * Groups int constants whose values are the hexadecimal numbers their names spell out; they are
 * declared out of numeric order.
 */
package calendar.widget;

public final class StringRes {
    public static final int res7f120007 = 2131886087;
    public static final int res7f12000a = 2131886090;
    public static final int res7f12000c = 2131886092;
    public static final int res7f120009 = 2131886089;
    public static final int res7f12000d = 2131886093;
    public static final int res7f120006 = 2131886086;
    public static final int res7f120001 = 2131886081;
    public static final int res7f12000e = 2131886094;
    public static final int res7f12000b = 2131886091;
    public static final int res7f12000f = 2131886095;
    public static final int res7f120004 = 2131886084;
    /**
     * The largest value here: 0x7f120011 is 2131886097, because 0x11 is 17 and 0x7f120000 is
     * 2131886080.
     */
    public static final int res7f120011 = 2131886097;
}
