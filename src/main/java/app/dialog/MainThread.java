/*
 * Holds one Handler bound to the main looper, created when the class loads, so anything posted to
 * it runs on the UI thread.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThread {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
