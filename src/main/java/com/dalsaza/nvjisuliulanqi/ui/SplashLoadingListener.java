/*
 * Receives pre-check progress and completion for the SplashActivity. Progress values go straight
 * to updateProgress. On finish, the splash progress animation starts if FkManager allows loading
 * to begin; otherwise the policy dialog is shown with a SplashPolicyCallback flagged false.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;

public final class SplashLoadingListener implements StepProcessor.IPreCheckLoading {
    public final SplashActivity activity;

    public SplashLoadingListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        if (FkManager.canGotoStartLoading()) {
            SplashActivity splashActivity = this.activity;
            splashActivity.startProgressAnimation();
            return;
        }
        SplashActivity splashActivity2 = this.activity;
        AppHelpers.showPolicyDialog(splashActivity2, new SplashPolicyCallback(splashActivity2, false));
    }

    @Override
    public final void onProgress(int progress) {
        this.activity.updateProgress(progress);
    }
}
