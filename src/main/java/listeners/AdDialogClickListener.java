/*
 * One class handles both buttons of the dialog, each registered with its own mode. The choice is
 * made on every click, and the BookmarkDao methods do all the work.
 */
package listeners;

import android.view.View;

import app.dialogs.BookmarkDao;

/**
 * Buttons of the ad-notice dialog (BookmarkDao kind 3): mode 0 is the refund-tutorial button,
 * which runs copyToClipboard (dismiss, then the tutorial Runnable); any other mode is the close
 * button, which runs openUrl (dismiss, then the close Runnable if one is set).
 */
public final class AdDialogClickListener implements View.OnClickListener {
    public final BookmarkDao dao;
    public final int mode;

    public AdDialogClickListener(BookmarkDao dao, int mode) {
        this.dao = dao;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any nonzero mode takes the close path, not only 1.
        if (mode == 0) {
            dao.copyToClipboard();
        } else {
            dao.openUrl();
        }
    }
}
