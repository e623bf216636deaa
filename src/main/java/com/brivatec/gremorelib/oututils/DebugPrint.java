package com.brivatec.gremorelib.oututils;

import android.util.Log;

/**
 * The library's debug log.
 */
public final class DebugPrint {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
