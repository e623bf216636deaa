// Stand-in for CameraX's PreviewView (androidx.camera:camera-view), which the registry here does not serve.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

/**
 * The view a camera preview is shown in.
 */
public final class PreviewView extends FrameLayout {
    /**
     * Empty provider: unlike CameraX, no surface is made and nothing shows.
     */
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
