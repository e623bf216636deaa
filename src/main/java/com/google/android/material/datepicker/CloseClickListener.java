/*
 * One listener class serves several screens. The constructor fixes host and kind, and onClick
 * casts host to the type that kind implies, so pairing a kind with the wrong host fails with a
 * ClassCastException on the first tap.
 */
package com.google.android.material.datepicker;

import android.view.View;

/**
 * Click dispatcher of the app's screens and dialogs: kind picks the branch, host is the screen or
 * dialog that registered it.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public CloseClickListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
            case 2:
            case 5:
                // Back button of CollectedInfo (1), Downloads (2) and WebPage (5).
                ((android.app.Activity) host).finish();
                break;
            case 6:
                // OK of the product-feedback notice dialog.
                ((popup.NoticeDialog) host).dialog.dismiss();
                break;
            // Kinds not listed, such as 3 or 4, make the tap do nothing.
            default:
                break;
        }
    }
}
