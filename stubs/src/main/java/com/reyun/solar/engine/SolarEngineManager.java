// Stand-in for Reyun SolarEngine SDK (com.reyun.solar.engine): accepts the pre-init and the events
// (R8 names of the SDK's static entry points, as the app's tasks call them); nothing is sent.
package com.reyun.solar.engine;

import android.content.Context;

import com.reyun.solar.engine.infos.SEAppAdShowEndModel;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;

import org.json.JSONObject;

public final class SolarEngineManager {

    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    public String appKey;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String key) {
        appKey = key;
    }

    public static void b0(SEAppAdShowEndModel model) {
    }

    public static void P(SEAppEndPlayModel model) {
    }

    public static void p(SEAppGameInitInfoModel model) {
    }

    public static void Y(JSONObject json) {
    }

    public static void Q(JSONObject json) {
    }

    public static void j(JSONObject json) {
    }

    public static void U(JSONObject json) {
    }

    public static void l0(String text) {
    }

    public static void q(String text) {
    }

    public static void m0(String text) {
    }

    public static void y(String text) {
    }
}
