/*
 * Runnable that passes a stored String to one of four SolarEngineManager calls, picked by the
 * integer code given at construction.
 */
package app.task;

import com.reyun.solar.engine.SolarEngineManager;

public final class SolarStringTask implements Runnable {
    public final int code;
    public final String text;

    public SolarStringTask(String string, int code) {
        this.code = code;
        this.text = string;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 select l0, q and m0 in that order; any other code, for example 7 or -2,
        // falls through to y.
        switch (this.code) {
            case 0: {
                SolarEngineManager.l0(this.text);
                return;
            }
            case 1: {
                SolarEngineManager.q(this.text);
                return;
            }
            case 2: {
                SolarEngineManager.m0(this.text);
                return;
            }
        }
        SolarEngineManager.y(this.text);
    }
}
