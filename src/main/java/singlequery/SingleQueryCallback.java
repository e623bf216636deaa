/*
 * A result replaces the shared current AdjustBean in FkManager and then recomputes the ad open
 * level; an error is only logged and leaves the previous bean in place.
 */
package singlequery;

import com.brivatec.gremorelib.fk.bean.AdjustBean;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.DebugPrint;

import fkapi.ResultCallback;

/**
 * Attribution answer of the query made before an ad show.
 */
public final class SingleQueryCallback implements ResultCallback {
    public final int kind;

    public SingleQueryCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object data) {
        // The cast assumes the result object is an AdjustBean; any other type throws
        // ClassCastException here, before the open level is updated.
        FkManager.sCurrentAdjustBean = (AdjustBean) data;
        FkManager.updateAdOpenLevel(false);
    }

    @Override
    public void onError(String message) {
        DebugPrint.d("AdjustProcess", "single query: " + message);
    }
}
