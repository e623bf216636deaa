package com.brivatec.gremorelib.oututils;

/**
 * Screen size.
 */
public final class ScreenUtils {

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
