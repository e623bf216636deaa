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

import tasks.ImageResult;
import tasks.ResultListener;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o2_2;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.common.collect.p0;
import com.reyun.plugin.oaid.OAIDException;
import com.reyun.plugin.oaid.impl.CoolpadImpl;
import com.reyun.plugin.oaid.impl.OAIDService;
import com.reyun.plugin.oaid.impl.OppoExtImpl;
import com.reyun.plugin.oaid.impl.OppoImpl;
import com.reyun.solar.engine.core.DependencyProxyListener;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.identifier.ipv6.IPV6Manager;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.RequestQueue;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.setting.SettingManager;
import com.reyun.solar.engine.utils.SolarEngineTimer;
import com.dalsaza.nvjisuliulanqi.R$string;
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
public final class a_2 implements CallbackToFutureAdapter.Resolver, InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter, androidx.media3.common.util.Consumer, AccessibilityViewCommand, CanvasCompat.CanvasOperation, OAIDService.RemoteCaller, DependencyProxyListener, SolarEngineTimer.TimerListener, RequestQueue.RequestFilter, Response.Listener, ActivityResultCallback, ActivityCallback, ResultListener, EventListener.Factory {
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
    public final void accept(Object value) {
        // Only kind 13 goes to SubtitleExtractor; any other kind casts b to p0.
        switch (this.a) {
            case 13:
                SubtitleExtractor.a((SubtitleExtractor) this.b, (CuesWithTiming) value);
                break;
            default:
                ((p0) this.b).R0((CuesWithTiming) value);
                break;
        }
    }

    @Override
    public final boolean apply(Request request) {
        return RequestQueue.a(this.b, request);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int kind = this.a;
        Object target = this.b;
        // Kinds 0 to 2 are listed; every other kind treats b as an AudioSource.
        switch (kind) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) target, completer);
            case 1:
                return CameraRepository.a((CameraRepository) target, completer);
            case 2:
                return LiveDataObservable.d((LiveDataObservable) target, completer);
            default:
                return AudioSource.c((AudioSource) target, completer);
        }
    }

    @Override
    public final String callRemoteInterface(IBinder iBinder) throws RemoteException, OAIDException {
        int kind = this.a;
        Object target = this.b;
        // Kinds 18 and 19 are listed; any other kind treats b as an OppoImpl.
        switch (kind) {
            case 18:
                return CoolpadImpl.a((CoolpadImpl) target, iBinder);
            case 19:
                return OppoExtImpl.b((OppoExtImpl) target, iBinder);
            default:
                return OppoImpl.a((OppoImpl) target, iBinder);
        }
    }

    @Override
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports) {
        return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) this.b, rendererIndex, trackGroup, formatSupports);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.b, definition);
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.a;
        Object target = this.b;
        // Kind 6 expects b to be Tracks; every other kind expects MediaMetadata.
        switch (kind) {
            case 6:
                SimpleBasePlayer.h0((Tracks) target, (Player.Listener) listener);
                break;
            default:
                SimpleBasePlayer.f0((MediaMetadata) target, (Player.Listener) listener);
                break;
        }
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
            o2_2.r0(activity, activity.getString(R$string.toast_ad_max_size));
        } else {
            // The URI and its size are appended together so both lists stay aligned by index.
            activity.selectedUris.add(uri);
            sizes.add(Long.valueOf(size));
            activity.refreshAttachmentList();
            activity.updateAttachmentCount();
        }
    }

    @Override
    public final void onCancel() {
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.b);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        return InputConnectionCompat.a((View) this.b, inputContentInfoCompat, flags, bundle);
    }

    @Override
    public final void onComplete(ImageResult imageResult) {
        ImageProxy imageProxy = (ImageProxy) this.b;
        int flag = ScanActivity.FLAG;
        // The frame is released once the scan result arrives, so the camera can deliver the next
        // analysis frame.
        imageProxy.close();
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.b, display);
    }

    @Override
    public final void onDependencyChange(ConcurrentHashMap concurrentHashMap) {
        SolarEngine.d((SolarEngine) this.b, concurrentHashMap);
    }

    @Override
    public final void onResponse(Object response, Request request) {
        SettingManager.a((SettingManager) this.b, (JSONObject) response, request);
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

    @Override
    public final void onTimer(String str) {
        IPV6Manager.a((IPV6Manager) this.b, str);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.b, view, commandArguments);
    }

    @Override
    public final void run(Canvas canvas) {
        // Kind 16 draws through MaskableFrameLayout; every other kind treats b as a
        // NavigationView.
        switch (this.a) {
            case 16:
                MaskableFrameLayout.a((MaskableFrameLayout) this.b, canvas);
                break;
            default:
                NavigationView.a((NavigationView) this.b, canvas);
                break;
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Maps a time in microseconds to the FLAC sample number that the binary search compares
        // against.
        return ((FlacStreamMetadata) this.b).getSampleNumber(timeUs);
    }

    @Override
    public final EventListener create(Call call) {
        return Util.a((EventListener) this.b, call);
    }

    @Override
    public final void invoke(Object listener, FlagSet flagSet) {
        SimpleBasePlayer.Y((SimpleBasePlayer) this.b, (Player.Listener) listener, flagSet);
    }
}
