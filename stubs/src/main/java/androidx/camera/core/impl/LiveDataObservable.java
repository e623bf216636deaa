// Stand-in for CameraX's LiveDataObservable (androidx.camera:camera-core): only imported, never used.
package androidx.camera.core.impl;

/**
 * A value observed through LiveData.
 */
public final class LiveDataObservable {
}
