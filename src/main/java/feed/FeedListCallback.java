/*
 * The list is a raw List, so whoever implements this casts its elements.
 */
package feed;

import java.util.List;

/**
 * Receives a loaded start-page feed on the main thread.
 */
public interface FeedListCallback {
    void onListLoaded(List list);
}
