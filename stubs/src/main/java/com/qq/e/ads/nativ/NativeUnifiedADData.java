// Stand-in for Tencent GDT SDK (com.qq.e): ad object type named by the GroMore GDT adapter bridge.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
