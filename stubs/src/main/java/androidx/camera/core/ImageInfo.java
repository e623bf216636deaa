// Stand-in for CameraX's ImageInfo (androidx.camera:camera-core), which the registry here does not serve.
package androidx.camera.core;

/**
 * Facts about one camera frame.
 */
public interface ImageInfo {
    int getRotationDegrees();
}
