/*
 * Opens a fixed URL in MainActivity when a view is tapped; both branches of the switch call
 * navigateTo with the same url, so kind does not change the result.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

public final class MainUrlClickListener implements View.OnClickListener {
    /**
     * Set once at construction and passed unchanged to navigateTo.
     */
    public final String url;
    public final MainActivity activity;
    public final int kind;

    public MainUrlClickListener(MainActivity activity, String url, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        String url = this.url;
        MainActivity activity = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0:
                activity.navigateTo(url);
                break;
            default:
                activity.navigateTo(url);
                break;
        }
    }
}
