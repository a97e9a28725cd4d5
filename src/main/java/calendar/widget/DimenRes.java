/*
 * Groups int constants whose names give the same value in hexadecimal. They are declared out of
 * numeric order, so look them up by name.
 */
package calendar.widget;

public final class DimenRes {
    public static final int res7f050003 = 2131034115;
    public static final int res7f050005 = 2131034117;
    public static final int res7f050008 = 2131034120;
    public static final int res7f050004 = 2131034116;
    public static final int res7f050009 = 2131034121;
    public static final int res7f050002 = 2131034114;
    public static final int res7f050000 = 2131034112;
    public static final int res7f050006 = 2131034118;
    public static final int res7f050001 = 2131034113;
}
