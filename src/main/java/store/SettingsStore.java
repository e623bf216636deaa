/*
 * Stateless singleton facade: load and save pass the context and settings unchanged to
 * SettingsManager.getInstance(), so values saved through any settings name are read back through
 * this one.
 */
package store;

import android.content.Context;

import com.dalsaza.nvjisuliulanqi.data.model.Settings;

import settings.SettingsManager;

/** Another name of the settings store, with load/save for settings.SettingsManager's getSettings/saveSettings. */
public final class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public Settings load(Context context) {
        return SettingsManager.getInstance().getSettings(context);
    }

    public void save(Context context, Settings settings) {
        SettingsManager.getInstance().saveSettings(context, settings);
    }
}
