// Stand-in for Tencent GDT SDK (com.qq.e): listener type named by the GroMore GDT adapter bridge.
package com.qq.e.ads.nativ;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List ads);
}
