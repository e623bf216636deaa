/*
 * Static pass-through to SettingsManager.getInstance, with no state or instance of its own.
 */
package app.download;

import settings.SettingsManager;

/** Another name of the settings store; getInstance() gives settings.SettingsManager. */
public final class SettingsRepository {
    private SettingsRepository() {
    }

    public static SettingsManager getInstance() {
        return SettingsManager.getInstance();
    }
}
