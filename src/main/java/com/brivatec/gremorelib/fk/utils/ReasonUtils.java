package com.brivatec.gremorelib.fk.utils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brivatec.gremorelib.oututils.AppUtils;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.brivatec.gremorelib.oututils.Utils;

import java.io.File;
import java.util.UUID;

/**
 * Device ids and the device checks the risk control reports.
 */
public final class ReasonUtils {

    /** Screen timeouts from this value up count as "always on" (30 minutes). */
    public static final int ALWAYS_ON_TIMEOUT_MS = 30 * 60 * 1000;

    public static volatile boolean charging;

    /** This install's id, made once and kept. */
    public static String getUUId() {
        String uuid = SPUtils.getInstance().getString("save_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtils.getInstance().put("save_uuid", uuid);
        }
        return uuid;
    }

    public static String getDid() {
        return getDid(null);
    }

    /** The device id (ANDROID_ID), saved for the requests sent before consent. */
    public static String getDid(String token) {
        String did = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (did == null) {
            did = "";
        }
        SPUtils.getInstance().put("save_did", did);
        return did;
    }

    /** The device id saved by an earlier getDid, without reading it anew. */
    public static String getLastSaveDid(String token) {
        return SPUtils.getInstance().getString("save_did", "");
    }

    public static boolean isDevelopSet() {
        return Settings.Global.getInt(Utils.getApp().getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isVpn() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isNoSim() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT;
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk_gphone");
    }

    public static boolean isCharging() {
        return charging;
    }

    public static boolean isAlwaysScreenOn() {
        int timeout = Settings.System.getInt(Utils.getApp().getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, 0);
        return timeout >= ALWAYS_ON_TIMEOUT_MS;
    }

    public static boolean isRootDevice() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWifiProxy() {
        String host = System.getProperty("http.proxyHost");
        return !TextUtils.isEmpty(host);
    }

    /** Google services are on the device (an overseas device: the risk flow does not run). */
    public static boolean isGMore() {
        return AppUtils.isAppInstalled("com.google.android.gms");
    }

    public static boolean isHuaWei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Keeps the charging state for isCharging. */
    public static void registerBatteryChangeListener(Application application) {
        Intent sticky = application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateCharging(intent);
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        updateCharging(sticky);
    }

    public static void updateCharging(Intent intent) {
        if (intent == null) {
            return;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
