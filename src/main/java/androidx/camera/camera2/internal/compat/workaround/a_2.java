package androidx.camera.camera2.internal.compat.workaround;

import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o2_2;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.AdComplaintActivity;
import com.dalsaza.nvjisuliulanqi.ui.MediaViewerActivity;
import com.dalsaza.nvjisuliulanqi.ui.ScanActivity;

import callbacks.ActivityCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.json.JSONObject;

/**
 * Stands in for many single-method callbacks; b is the captured object and a picks which call runs
 * where an interface serves more than one kind.
 */
public final class a_2 implements ActivityResultCallback, ActivityCallback, OnCompleteListener {
    /**
     * Each method dispatches on a and sends every unlisted value to its default branch, so b must
     * have the type that branch casts to.
     */
    public final int a;
    public final Object b;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }







    @Override
    public final void onActivityResult(Object value) {
        AdComplaintActivity activity = (AdComplaintActivity) this.b;
        Uri uri = (Uri) value;
        int flag = AdComplaintActivity.FLAG;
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
        long total = size;
        // selectedSizes holds boxed Longs, one per entry in selectedUris.
        for (Object existing : sizes) {
            total += (Long) existing;
        }
        // Reject the file when the combined size exceeds 5 MB
        if (size > 0L && total > 5242880L) {
            o2_2.r0(activity, activity.getString(R.string.toast_ad_max_size));
        } else {
            // The URI and its size are appended together so both lists stay aligned by index.
            activity.selectedUris.add(uri);
            sizes.add(Long.valueOf(size));
            activity.refreshAttachmentList();
            activity.updateAttachmentCount();
        }
    }


    @Override
    public final void onComplete(Task imageResult) {
        ImageProxy imageProxy = (ImageProxy) this.b;
        int flag = ScanActivity.FLAG;
        // The frame is released once the scan result arrives, so the camera can deliver the next
        // analysis frame.
        imageProxy.close();
    }




    @Override
    public final void onResult(boolean done, List items, List otherItems) {
        // The callback runs b whatever the result lists hold.
        Runnable runnable = (Runnable) this.b;
        int noValue = MediaViewerActivity.NO_VALUE;
        Objects.toString(items);
        Objects.toString(otherItems);
        runnable.run();
    }


}
