// Stand-in for CameraX's AudioSource (androidx.camera:camera-video): only imported, never used.
package androidx.camera.video.internal.audio;

/**
 * The microphone feed of a recording.
 */
public final class AudioSource {
}
