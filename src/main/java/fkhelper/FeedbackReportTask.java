/*
 * run reports the event's English name and the stored JSON parameters through
 * FkManager.reportTrackLog. kind is kept but never read, so both sources report the same way.
 */
package fkhelper;

import com.brivatec.gremorelib.feedevent.FeedAsEvent;
import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * Reports a triggered revenue event (kind 0 from the event check, 1 from an ad show).
 */
public final class FeedbackReportTask implements Runnable {
    public final FeedAsEvent event;
    public final String paramJson;
    public final int kind;

    public FeedbackReportTask(FeedAsEvent event, String paramJson, int kind) {
        this.event = event;
        this.paramJson = paramJson;
        this.kind = kind;
    }

    @Override
    public void run() {
        FkManager.reportTrackLog(event.event_english_name, paramJson);
    }
}
