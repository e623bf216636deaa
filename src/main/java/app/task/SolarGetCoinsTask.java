package app.task;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SEAppGetCoinsModel;
import com.reyun.solar.engine.partner.adapter.SolarEngineSDKAdapter;

public final class SolarGetCoinsTask implements Runnable {
    public final int code;
    public final SEAppGetCoinsModel model;

    public SolarGetCoinsTask(SEAppGetCoinsModel model, int code) {
        this.code = code;
        this.model = model;
    }

    @Override
    public final void run() {
        // Only code 0 goes to the manager; every other value, not just 1, goes to the adapter.
        switch (this.code) {
            case 0: {
                SolarEngineManager.L(this.model);
                return;
            }
        }
        SolarEngineSDKAdapter.h(this.model);
    }
}
