/*
 * Gives the ad library control over the SplashActivity's progress animation: it can cancel, pause
 * or resume the animator, and each step is skipped while no animator exists. It can also ask for
 * the privacy policy dialog, passing a SplashPolicyCallback flagged true, whereas
 * SplashLoadingListener passes false.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.animation.ValueAnimator;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.brivatec.gremorelib.outmanager.listener.ISplashListener;

public final class SplashListener extends ISplashListener {
    public final SplashActivity activity;

    public SplashListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void cancelProgressLoading() {
        ValueAnimator valueAnimator = this.activity.progressAnimator;
        if (valueAnimator != null) {
            // cancel stops the animation where it is. pause and resume below keep its current
            // position so progress can continue from there.
            valueAnimator.cancel();
        }
    }

    @Override
    public final void pauseProgressLoading() {
        ValueAnimator valueAnimator = this.activity.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.pause();
        }
    }

    @Override
    public final void resumeProgressLoading() {
        ValueAnimator valueAnimator = this.activity.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.resume();
        }
    }

    @Override
    public final void showRisk2PrivacyDialog() {
        SplashActivity splashActivity = this.activity;
        AppHelpers.showPolicyDialog(splashActivity, new SplashPolicyCallback(splashActivity, true));
    }
}
