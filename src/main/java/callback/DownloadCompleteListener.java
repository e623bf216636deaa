/*
 * Single-method callback with no arguments; implementers learn only that a download finished.
 */
package callback;

/**
 * Told by web.DownloadObserver when the system download manager reports a finished download.
 */
public interface DownloadCompleteListener {
    void onDownloadComplete();
}
