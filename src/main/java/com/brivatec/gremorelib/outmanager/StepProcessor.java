package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.listener.IRemoveProgressListener;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;
import com.brivatec.gremorelib.oututils.DebugPrint;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;

import app.dialog.ExitDialog;

/**
 * The steps of start-up, consent and the home screen's life, plus this build's configuration
 * (ad unit ids, app keys, channel, review window).
 */
public class StepProcessor {

    /** Progress and end of the splash pre-check. */
    public interface IPreCheckLoading {
        void onFinish();

        void onProgress(int progress);
    }

    /** SPUtils key of the recorded consent. */
    public static final String IS_AGREE_POLICY = "IS_AGREE_POLICY";

    /** End of this release's store-review window (2026-08-08 00:00 UTC+8); ads stay off until then. */
    public static final long EXPIRE_TIME = 1786118400000L;

    /** The pre-check waits at most this long for the risk config. */
    public static final long PRE_CHECK_MAX_MS = 1500L;
    public static final long PRE_CHECK_TICK_MS = 100L;

    public static final String CHANNEL = "official";
    public static final int YS_PERCENT = 80;
    public static final int YS_TIME = 60;

    /** Ad unit ids and SDK keys of this build; none is configured here, so every ad load fails. */
    public static final String SPLASH_ID_1 = "";
    public static final String SPLASH_ID_2 = "";
    public static final String INT_ID_1 = "";
    public static final String INT_ID_2 = "";
    public static final String REWARD_ID = "";
    public static final String NATIVE_ID = "";
    public static final String BANNER_ID = "";
    public static final String GREMORE_APP_ID = "";
    public static final String SOLAR_APP_KEY = "";
    public static final String UM_APP_KEY = "";
    public static final String AUS_LCH = "";

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ISplashListener splashListener;
    public static long lastShowRiskTime;

    /**
     * Gives the risk-config request up to PRE_CHECK_MAX_MS to answer, reporting progress every
     * tick, then ends on the main thread.
     */
    public static void preCheckLoading(final IPreCheckLoading listener) {
        final long start = SystemClock.uptimeMillis();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                long spent = SystemClock.uptimeMillis() - start;
                if (FkManager.isGetRiskConfig() || spent >= PRE_CHECK_MAX_MS) {
                    listener.onProgress(100);
                    listener.onFinish();
                    return;
                }
                listener.onProgress((int) (spent * 100 / PRE_CHECK_MAX_MS));
                mainHandler.postDelayed(this, PRE_CHECK_TICK_MS);
            }
        });
    }

    /** Registers the splash screen's progress controls for the start-up flow. */
    public static void setSplashListener(ISplashListener listener) {
        splashListener = listener;
    }

    /**
     * The splash progress run starts. With consent the ad SDK and the device checks start; when
     * the pre-check let the splash go on without consent, the run pauses for the privacy dialog.
     */
    public static void stepInLoadingStart(Activity activity) {
        if (isAgreePolicy()) {
            startAfterAgree();
            return;
        }
        final ISplashListener listener = splashListener;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.pauseProgressLoading();
                    listener.showRisk2PrivacyDialog();
                }
            });
        }
    }

    /** The splash run ended: progress updates stop and the splash controls are released. */
    public static void stepInLoadingEnd(Activity activity, IRemoveProgressListener listener) {
        if (listener != null) {
            listener.removeProgressListener();
        }
        splashListener = null;
    }

    /** Records the consent, then starts what waits for it. */
    public static void stepAgreePolicy() {
        SPUtils.getInstance().put(IS_AGREE_POLICY, true);
        startAfterAgree();
    }

    /** First "disagree": the retention dialog follows. */
    public static void stepDisagreePolicy1() {
        DebugPrint.d("StepProcessor", "disagree policy 1");
    }

    /** Second "disagree": the consent stays unrecorded. */
    public static void stepDisagreePolicy2() {
        SPUtils.getInstance().put(IS_AGREE_POLICY, false);
    }

    /**
     * Home screen created: a user who has not consented yet (the server let the splash go on) is
     * asked here; the answer is recorded before the home callback hears it.
     */
    public static void stepInitHome(Activity activity, final IPolicyDialogCallback callback) {
        if (isAgreePolicy()) {
            return;
        }
        if (FkManager.isAutoAgree()) {
            stepAgreePolicy();
            return;
        }
        AppHelpers.showPolicyDialog(activity, new IPolicyDialogCallback() {
            @Override
            public void onSure() {
                stepAgreePolicy();
                callback.onSure();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onClickUserPolicy() {
                callback.onClickUserPolicy();
            }

            @Override
            public void onClickPrivacyPolicy() {
                callback.onClickPrivacyPolicy();
            }
        });
    }

    /** The home screen got a new intent: it is in front again (no step of this build waits for it). */
    public static void stepHomeIntent(Activity activity) {
    }

    /** The home screen left the front (no step of this build waits for it). */
    public static void stepStopHome() {
    }

    /** The home screen is gone: a policy dialog it showed goes with it. */
    public static void stepDestroyHome() {
        if (AppHelpers.retentionDialog != null && AppHelpers.retentionDialog.isShowing()) {
            AppHelpers.retentionDialog.dismiss();
        }
        AppHelpers.retentionDialog = null;
    }

    /** Back on the home screen: asks whether to leave the app. */
    public static void stepHomeBack(Activity activity) {
        ExitDialog dialog = new ExitDialog(activity, activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** A policy page is open; this build has no hot-start splash that would have to wait. */
    public static void stepListenerWebPage(WebView webView) {
    }

    /** The policy page closed. */
    public static void stepWebPageEnd() {
    }

    /** Whether coming back may bring up the hot-start splash; this build has none, so nothing reads it. */
    public static void setCanAwakeSplash(boolean canAwake) {
    }

    public static long getLastShowRiskTime() {
        return lastShowRiskTime;
    }

    public static void setLastShowRiskTime() {
        lastShowRiskTime = System.currentTimeMillis();
    }

    public static boolean isAgreePolicy() {
        return SPUtils.getInstance().getBoolean(IS_AGREE_POLICY, false);
    }

    /** Starts the ad SDK and the device-id and risk checks, which wait for consent. */
    public static void startAfterAgree() {
        AdManager.get().initSdk(AppHelpers.application);
        FkManager.startGetOaidTask();
    }

    public static String getSplashId1() {
        return SPLASH_ID_1;
    }

    public static String getSplashId2() {
        return SPLASH_ID_2;
    }

    public static String getIntId1() {
        return INT_ID_1;
    }

    public static String getIntId2() {
        return INT_ID_2;
    }

    public static String getRewardId() {
        return REWARD_ID;
    }

    public static String getNativeId() {
        return NATIVE_ID;
    }

    public static String getBannerId() {
        return BANNER_ID;
    }

    public static String getGreMoreAppId() {
        return GREMORE_APP_ID;
    }

    public static String getSolarAppKey() {
        return SOLAR_APP_KEY;
    }

    public static String getUmAppKey() {
        return UM_APP_KEY;
    }

    public static String getChannel() {
        return CHANNEL;
    }

    public static String getAusLch() {
        return AUS_LCH;
    }

    public static long getExpireTime() {
        return EXPIRE_TIME;
    }

    public static int getYsPercent() {
        return YS_PERCENT;
    }

    public static int getYsTime() {
        return YS_TIME;
    }
}
