/*
 * Keeps the process-wide ad level in static state and wraps the ad SDK. setAdOpenLevel changes the
 * level unless forceSetOpen has pinned it, and the three is*AdOpen checks read it. initSdk can be
 * retried until the SDK reports ready, and createAdNative builds loaders for callers such as the
 * native ad shower.
 */
package com.brivatec.gremorelib;

import android.app.Activity;
import android.content.Context;

import com.brivatec.gremorelib.oututils.DebugPrint;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Ad level of this device (closed, risk/"tool" ads only, or all ads) and the entry to the
 * Pangle/GroMore SDK.
 */
public class AdManager {

    public static final int AD_CLOSE_LEVEL = 0;
    public static final int AD_RISK_LEVEL = 1;
    public static final int AD_FULL_LEVEL = 2;

    /**
     * Starts at AD_CLOSE_LEVEL, so no ad check passes until a level is set.
     */
    public static int adOpenLevel = AD_CLOSE_LEVEL;
    /** Set by forceSetOpen: later level changes are ignored. */
    public static boolean levelForced;
    public static boolean sdkInit;

    public static final AdManager instance = new AdManager();

    public static AdManager get() {
        return instance;
    }

    public static void setAdOpenLevel(int level, String reason) {
        // Once the level is forced, normal updates are dropped silently, without the log line.
        if (levelForced) {
            return;
        }
        DebugPrint.d("AdManager", "ad level " + level + ": " + reason);
        adOpenLevel = level;
    }

    public static void forceSetOpen(int level, String reason) {
        DebugPrint.d("AdManager", "ad level forced " + level + ": " + reason);
        adOpenLevel = level;
        // forceSetOpen does not check this flag itself, so a later forced call can still change
        // the level.
        levelForced = true;
    }

    /** Some ads may show (risk or full level). */
    public static boolean isHasAdOpen() {
        return adOpenLevel != AD_CLOSE_LEVEL;
    }

    public static boolean isNormalAdOpen() {
        return adOpenLevel == AD_FULL_LEVEL;
    }

    /** The risk ("tool") level: risk pop-ups instead of ordinary ads. */
    public static boolean isFkAdOpen() {
        return adOpenLevel == AD_RISK_LEVEL;
    }

    public static boolean checkInitSdk() {
        return sdkInit;
    }

    /** A revenue rule of the server config was met. */
    public static void feedbackAsEvent(String eventName) {
        // Only writes a debug log line; nothing else happens here.
        DebugPrint.d("AdManager", "feedback event " + eventName);
    }

    /** Starts the ad SDK once; the app context comes from the Application. */
    public void initSdk(Context context) {
        // sdkInit is set only from isSdkReady, so an init that leaves the SDK not ready is tried
        // again on the next call.
        if (sdkInit || context == null) {
            return;
        }
        TTAdSdk.init(context);
        sdkInit = TTAdSdk.isSdkReady();
    }

    public TTAdNative createAdNative(Activity activity) {
        // A new TTAdNative is built on each call from the SDK's global manager, bound to the given
        // activity.
        return TTAdSdk.getAdManager().createAdNative(activity);
    }
}
