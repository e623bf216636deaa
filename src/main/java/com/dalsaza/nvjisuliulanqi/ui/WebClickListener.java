/*
 * Handles the find-in-page bar of a WebFragment, with the action code picking the control. Codes 0
 * and 1 step through matches with findNext, passing false and true, and any other code ends the
 * search through clearFind.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

public final class WebClickListener implements View.OnClickListener {
    public final int action;
    public final WebFragment fragment;

    public WebClickListener(WebFragment webFragment, int action) {
        this.action = action;
        this.fragment = webFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        WebFragment webFragment = this.fragment;
        switch (i) {
            case 0:
                // With a null controller, both step buttons do nothing.
                com.baidu.oauth.sdkbqt.auth.FindInPageController controller = webFragment.findController;
                if (controller != null) {
                    controller.findNext(false);
                    return;
                }
                return;
            case 1:
                com.baidu.oauth.sdkbqt.auth.FindInPageController controller2 = webFragment.findController;
                if (controller2 != null) {
                    controller2.findNext(true);
                    return;
                }
                return;
            default:
                webFragment.clearFind();
                return;
        }
    }
}
