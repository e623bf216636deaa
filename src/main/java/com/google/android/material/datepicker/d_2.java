package com.google.android.material.datepicker;

import android.view.View;

/**
 * Click dispatcher of the app's screens and dialogs: kind picks the branch, host is the screen or
 * dialog that registered it.
 */
public final class d_2 implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public d_2(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            default:
                break;
        }
    }
}
