/*
 * Runs when a reward ad for picking a scan image from the album ends. It shows a hint toast and
 * turns off StepProcessor's splash awakening. It then launches the activity's pickImageLauncher
 * for images only, and the picked result goes back to the scan activity.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

public final class ScanAlbumRewardCallback implements IOutRewardCallback {
    public final ScanActivity activity;

    public ScanAlbumRewardCallback(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override // com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback
    public final void onRewardEnd() {
        ScanActivity scanActivity = this.activity;
        AppHelpers.showToast(scanActivity, scanActivity.getString(R.string.scan_album_hint));
        // The flag is cleared before the picker launches, so it is already false when the picker
        // covers the app.
        StepProcessor.setCanAwakeSplash(false);
        scanActivity.pickImageLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }
}
