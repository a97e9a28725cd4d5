/*
 * Groups four int constants, each equal to the hexadecimal number in its name.
 */
package calendar.widget;

public final class LayoutRes {
    public static final int res7f0b0003 = 2131427331;
    public static final int res7f0b0002 = 2131427330;
    public static final int res7f0b0000 = 2131427328;
    public static final int res7f0b0001 = 2131427329;
}
