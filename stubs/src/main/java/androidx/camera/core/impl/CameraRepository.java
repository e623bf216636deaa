// Stand-in for CameraX's CameraRepository (androidx.camera:camera-core): only imported, never used.
package androidx.camera.core.impl;

/**
 * The cameras CameraX knows.
 */
public final class CameraRepository {
}
