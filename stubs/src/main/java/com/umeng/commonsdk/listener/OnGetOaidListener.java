// Stand-in for UMeng common SDK (com.umeng.commonsdk): OAID answer.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
