// Stand-in for the wheel picker library's adapter interface (unserved org.jaaksi:pickerview).
package org.jaaksi.pickerview.adapter;

/** The items of a wheel; a wheel shows String.valueOf(item). */
public interface WheelAdapter<T> {
    int getItemSize();

    T getItem(int index);
}
