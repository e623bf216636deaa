/*
 * Runnable that sends a stored SEAppGameInitInfoModel to one of two static calls, selected by the
 * integer code given to the constructor.
 */
package app.task;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

public final class SolarGameInitTask implements Runnable {
    public final int code;
    public final SEAppGameInitInfoModel model;

    public SolarGameInitTask(SEAppGameInitInfoModel model, int code) {
        this.code = code;
        this.model = model;
    }

    @Override
    public final void run() {
        // Code 0 goes to SolarEngineManager.p; any other value, such as 1 or -1, falls through to
        // SolarEngineSDKAdapter.e.
        switch (this.code) {
            case 0: {
                SolarEngineManager.p(this.model);
                return;
            }
        }
        SolarEngineSDKAdapter.e(this.model);
    }
}
