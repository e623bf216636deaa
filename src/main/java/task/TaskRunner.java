/*
 * Holds one Handler bound to the main Looper, created when the class loads; anything posted to it
 * runs on the main thread.
 */
package task;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands results of background threads back to the main thread.
 */
public final class TaskRunner {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskRunner() {
    }
}
