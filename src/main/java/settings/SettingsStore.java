/*
 * Holds no state; getInstance returns store.SettingsStore's instance on every call.
 */
package settings;

/** Another name of the settings store (the settings switches save through it). */
public final class SettingsStore {
    private SettingsStore() {
    }

    public static store.SettingsStore getInstance() {
        return store.SettingsStore.getInstance();
    }
}
