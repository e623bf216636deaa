/*
 * Answers the policy dialog for the splash. The two links open the privacy and user pages, cancel
 * finishes the splash, and agreeing records consent with StepProcessor before the progress
 * animation runs.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.outmanager.StepProcessor;

class SplashPolicyCallback extends IPolicyDialogCallback {

    final SplashActivity activity;
    final boolean isRemote2Check;

    public SplashPolicyCallback(SplashActivity activity, boolean isRemote2Check) {
        this.activity = activity;
        this.isRemote2Check = isRemote2Check;
    }

    @Override
    public void onClickPrivacyPolicy() {
        WebPageActivity.openPage(activity, "privacy");
    }

    @Override
    public void onClickUserPolicy() {
        WebPageActivity.openPage(activity, "user");
    }

    @Override
    public void onSure() {
        StepProcessor.stepAgreePolicy();

        // With isRemote2Check set and the animator already paused, the existing run resumes where
        // it stopped; in every other case a fresh 0 to 100 run starts.
        if (isRemote2Check && activity.progressAnimator != null && activity.progressAnimator.isPaused()) {
            activity.progressAnimator.resume();
        } else {
            activity.startProgressAnimation();
        }
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
