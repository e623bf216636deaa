/*
 * Uses the same BookmarkDao methods as the ad-notice buttons: the dialog object decides what
 * copying and opening do, and this class only picks which one to call.
 */
package listeners;

import android.view.View;

import app.dialogs.BookmarkDao;

/**
 * Button handler of the scan-result dialog: action 0 copies the text, any other value opens it.
 */
public final class ScanDialogClickListener implements View.OnClickListener {
    public final BookmarkDao dialog;
    public final int action;

    public ScanDialogClickListener(BookmarkDao dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Any nonzero action opens the text.
        if (action == 0) {
            dialog.copyToClipboard();
        } else {
            dialog.openUrl();
        }
    }
}
