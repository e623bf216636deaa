package com.google.common.util.concurrent;

import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * Kind 1: starts the risk flow on the main thread.
 */
public final class t implements Runnable {
    public final int kind;

    public t(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        FkManager.startRiskInit();
    }
}
