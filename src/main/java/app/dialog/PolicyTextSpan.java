/*
 * Clickable text span whose behavior depends on kind. Kinds 0 and 1 treat the target as a
 * PolicyDialog and forward user-policy or privacy-policy taps to its callback. Any other kind
 * treats the target as an AdComplaintActivity and opens RefundTutorialActivity from it.
 * updateDrawState colors kinds 0 and 1 and leaves other kinds with the default link style.
 */
package app.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalsaza.nvjisuliulanqi.ui.AdComplaintActivity;
import com.dalsaza.nvjisuliulanqi.ui.RefundTutorialActivity;
import com.brivatec.gremorelib.IPolicyDialogCallback;

public final class PolicyTextSpan extends ClickableSpan {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public PolicyTextSpan(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    
    @Override

    public final void onClick(View widget) {
        int i = this.kind;
        Object obj = this.target;

        switch (i) {
            case 0:
                PolicyDialog dlg0 = (PolicyDialog) obj;
                IPolicyDialogCallback callback = dlg0.callback;
                if (callback != null) {
                    callback.onClickUserPolicy();
                }
                break;

            case 1: {
                PolicyDialog dlg1 = (PolicyDialog) obj;
                IPolicyDialogCallback pc = dlg1.callback;
                if (pc != null) {
                    pc.onClickPrivacyPolicy();
                }
                break;
            }

            default: {
                AdComplaintActivity act = (AdComplaintActivity) obj;
                // The activity itself serves as the intent's context, so the new screen opens from
                // it without extra flags.
                Intent intent = new Intent(act, RefundTutorialActivity.class);
                act.startActivity(intent);
                break;
            }
        }
    }

    
    @Override

    public final void updateDrawState(TextPaint ds) {
        int i = this.kind;
        // Kinds 0 and 1 set only the text color and skip super, so ClickableSpan's default link
        // color and underline are not applied; other kinds keep that default.
        if (i != 0) {
            if (i != 1) {
                super.updateDrawState(ds);
            } else {
                ds.setColor(Color.parseColor("#21C894"));
            }
        } else {
            ds.setColor(Color.parseColor("#21C894"));
        }
    }
}
