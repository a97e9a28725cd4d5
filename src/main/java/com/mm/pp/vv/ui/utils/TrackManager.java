package com.mm.pp.vv.ui.utils;

import android.util.Log;

/**
 * Stand-in for the analytics tracker: events are only written to the log, nothing is sent.
 */
public final class TrackManager {
    private TrackManager() {
    }

    public static void track(String event) {
        Log.d("TrackManager", event);
    }
}
