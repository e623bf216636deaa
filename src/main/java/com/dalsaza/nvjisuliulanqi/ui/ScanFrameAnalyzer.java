/*
 * CameraX analyzer that feeds live camera frames to the activity's barcode scanner until
 * resultDelivered is set. A frame is closed at once when a result was already delivered or the
 * frame holds no Image. Otherwise it is closed by the ResultDispatcher completion listener once
 * the scan task finishes. CameraX sends no further frames to the analyzer until the current
 * ImageProxy is closed.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.media.Image;

import androidx.camera.camera2.internal.compat.workaround.ResultDispatcher;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.common.InputImage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class ScanFrameAnalyzer implements ImageAnalysis.Analyzer {
    public final ScanActivity activity;

    public ScanFrameAnalyzer(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        ScanActivity scanActivity = this.activity;
        if (scanActivity.resultDelivered.get()) {
            imageProxy.close();
            return;
        }
        Image image = imageProxy.getImage();
        if (image == null) {
            imageProxy.close();
        } else {
            // The frame's rotation is passed along, so ML Kit reads the image upright.
            Task scanResultTask = (Task) scanActivity.barcodeScanner.process(InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees()));
            // Successful results go to ScanResultCallback code 3 on the main thread; no failure
            // listener is added, so a failed frame produces no message.
            scanResultTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ScanResultCallback(scanActivity, 3));
            // Release the frame once processing has finished
            scanResultTask.addOnCompleteListener(new ResultDispatcher(imageProxy));
        }
    }
}
