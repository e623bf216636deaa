/*
 * Callback shared by scanning from picked images and scanning live frames, with the branch chosen
 * by action code. As an activity result callback, it runs SolarMultiTask code 23 on the analysis
 * executor with the picked image Uri. A null Uri, which the picker returns on cancel, does
 * nothing. Any failure shows the no-code toast. On success, code 1 shows the result dialog or the
 * no-code toast, while other codes, such as 3 from the live analyzer, hand the value to
 * SolarMultiTask code 25 on the UI thread.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;

import java.util.List;

import app.task.SolarMultiTask;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ScanResultCallback implements ActivityResultCallback, OnFailureListener, OnSuccessListener {
    public final int action;
    public final ScanActivity activity;

    public ScanResultCallback(ScanActivity scanActivity, int action) {
        this.action = action;
        this.activity = scanActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        ScanActivity scanActivity = this.activity;
        if (uri != null) {
            // The work on the picked Uri runs on analysisExecutor, not on the thread that delivers
            // the result.
            scanActivity.analysisExecutor.execute(new SolarMultiTask(23, scanActivity, uri));
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        ScanActivity scanActivity = this.activity;
        AppHelpers.showToast(scanActivity, scanActivity.getString(R.string.scan_no_code));
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.action) {
            case 1:
                List barcodes = (List) obj;
                ScanActivity scanActivity = this.activity;
                scanActivity.getClass();
                // firstBarcodeValue returns null when no barcode in the list gives a value, and
                // both success branches test for that null.
                String firstBarcodeValue = ScanActivity.firstBarcodeValue(barcodes);
                if (firstBarcodeValue != null) {
                    scanActivity.showResultDialog(firstBarcodeValue);
                    return;
                } else {
                    // For a picked image, an empty result is reported to the user, because no
                    // further frames will follow.
                    AppHelpers.showToast(scanActivity, scanActivity.getString(R.string.scan_no_code));
                    return;
                }
            default:
                List barcodes2 = (List) obj;
                ScanActivity scanActivity2 = this.activity;
                scanActivity2.getClass();
                String firstBarcodeValue2 = ScanActivity.firstBarcodeValue(barcodes2);
                if (firstBarcodeValue2 != null) {
                    // runOnUiThread runs the task at once if the call is already on the UI thread,
                    // and posts it there otherwise.
                    scanActivity2.runOnUiThread(new SolarMultiTask(25, scanActivity2, firstBarcodeValue2));
                    return;
                }
                return;
        }
    }
}
