// Stand-in for Tencent GDT SDK (com.qq.e): listener type named by the GroMore GDT adapter bridge.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADClicked();

    void onADExposed();

    void onADError(AdError error);

    void onADStatusChanged();
}
