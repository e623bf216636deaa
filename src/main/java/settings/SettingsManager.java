/*
 * The single instance is created eagerly and holds no fields. Every method opens the preferences
 * through the application context, so any Context works and none is kept. The whole Settings
 * object is parsed on read and serialized on write, so a change is kept only after the modified
 * copy is passed to saveSettings.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.google.gson.Gson;

/**
 * The settings store. The Settings model is kept as JSON in SharedPreferences nova_settings, key
 * settings; the privacy lock's "unlocked in this run" flag is kept beside it under privacy_unlocked.
 * store.SettingsStore, settings.SettingsStore, repo.SettingsManager and
 * app.download.SettingsRepository are other names of this store.
 */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getApplicationContext().getSharedPreferences("nova_settings", 0);
    }

    /** The saved settings, or the defaults when none were saved yet. Each call gives a new copy. */
    public Settings getSettings(Context context) {
        String json = prefs(context).getString("settings", null);
        Settings settings = json == null ? null : new Gson().fromJson(json, Settings.class);
        // A null result from Gson, such as for the JSON text null, also falls back to a fresh
        // default Settings.
        return settings == null ? new Settings() : settings;
    }

    public void saveSettings(Context context, Settings settings) {
        // apply writes asynchronously: later reads see the new JSON at once, but it reaches disk
        // afterwards.
        prefs(context).edit().putString("settings", new Gson().toJson(settings)).apply();
    }

    /** Whether the privacy lock was passed; SplashActivity skips the lock screen while it is set. */
    public void setUnlocked(Context context, boolean unlocked) {
        prefs(context).edit().putBoolean("privacy_unlocked", unlocked).apply();
    }
}
