package com.google.common.util.concurrent;

import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * Starts the risk flow on the main thread.
 */
public final class RiskInitRunnable implements Runnable {
    public final int kind;

    public RiskInitRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        FkManager.startRiskInit();
    }
}
