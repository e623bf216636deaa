// Stand-in for CameraX's Camera (androidx.camera:camera-core), which the registry here does not serve.
package androidx.camera.core;

/**
 * A camera bound to a lifecycle.
 */
public interface Camera {
    /**
     * CameraX's Camera also offers getCameraInfo, which this stub lacks.
     */
    CameraControl getCameraControl();
}
