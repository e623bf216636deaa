// Stand-in for UMeng common SDK (com.umeng.commonsdk): accepts the pre-init; no OAID service here.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {

    public static String appKey;
    public static String channel;

    public static void preInit(Context context, String key, String ch) {
        appKey = key;
        channel = ch;
    }

    /** Answers on the main thread; with no OAID provider on this device the OAID is empty. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(""));
    }
}
