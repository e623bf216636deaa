/*
 * One class serves two callback roles. kind is stored but never read, so every call is handled the
 * same way whatever kind was given.
 */
package fkcallback;

import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.DebugPrint;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import fkapi.ResultCallback;

/**
 * kind 0: the risk config arrived (kept for the next start, then the ad level is worked out
 * again); kind 8: UMeng's OAID answer.
 */
public final class FkCallbacks implements ResultCallback, OnGetOaidListener {
    public final int kind;

    public FkCallbacks() {
        this(0);
    }

    public FkCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object data) {
        // The cast assumes the request was the risk-config one; any other body type throws
        // ClassCastException.
        FkInfoConfig config = (FkInfoConfig) data;
        // The config is saved as JSON under risk_config before the in-memory copy is replaced, and
        // the cached config is cleared before the ad level is updated.
        SPUtils.getInstance().put("risk_config", new Gson().toJson(config));
        FkManager.sRiskConfig = config;
        FkManager.curConfigCache = null;
        FkManager.updateAdOpenLevel(true);
    }

    @Override
    public void onError(String message) {
        DebugPrint.d("AdjustProcess", "risk config: " + message);
    }

    @Override
    public void onGetOaid(String oaid) {
        // The OAID is tagged with GET_OAID_FROM_UM so FkManager can tell which source answered.
        FkManager.setOriginOaidAndStartAdjustTask(oaid, FkManager.GET_OAID_FROM_UM);
    }
}
