// Stand-in for Tencent GDT SDK (com.qq.e): listener type named by the GroMore GDT adapter bridge.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADLeftApplication();
}
