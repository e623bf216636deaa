package com.brivatec.gremorelib.feedevent;

import java.util.List;

/**
 * Revenue-triggered events of the server config.
 */
public class FeedAsConfig {
    public List<FeedAsEvent> event_list;

    public boolean isValid() {
        return event_list != null && !event_list.isEmpty();
    }
}
