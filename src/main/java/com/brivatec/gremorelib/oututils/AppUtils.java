package com.brivatec.gremorelib.oututils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Names and versions of this app and of installed packages.
 */
public final class AppUtils {

    public static String getAppName() {
        return getAppName(getAppPackageName());
    }

    /** The label of an installed package, or "" when it is not installed. */
    public static String getAppName(String packageName) {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(info.loadLabel(pm));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppVersionName() {
        try {
            PackageInfo info = Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(String packageName) {
        if (packageName == null || packageName.trim().isEmpty()) {
            return false;
        }
        try {
            Utils.getApp().getPackageManager().getApplicationInfo(packageName.trim(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
