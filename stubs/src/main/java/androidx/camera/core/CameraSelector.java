// Stand-in for CameraX's CameraSelector (androidx.camera:camera-core), which the registry here does not serve.
package androidx.camera.core;

import android.hardware.camera2.CameraMetadata;

/**
 * Picks a camera by the way its lens faces.
 */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(CameraMetadata.LENS_FACING_BACK);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** The camera2 LENS_FACING value a camera must have. */
    public int getLensFacing() {
        // Returns a plain int here; CameraX returns a nullable Integer.
        return lensFacing;
    }
}
