// Stand-in for the wheel picker library's list adapter (unserved org.jaaksi:pickerview).
package lib.wheel.picker.adapter;

import java.util.List;

import org.jaaksi.pickerview.adapter.WheelAdapter;

/** Wheel items backed by a list (read live, not copied). */
public class ListWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemSize() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }
}
