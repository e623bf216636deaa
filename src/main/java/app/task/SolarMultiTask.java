/*
 * Runnable that holds an integer code and two untyped arguments, casts them to the types that code
 * expects, and does one screen action: deleting a bookmark or download and refreshing its list,
 * decoding a picked image for barcode scanning, binding the camera once its provider is ready, or
 * passing scanned text on. Each code must be paired with matching argument types, or the cast
 * throws ClassCastException at run time.
 */
package app.task;

import android.net.Uri;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;
import com.dalsaza.nvjisuliulanqi.ui.BookmarksActivity;
import com.dalsaza.nvjisuliulanqi.ui.DownloadsActivity;
import com.dalsaza.nvjisuliulanqi.ui.ScanActivity;
import com.dalsaza.nvjisuliulanqi.ui.ScanResultCallback;

import app.download.DataRepository;

import java.util.concurrent.Future;


public final class SolarMultiTask implements Runnable {
    public final int code;
    /**
     * Holds the activity for codes 21 to 24 and the scanned String for any other code; second
     * holds the matching other argument.
     */
    public final Object first;
    public final Object second;

    public SolarMultiTask(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 21: {
                BookmarksActivity bookmarksActivity = (BookmarksActivity)this.first;
                BookmarkEntity bookmarkEntity = (BookmarkEntity)this.second;
                ((NovaDatabase) DataRepository.getInstance().database).bookmarkDao().delete(bookmarkEntity);
                bookmarksActivity.reloadBookmarks();
                AppHelpers.showToast(bookmarksActivity, bookmarksActivity.getString(R.string.toast_removed));
                return;
            }
            case 22: {
                DownloadsActivity downloadsActivity = (DownloadsActivity)this.first;
                DownloadEntity downloadEntity = (DownloadEntity)this.second;
                DataRepository.getInstance().deleteDownload(downloadEntity);
                downloadsActivity.loadDownloads();
                AppHelpers.showToast(downloadsActivity, downloadsActivity.getString(R.string.toast_deleted));
                return;
            }
            case 23: {
                ScanActivity scanActivity = (ScanActivity)this.first;
                Uri uri = (Uri)this.second;
                InputImage image;
                // If the image at the Uri cannot be read, the error goes through a Runnable posted
                // to the UI thread and no scan starts.
                try {
                    image = InputImage.fromFilePath(scanActivity, uri);
                } catch (Exception e) {
                    scanActivity.runOnUiThread(new ScanErrorRunnable(scanActivity, 17));
                    return;
                }
                Task resultTask = scanActivity.barcodeScanner.process(image);
                ScanResultCallback successCallback = new ScanResultCallback(scanActivity, 1);
                // Both listeners run on the main thread, so the callbacks may touch the activity's
                // views; ScanResultCallback values 1 and 2 separate success from failure.
                java.util.concurrent.Executor executor = TaskExecutors.MAIN_THREAD;
                resultTask.addOnSuccessListener(executor, successCallback);
                resultTask.addOnFailureListener(executor, new ScanResultCallback(scanActivity, 2));
                return;
            }
            case 24: {
                ScanActivity scanActivity = (ScanActivity)this.first;
                Future future = (ListenableFuture)this.second;
                try {
                    // get blocks until the future completes; a failed or interrupted wait, or a
                    // result that is not a ProcessCameraProvider, shows the toast instead.
                    scanActivity.bindCamera((ProcessCameraProvider) future.get());
                } catch (Exception e) {
                    AppHelpers.showToast(scanActivity, scanActivity.getString(R.string.scan_camera_unavailable));
                }
                return;
            }
        }
        // Roles swap here: second is the ScanActivity and first the String, as the String
        // constructor below stores them.
        ScanActivity scanActivity = (ScanActivity)this.second;
        String scannedText = (String)this.first;
        scanActivity.handleScanResult(scannedText);
    }

    /**
     * Takes the text as the third argument but stores it in first, matching the fall-through case
     * that reads first as the text.
     */
    public SolarMultiTask(int code, Object second, String first) {
        this.code = code;
        this.second = second;
        this.first = first;
    }
}
