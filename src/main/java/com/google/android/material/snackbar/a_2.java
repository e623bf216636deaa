package com.google.android.material.snackbar;

import android.view.View;

/**
 * Click dispatcher of the app's lists and sheets: kind picks the branch, host is the screen or sheet
 * that built the row, item the row's data.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object item;

    public a_2(int kind, Object host, Object item) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            default:
                break;
        }
    }
}
