// Stand-in for Tencent GDT SDK (com.qq.e): listener type named by the GroMore GDT adapter bridge.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onADExpose();

    void onReward(Map extra);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
