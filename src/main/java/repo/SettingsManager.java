/*
 * Holds no state; getInstance delegates on every call, so both names return the same singleton.
 */
package repo;

/** Another name of the settings store; getInstance() gives settings.SettingsManager. */
public final class SettingsManager {
    private SettingsManager() {
    }

    public static settings.SettingsManager getInstance() {
        return settings.SettingsManager.getInstance();
    }
}
