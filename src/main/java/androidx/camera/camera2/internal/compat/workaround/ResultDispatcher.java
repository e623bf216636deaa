/*
 * Routes three unrelated callbacks through one class, choosing the target's type by the method
 * called. A picked attachment goes to AdComplaintActivity, a finished scan task releases its
 * camera frame, and a permission answer runs a Runnable. A target of the wrong type throws
 * ClassCastException only when that callback fires.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.AdComplaintActivity;

import callbacks.ActivityCallback;

import java.util.ArrayList;
import java.util.List;



/**
 * Stands in for three single-method callbacks, each on its own interface; target is the captured
 * object, so it must have the type that the called method casts it to.
 */
public final class ResultDispatcher implements ActivityResultCallback, ActivityCallback, OnCompleteListener {
    public final Object target;

    public ResultDispatcher(Object target) {
        this.target = target;
    }







    @Override
    public final void onActivityResult(Object value) {
        // Only the Uri is read from the result. The activity supplies the content resolver and the
        // two parallel lists.
        AdComplaintActivity activity = (AdComplaintActivity) this.target;
        Uri uri = (Uri) value;
        // A cancelled picker delivers null and leaves the selection unchanged.
        if (uri == null) {
            return;
        }
        // Read the picked file's size; unknown or failing lookups count as 0
        long size = 0L;
        // The cursor is closed by try-with-resources, and query may return null.
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the provider has no "_size" column.
                int columnIndex = cursor.getColumnIndex("_size");
                if (columnIndex >= 0 && !cursor.isNull(columnIndex)) {
                    size = cursor.getLong(columnIndex);
                }
            }
        } catch (Exception e) {
            // A failed lookup counts the file as size 0.
            size = 0L;
        }
        ArrayList sizes = activity.selectedSizes;
        // The running total starts with the new file's size, so the limit applies to the set as it
        // would be after adding it.
        long total = size;
        // selectedSizes holds boxed Longs, one per entry in selectedUris.
        for (Object existing : sizes) {
            total += (Long) existing;
        }
        // Reject the file when the combined size exceeds 5 MB
        if (size > 0L && total > 5242880L) {
            AppHelpers.showToast(activity, activity.getString(R.string.toast_ad_max_size));
        } else {
            // The URI and its size are appended together so both lists stay aligned by index.
            activity.selectedUris.add(uri);
            sizes.add(Long.valueOf(size));
            // Both UI updates run only when a file is accepted; a refused file changes neither
            // list.
            activity.refreshAttachmentList();
            activity.updateAttachmentCount();
        }
    }


    @Override
    public final void onComplete(Task imageResult) {
        // The frame is closed whether the task succeeded or failed, because the task's result is
        // not read.
        ImageProxy imageProxy = (ImageProxy) this.target;
        // The frame is released once the scan result arrives, so the camera can deliver the next
        // analysis frame.
        imageProxy.close();
    }




    @Override
    public final void onResult(boolean done, List items, List otherItems) {
        // The callback runs target whatever the result lists hold.
        Runnable runnable = (Runnable) this.target;
        runnable.run();
    }


}
