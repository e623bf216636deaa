/*
 * Runnable that passes a stored SEAppAdShowEndModel to one of two static calls, chosen by the
 * integer code set at construction.
 */
package app.task;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppAdShowEndModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

public final class SolarAdShowEndTask implements Runnable {
    public final int code;
    public final SEAppAdShowEndModel model;

    public SolarAdShowEndTask(SEAppAdShowEndModel model, int code) {
        this.code = code;
        this.model = model;
    }

    @Override
    public final void run() {
        // Only code 0 reaches SolarEngineManager.b0; any other value, such as 1 or -3, falls
        // through to SolarEngineSDKAdapter.d.
        switch (this.code) {
            case 0: {
                SolarEngineManager.b0(this.model);
                return;
            }
        }
        SolarEngineSDKAdapter.d(this.model);
    }
}
