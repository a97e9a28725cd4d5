/*
 * Groups six int constants, each equal to the hexadecimal number in its name, such as 0x7f080110
 * for res7f080110.
 */
package calendar.widget;

public final class IdRes {
    public static final int res7f080110 = 2131230992;
    public static final int res7f080112 = 2131230994;
    public static final int res7f080111 = 2131230993;
    public static final int res7f08010f = 2131230991;
    public static final int res7f08010d = 2131230989;
    public static final int res7f08010e = 2131230990;
}
