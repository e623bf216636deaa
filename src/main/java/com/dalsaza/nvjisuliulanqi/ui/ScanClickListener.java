package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;

/**
 * Click handler for ScanActivity. Action 0 closes the screen, 1 shows a reward ad before album
 * picking, and any other value toggles the torch.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final int action;
    public final ScanActivity activity;

    public ScanClickListener(ScanActivity scanActivity, int action) {
        this.action = action;
        this.activity = scanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ScanActivity scanActivity = this.activity;
        switch (i) {
            case 0:
                scanActivity.finish();
                return;
            case 1:
                scanActivity.getClass();
                OutRewardAdProcessor.showRewardAd(scanActivity, "scan_album", new ScanAlbumRewardCallback(scanActivity));
                return;
            default:
                // The torch state is flipped first so the torch
                // and button alpha both follow the new value: fully opaque when on, half
                // transparent when off.
                scanActivity.torchOn = !scanActivity.torchOn;
                scanActivity.camera.getCameraControl().enableTorch(scanActivity.torchOn);
                scanActivity.binding.btnTorch.setAlpha(scanActivity.torchOn ? 1.0f : 0.5f);
                return;
        }
    }
}
