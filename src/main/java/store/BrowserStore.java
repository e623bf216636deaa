/*
 * Process-wide singleton, created eagerly, whose database and context are untyped Object fields
 * that callers cast, for example to NovaDatabase. Its write methods all delegate to
 * ActionHandler.getInstance(), so a tab or active-tab id saved through either name lands in the
 * same table or prefs.
 */
package store;

import app.download.ActionHandler;

import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;

/**
 * The app's store: the database (a NovaDatabase), the application context, ids and the tab and
 * session writes. NovaApplication fills it once at start; ActionHandler.getInstance() (kind 0),
 * app.download.DataRepository and store.DatabaseProvider hand out the same database and context.
 */
public final class BrowserStore {
    private static final BrowserStore INSTANCE = new BrowserStore();

    /**
     * Has no initializer, so it stays null until the application assigns it; a cast and call made
     * before then fails.
     */
    public Object database;
    public Object context;

    private BrowserStore() {
    }

    public static BrowserStore getInstance() {
        return INSTANCE;
    }

    /** A new random id for a tab or history row. */
    public static String newId() {
        return ActionHandler.randomId();
    }

    /** Inserts the tab, replacing a saved tab with the same id. */
    public void saveTab(TabEntity tab) {
        ActionHandler.getInstance().insertTab(tab);
    }

    /** Remembers the active tab in prefs nova_session, key active_tab_id. */
    public void saveActiveTabId(String tabId) {
        ActionHandler.getInstance().saveActiveTab(tabId);
    }

    public void deleteDownload(DownloadEntity entity) {
        ActionHandler.getInstance().deleteDownload(entity);
    }
}
