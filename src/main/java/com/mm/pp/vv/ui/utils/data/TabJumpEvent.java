package com.mm.pp.vv.ui.utils.data;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Asks the main tab host to show a tab: 0 home, 1 pet time, 2 me.
 */
public final class TabJumpEvent {
    private static final String KEY = "TabJumpEvent";

    private TabJumpEvent() {
    }

    public static void postValue(int tab) {
        LiveEventBus.get(KEY, Integer.class).post(tab);
    }

    /**
     * observer gets each tab posted after this call while owner is alive.
     */
    public static void observe(LifecycleOwner owner, Observer<Integer> observer) {
        LiveEventBus.get(KEY, Integer.class).observe(owner, observer);
    }
}
