// Stand-in for CameraX's UseCase (androidx.camera:camera-core), which the registry here does not serve.
package androidx.camera.core;

/**
 * A job a bound camera does: show a preview or hand frames to an analyzer.
 */
public abstract class UseCase {
}
