/*
 * A plain holder: the constructor ignores its context and sets nothing, so every field starts as
 * null or false until the caller fills it.
 */
package popup;

import android.app.Dialog;
import android.content.Context;

/**
 * A notice dialog's content: title, paragraphs, button text and whether it can be cancelled.
 * ProductNoticeRunner builds and shows the dialog and keeps it in dialog, which the OK button
 * (datepicker.CloseClickListener kind 6) dismisses.
 */
public final class NoticeDialog {
    public String title;
    public String[] paragraphs;
    public String buttonText;
    public boolean cancelable;
    /**
     * Null until the dialog has been shown; dismissing through the OK handler before then throws
     * NullPointerException.
     */
    public Dialog dialog;

    public NoticeDialog(Context context) {
    }
}
