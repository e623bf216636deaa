/*
 * Holds a PrivacyLockActivity and an action code, for use as both a pattern listener and a
 * password listener.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import lock.PasswordListener;
import lock.PatternListener;

public final class PrivacyLockPatternListener implements PatternListener, PasswordListener {
    public final int action;
    public final PrivacyLockActivity activity;
    public PrivacyLockPatternListener(PrivacyLockActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
