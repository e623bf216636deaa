/*
 * Wraps FkManager.startRiskInit in a Runnable so it can be posted and run later.
 */
package com.google.common.util.concurrent;

import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * Starts the risk flow on the main thread.
 */
public final class RiskInitRunnable implements Runnable {
    @Override
    public void run() {
        FkManager.startRiskInit();
    }
}
