/*
 * Handles keyboard actions for two kinds of text field, picked by kind. Kind 0 treats target as a
 * MainActivity and submits its address input. Any other value treats target as a WebFragment whose
 * find field steps to the next match.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionRouter implements TextView.OnEditorActionListener {
    /**
     * Typed as Object so one class serves both callers; the cast in onEditorAction must match
     * kind, or it throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public EditorActionRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // GO, DONE and IME_NULL all submit, so an Enter key that reports no specific
                // action also navigates.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    activity.navigateTo(activity.binding.addressInput.getText().toString());
                    return true;
                }
                return false;
            default:
                WebFragment fragment = (WebFragment) target;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (fragment.findController != null) {
                        fragment.findController.findNext(true);
                    }
                    // True is returned even when there is no controller, so the search action is
                    // consumed either way.
                    return true;
                } else {
                    return false;
                }
        }
    }
}
