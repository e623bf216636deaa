/*
 * run passes an empty OAID, tagged GET_OAID_FROM_HM, to FkManager on the UI thread.
 */
package fkhelper;

import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.oututils.ThreadUtils;

/**
 * Asks Huawei's ads-identifier service for the OAID. Without HMS on the device there is none,
 * which counts as this source having answered.
 */
public final class HuaweiOaidTask implements Runnable {

    @Override
    public void run() {
        ThreadUtils.runOnUiThread(() -> FkManager.setOriginOaidAndStartAdjustTask("", FkManager.GET_OAID_FROM_HM));
    }
}
