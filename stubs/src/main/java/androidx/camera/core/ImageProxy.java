// Stand-in for CameraX's ImageProxy (androidx.camera:camera-core), which the registry here does not serve.
package androidx.camera.core;

import android.media.Image;

/**
 * One camera frame handed to an analyzer; it must be closed before the next one comes.
 */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    Image getImage();

    ImageInfo getImageInfo();
}
