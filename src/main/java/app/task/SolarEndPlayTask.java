/*
 * Runnable that routes a stored SEAppEndPlayModel to one of two static calls according to the
 * integer code given to the constructor.
 */
package app.task;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

public final class SolarEndPlayTask implements Runnable {
    public final int code;
    public final SEAppEndPlayModel model;

    public SolarEndPlayTask(SEAppEndPlayModel model, int code) {
        this.code = code;
        this.model = model;
    }

    @Override
    public final void run() {
        // Code 0 calls SolarEngineManager.P and returns; every other code, for example 2, ends at
        // SolarEngineSDKAdapter.c.
        switch (this.code) {
            case 0: {
                SolarEngineManager.P(this.model);
                return;
            }
        }
        SolarEngineSDKAdapter.c(this.model);
    }
}
