// Stand-in for CameraX's CameraControl (androidx.camera:camera-core), which the registry here does not serve.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Controls of a bound camera.
 */
public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
