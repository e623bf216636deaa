/*
 * Lets the ad library detach every update listener from the SplashActivity's progress animator, so
 * none of them get further frames, while the animator keeps its running state. The null check
 * covers the case where no animation has been created yet.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.animation.ValueAnimator;

import com.brivatec.gremorelib.outmanager.listener.IRemoveProgressListener;

public final class ProgressRemovalListener extends IRemoveProgressListener {
    public final SplashActivity activity;

    public ProgressRemovalListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void removeProgressListener() {
        ValueAnimator valueAnimator = this.activity.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
    }
}
