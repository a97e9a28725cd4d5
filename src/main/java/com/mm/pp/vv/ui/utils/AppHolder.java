package com.mm.pp.vv.ui.utils;

import android.app.Application;

/**
 * Holds the running Application, set once at start by the app's Application class.
 */
public final class AppHolder {
    public static Application application;

    private AppHolder() {
    }
}
