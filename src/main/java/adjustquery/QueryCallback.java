/*
 * Handles the answer of an attribution query. A result is stored as the current AdjustBean and the
 * ad level is recomputed. Each error bumps a static counter and, unless the task was cancelled,
 * posts a delayed retry message of this instance's kind to the main handler.
 */
package adjustquery;

import com.brivatec.gremorelib.fk.bean.AdjustBean;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.DebugPrint;

import fkapi.ResultCallback;

/**
 * Attribution answer after the risk start: the answer sets the ad level; a failed query is
 * repeated RETRY_MS later, at most MAX_TRIES times in all.
 */
public final class QueryCallback implements ResultCallback {
    public static final int MAX_TRIES = 3;
    public static final long RETRY_MS = 5000L;
    /**
     * Static, so the count is shared by every instance and spans retries; a success resets it to
     * 0.
     */
    public static int tries;

    public final boolean showTip;
    public final int kind;

    public QueryCallback(boolean showTip, int kind) {
        this.showTip = showTip;
        this.kind = kind;
    }

    @Override
    public void onResult(Object data) {
        tries = 0;
        FkManager.sCurrentAdjustBean = (AdjustBean) data;
        FkManager.updateAdOpenLevel(true);
    }

    @Override
    public void onError(String message) {
        DebugPrint.d("AdjustProcess", "adjust query: " + message);
        // Pre-increment: the first error gives 1 and the second 2, so both retry. The third gives
        // 3, which is not below 3, so one query plus two retries is the limit.
        if (++tries < MAX_TRIES && !FkManager.adjustTaskCancelled) {
            FkManager.mainHandler.sendEmptyMessageDelayed(kind, RETRY_MS);
        }
    }
}
