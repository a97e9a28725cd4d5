/*
 * Groups ten int constants whose names spell each value in hexadecimal; for example, res7f060006
 * is 0x7f060006, which is 2131099654, so a name and its value must change together.
 */
package calendar.widget;

public final class ColorRes {
    public static final int res7f060006 = 2131099654;
    public static final int res7f060008 = 2131099656;
    public static final int res7f06000a = 2131099658;
    public static final int res7f060007 = 2131099655;
    public static final int res7f06000b = 2131099659;
    public static final int res7f060002 = 2131099650;
    public static final int res7f060000 = 2131099648;
    public static final int res7f06000c = 2131099660;
    public static final int res7f060009 = 2131099657;
    public static final int res7f060001 = 2131099649;
}
