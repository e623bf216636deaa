/*
 * Clickable span in the retention text that forwards taps to the owning dialog's callback: kind 0
 * calls onClickUserPolicy and any other kind onClickPrivacyPolicy, with no effect when the
 * callback is null.
 */
package app.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brivatec.gremorelib.IPolicyDialogCallback;

public final class RetentionDialogSpan extends ClickableSpan {
    public final PolicyDialog dialog;
    public final int kind;

    public RetentionDialogSpan(PolicyDialog dialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    
    @Override

    public final void onClick(View widget) {
        int i = this.kind;
        PolicyDialog dlg = this.dialog;

        switch (i) {
            case 0:
                IPolicyDialogCallback cb = dlg.callback;
                if (cb != null) {
                    cb.onClickUserPolicy();
                }
                break;

            default:
                cb = dlg.callback;
                if (cb != null) {
                    cb.onClickPrivacyPolicy();
                }
                break;
        }
    }

    
    @Override

    public final void updateDrawState(TextPaint ds) {
        int i = this.kind;
        // Both kinds get the same color and super is not called, so ClickableSpan's default
        // underline and link color are never applied.
        if (i == 0) {
            ds.setColor(Color.parseColor("#21C894"));
        } else {
            ds.setColor(Color.parseColor("#21C894"));
        }
    }
}
