/*
 * Static pass-through to BrowserStore.getInstance, with no state or instance of its own.
 */
package app.download;

import store.BrowserStore;

/** Another name of the app's store; getInstance() gives the BrowserStore with its database and context. */
public final class DataRepository {
    private DataRepository() {
    }

    public static BrowserStore getInstance() {
        return BrowserStore.getInstance();
    }
}
