/*
 * Routes taps on the about screen by the kind set at construction. Kind 0 closes the activity, 1
 * and 2 open the user and privacy pages through WebPageActivity, 3 starts CollectedInfoActivity,
 * and any other value opens the shared page.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Intent;
import android.view.View;

public final class AboutClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AboutActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                WebPageActivity.openPage(activity, "user");
                break;
            case 2:
                WebPageActivity.openPage(activity, "privacy");
                break;
            case 3:
                AboutActivity aboutActivity = activity;
                aboutActivity.startActivity(new Intent(aboutActivity, CollectedInfoActivity.class));
                break;
            // Any kind outside 0 to 3, negatives included, lands here.
            default:
                WebPageActivity.openPage(activity, "shared");
                break;
        }
    }
}
