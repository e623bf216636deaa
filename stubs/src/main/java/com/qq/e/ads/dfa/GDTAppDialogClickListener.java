// Stand-in for Tencent GDT SDK (com.qq.e): listener type named by the GroMore GDT adapter bridge.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int code);
}
