package app.task;

/**
 * Deferred actions of the app's screens (confirmed clears, the file a viewer opens, end of an
 * animation): kind picks the branch, host is the screen or fragment that posted it.
 */
public final class ScanErrorRunnable implements Runnable {
    public final Object host;
    public final int kind;

    public ScanErrorRunnable(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                break;
        }
    }
}
