/*
 * Static accessor only; the private constructor blocks instances, and get() always returns the
 * single BrowserStore instance.
 */
package store;

/** Another name of the app's store; get() gives the BrowserStore with its database and context. */
public final class DatabaseProvider {
    private DatabaseProvider() {
    }

    public static BrowserStore get() {
        return BrowserStore.getInstance();
    }
}
