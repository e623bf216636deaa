package com.brivatec.gremorelib.outmanager.listener;

/**
 * Runs the action a reward ad gates, once the ad flow has ended.
 */
public interface IOutRewardCallback {
    void onRewardEnd();
}
