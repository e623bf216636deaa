/*
 * Any message posted to this handler, whatever its what or data, runs
 * FkManager.executeQueryTask(false) on the looper given to the constructor.
 */
package fkhelper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * Runs the delayed repeat of the attribution query.
 */
public final class AdjustHandler extends Handler {

    public AdjustHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        FkManager.executeQueryTask(false);
    }
}
