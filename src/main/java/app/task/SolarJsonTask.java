/*
 * Runnable that passes a stored JSONObject to one of four SolarEngineManager calls, chosen by the
 * integer code set at construction.
 */
package app.task;

import com.reyun.solar.engine.SolarEngineManager;

import org.json.JSONObject;

public final class SolarJsonTask implements Runnable {
    public final int code;
    public final JSONObject json;

    public SolarJsonTask(JSONObject json, int code) {
        this.code = code;
        this.json = json;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 map to Y, Q and j in that order; any other code, such as 3 or -1, falls
        // through to U.
        switch (this.code) {
            case 0: {
                SolarEngineManager.Y(this.json);
                return;
            }
            case 1: {
                SolarEngineManager.Q(this.json);
                return;
            }
            case 2: {
                SolarEngineManager.j(this.json);
                return;
            }
        }
        SolarEngineManager.U(this.json);
    }
}
