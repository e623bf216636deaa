package com.brivatec.gremorelib.oututils;

import android.content.SharedPreferences;

/**
 * The library's preferences (file "gremore_sp").
 */
public final class SPUtils {

    public static final String FILE_NAME = "gremore_sp";

    public static SPUtils instance;

    public final SharedPreferences sp;

    public SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    /** One instance per Application (a new Application, as in tests, gets a new one). */
    public static synchronized SPUtils getInstance() {
        SharedPreferences prefs = Utils.getApp().getSharedPreferences(FILE_NAME, 0);
        if (instance == null || instance.sp != prefs) {
            instance = new SPUtils(prefs);
        }
        return instance;
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
