package com.brivatec.gremorelib.oututils;

import android.app.Application;

/**
 * Holds the Application for the library's helpers.
 */
public final class Utils {

    public static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
