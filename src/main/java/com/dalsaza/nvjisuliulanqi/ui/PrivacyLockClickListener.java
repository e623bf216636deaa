/*
 * Click handler for the privacy lock screen. Action 0 cancels, 1 clears the pattern pad, 2
 * switches to password mode, and any other value switches to pattern mode. Both mode switches
 * reset the setup state, so a half-entered first input is not carried into the other mode.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import com.dalsaza.nvjisuliulanqi.ui.widget.PatternPadView;

public final class PrivacyLockClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyLockActivity activity;
    public PrivacyLockClickListener(PrivacyLockActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        PrivacyLockActivity activity = this.activity;
        switch (action) {
            case 0:
                // Result code 0 is Activity.RESULT_CANCELED, which reports a cancel to the caller.
                activity.setResult(0);
                activity.finish();
                return;

            case 1:
                // Clear the current pattern attempt on the pad.
                PatternPadView pad = activity.binding.patternPad;
                pad.selectedDots.clear();
                // isDrawing is reset along with the dots, so a gesture in progress stops adding
                // dots after the clear. The invalidate call redraws the empty pad.
                pad.isDrawing = false;
                pad.invalidate();
                return;

            case 2:
                String current = activity.lockType;
                String password = "password";
                // Tapping the mode that is already active does nothing, so an entry already
                // started stays intact. lockType must be non-null here.
                if (!current.equals(password)) {
                    activity.lockType = password;
                    // awaitingConfirm and firstInput are cleared together, so the next input
                    // counts as a first entry rather than a confirmation.
                    activity.awaitingConfirm = false;
                    activity.firstInput = "";
                    activity.resetPads();
                    activity.updateTitle();
                }
                return;

            default:
                String current2 = activity.lockType;
                String pattern = "pattern";
                if (!current2.equals(pattern)) {
                    activity.lockType = pattern;
                    activity.awaitingConfirm = false;
                    activity.firstInput = "";
                    activity.resetPads();
                    activity.updateTitle();
                }
                return;
        }
    }
}
