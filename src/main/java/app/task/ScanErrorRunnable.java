/*
 * A single Runnable that dispatches on kind to one of six screen actions. Each case casts host to
 * the screen type it expects, so the caller must pair each kind with the matching host, or the
 * cast throws when the runnable runs. Kinds other than 13 to 18 do nothing.
 */
package app.task;

/**
 * Deferred actions of the app's screens (confirmed clears, the file a viewer opens, end of an
 * animation): kind picks the branch, host is the screen or fragment that posted it.
 */
public final class ScanErrorRunnable implements Runnable {
    public final Object host;
    public final int kind;

    public ScanErrorRunnable(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                // Confirmed "clear all bookmarks".
                com.dalsaza.nvjisuliulanqi.ui.BookmarksActivity activity = (com.dalsaza.nvjisuliulanqi.ui.BookmarksActivity) host;
                ((com.dalsaza.nvjisuliulanqi.data.NovaDatabase) store.BrowserStore.getInstance().database).bookmarkDao().deleteAll();
                // Reloading runs after deleteAll, so the list rebuilt here is already empty, and
                // the toast comes last.
                activity.reloadBookmarks();
                com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers.showToast(activity, activity.getString(com.dalsaza.nvjisuliulanqi.R.string.toast_bookmarks_cleared));
                break;
            }
            case 14: {
                // Confirmed "clear all history".
                com.dalsaza.nvjisuliulanqi.ui.HistoryActivity activity = (com.dalsaza.nvjisuliulanqi.ui.HistoryActivity) host;
                ((com.dalsaza.nvjisuliulanqi.data.NovaDatabase) store.BrowserStore.getInstance().database).historyDao().deleteAll();
                // Same order as the bookmarks case: the history table is cleared first, so
                // loadHistory reads no rows.
                activity.loadHistory();
                com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers.showToast(activity, activity.getString(com.dalsaza.nvjisuliulanqi.R.string.toast_history_cleared));
                break;
            }
            case 15:
                // Confirmed "close all tabs": one start-page tab is left.
                ((com.dalsaza.nvjisuliulanqi.ui.MainActivity) host).closeAllTabs();
                break;
            case 16:
                // Media viewer: show the file once its read permission was asked for.
                ((com.dalsaza.nvjisuliulanqi.ui.MediaViewerActivity) host).loadMedia();
                break;
            // host only needs to be an Activity here, since just a string lookup and a toast are
            // used.
            case 17: {
                // Scan from album: the picked image could not be read.
                android.app.Activity activity = (android.app.Activity) host;
                com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers.showToast(activity, activity.getString(com.dalsaza.nvjisuliulanqi.R.string.scan_no_code));
                break;
            }
            case 18:
                // Policy page loaded: its faded-out loading overlay goes away.
                ((com.dalsaza.nvjisuliulanqi.ui.WebPageActivity) host).binding.loadingLayout.setVisibility(android.view.View.GONE);
                break;
            // Unknown kinds are ignored rather than rejected, so a wrong kind does nothing.
            default:
                break;
        }
    }
}
