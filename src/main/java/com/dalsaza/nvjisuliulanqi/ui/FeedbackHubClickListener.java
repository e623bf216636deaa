/*
 * One click listener class serves several buttons of the feedback hub screen, with the button
 * chosen by the action code given at construction. Code 0 closes the screen, code 1 opens
 * AdComplaintActivity, and any other value opens ProductFeedbackActivity.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Intent;
import android.view.View;

public final class FeedbackHubClickListener implements View.OnClickListener {
    public final int action;
    public final FeedbackHubActivity activity;

    public FeedbackHubClickListener(FeedbackHubActivity feedbackHubActivity, int action) {
        this.action = action;
        this.activity = feedbackHubActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        FeedbackHubActivity feedbackHubActivity = this.activity;
        switch (i) {
            case 0:
                feedbackHubActivity.finish();
                return;
            case 1:
                feedbackHubActivity.startActivity(new Intent(feedbackHubActivity, AdComplaintActivity.class));
                return;
            // Every code other than 0 and 1 lands here, so a new button needs its own case above
            // this one.
            default:
                feedbackHubActivity.startActivity(new Intent(feedbackHubActivity, ProductFeedbackActivity.class));
                return;
        }
    }
}
