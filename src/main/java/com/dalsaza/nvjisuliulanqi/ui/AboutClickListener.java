package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Intent;
import android.view.View;

/**
 * kind picks the action: 0 closes, 1 terms, 2 privacy, 3 the collected-info list, anything else
 * the shared list. Kind 1 passes "user", which WebPageActivity shows as terms.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int defaultValue;
        AboutActivity activity = this.activity;
        switch (kind) {
            case 0:
                defaultValue = AboutActivity.DEFAULT_VALUE;
                activity.finish();
                break;
            case 1:
                defaultValue = AboutActivity.DEFAULT_VALUE;
                WebPageActivity.openPage(activity, "user");
                break;
            case 2:
                defaultValue = AboutActivity.DEFAULT_VALUE;
                WebPageActivity.openPage(activity, "privacy");
                break;
            case 3:
                defaultValue = AboutActivity.DEFAULT_VALUE;
                AboutActivity aboutActivity = activity;
                aboutActivity.startActivity(new Intent(aboutActivity, CollectedInfoActivity.class));
                break;
            default:
                defaultValue = AboutActivity.DEFAULT_VALUE;
                WebPageActivity.openPage(activity, "shared");
                break;
        }
    }
}
