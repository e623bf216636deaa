/*
 * The cancel path calls the same BookmarkDao.openUrl as the close button, so both behave the same.
 * mode is stored but onCancel does not read it.
 */
package listeners;

import android.content.DialogInterface;

import app.dialogs.BookmarkDao;

/**
 * Back press or a tap outside the ad-notice dialog (BookmarkDao kind 3): handled as the close
 * button, so the close Runnable runs if one is set.
 */
public final class AdDialogCancelListener implements DialogInterface.OnCancelListener {
    public final BookmarkDao dao;
    public final int mode;

    public AdDialogCancelListener(BookmarkDao dao, int mode) {
        this.dao = dao;
        this.mode = mode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dao.openUrl();
    }
}
