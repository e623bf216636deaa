/*
 * Implements several listener interfaces in one class, so one object can serve as reward,
 * permission, cancel and dislike callback, with id and target chosen at construction. onShow,
 * onSelected and onCancel's default branch empty and hide a FrameLayout target. onRewardEnd opens
 * the search overlay for a HomeFragment target. The permission path expects a target that is
 * itself a MultiCallback wrapping a ScanActivity, and the one-argument constructor builds that
 * wrapper with id 1.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.google.common.util.concurrent.ListenableFuture;
import com.dalsaza.nvjisuliulanqi.R;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

import java.util.List;

import callback.ActivityCallback;
import popup.CancelListener;
import popup.PermissionCallback;
import app.task.SolarMultiTask;

/**
 * Only onCancel switches on id. The other callbacks assume a fixed type for target, so each
 * instance may only be registered where that type matches.
 */
public final class MultiCallback implements IOutRewardCallback, ActivityCallback, PermissionCallback, CancelListener, TTAdDislike.DislikeInteractionCallback {
    /**
     * Read only by onCancel: 3 does nothing, 4 handles a permission cancel, and any other value
     * clears the container.
     */
    public final int id;
    public final Object target;

    /**
     * Wraps another MultiCallback whose own target should be the ScanActivity that onResult and
     * onCancel case 4 reach through two casts.
     */
    public MultiCallback(MultiCallback target) {
        this.id = 1;
        this.target = target;
    }

    public MultiCallback(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 3:
                break;
            case 4:
                // In case 4, target must be a MultiCallback whose target is a ScanActivity. A
                // cancel shows the scan-permission toast and closes the scanner. A null target
                // skips this.
                PermissionCallback permissionCallback = (PermissionCallback) obj;
                if (permissionCallback != null) {
                    ScanActivity scanActivity = (ScanActivity) ((MultiCallback) permissionCallback).target;
                    AppHelpers.showToast(scanActivity, scanActivity.getString(R.string.scan_perm_denied));
                    scanActivity.finish();
                }
                break;
            // Any other id treats target as an ad container, emptying it and hiding it.
            default:
                ((FrameLayout) obj).removeAllViews();
                ((FrameLayout) obj).setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onResult(boolean allGranted, List granted, List denied) {
        Object obj = this.target;
        if (!allGranted) {
            // Unless every permission is granted the scanner does not start; it shows a toast and
            // finishes.
            ScanActivity scanActivity = (ScanActivity) ((MultiCallback) obj).target;
            AppHelpers.showToast(scanActivity, scanActivity.getString(R.string.scan_perm_denied));
            scanActivity.finish();
            return;
        }
        ScanActivity scanActivity2 = (ScanActivity) ((MultiCallback) obj).target;
        // The camera provider arrives asynchronously. The SolarMultiTask with code 24 runs on the
        // main executor once the future completes.
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(scanActivity2);
        cameraProviderFuture.addListener(new SolarMultiTask(24, scanActivity2, cameraProviderFuture), ContextCompat.getMainExecutor(scanActivity2));
    }

    @Override
    public final void onRewardEnd() {
        Object obj = this.target;
        // listener is cast to MainActivity. When it is null the reward ends without opening the
        // overlay.
        if (((HomeFragment) obj).listener != null) {
            ((MainActivity) ((HomeFragment) obj).listener).showSearchOverlay();
        }
    }

    @Override
    public final void onSelected(int i, String label, boolean z) {
        // The arguments are ignored: any pick empties and hides the target container.
        Object obj = this.target;
        ((FrameLayout) obj).removeAllViews();
        ((FrameLayout) obj).setVisibility(View.GONE);
    }

    @Override
    public final void onShow() {
        // Showing clears and hides the container in the same way as a dislike pick.
        Object obj = this.target;
        ((FrameLayout) obj).removeAllViews();
        ((FrameLayout) obj).setVisibility(View.GONE);
    }
}
