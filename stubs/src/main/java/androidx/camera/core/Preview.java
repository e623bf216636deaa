// Stand-in for CameraX's Preview (androidx.camera:camera-core), which the registry here does not serve.
package androidx.camera.core;

/**
 * Shows the camera picture on the surface a PreviewView gives.
 */
public final class Preview extends UseCase {
    /** Gives the surface the preview draws on. */
    public interface SurfaceProvider {
    }

    public SurfaceProvider surfaceProvider;

    /**
     * Only stores it; CameraX requests a surface from it.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
