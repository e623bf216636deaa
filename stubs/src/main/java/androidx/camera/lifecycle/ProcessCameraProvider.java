// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle): the camera is a device, found through CameraManager.
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Binds use cases to a camera of the device. Like CameraX's initialisation, the provider future
 * fails when the device has no camera.
 */
public final class ProcessCameraProvider {
    private final CameraManager cameraManager;

    private ProcessCameraProvider(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (manager == null || manager.getCameraIdList().length == 0) {
                return Futures.immediateFailedFuture(new IllegalStateException("No camera on this device"));
            }
        } catch (CameraAccessException e) {
            return Futures.immediateFailedFuture(e);
        }
        return Futures.immediateFuture(new ProcessCameraProvider(manager));
    }

    /** Binds to the first camera the selector accepts; throws when there is none. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        // Unlike CameraX, the owner and use cases are ignored: nothing is bound, opened or tied to
        // the lifecycle, and the returned camera only switches the torch of the matching id
        // through CameraManager.setTorchMode.
        try {
            for (String id : cameraManager.getCameraIdList()) {
                Integer facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == selector.getLensFacing()) {
                    return () -> torch -> {
                        try {
                            cameraManager.setTorchMode(id, torch);
                            return Futures.immediateVoidFuture();
                        } catch (CameraAccessException e) {
                            return Futures.immediateFailedFuture(e);
                        }
                    };
                }
            }
        } catch (CameraAccessException e) {
            throw new IllegalArgumentException("Camera unavailable", e);
        }
        throw new IllegalArgumentException("No available camera can be found");
    }
}
