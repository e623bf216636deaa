// Stand-in for Reyun SolarEngine SDK (com.reyun.solar.engine): partner adapter; accepts the events.
package com.reyun.solar.engine.partner.adapter;

import com.reyun.solar.engine.infos.SEAppAdShowEndModel;
import com.reyun.solar.engine.infos.SEAppEndPlayModel;
import com.reyun.solar.engine.infos.SEAppGameInitInfoModel;

public final class SolarEngineSDKAdapter {

    public static void d(SEAppAdShowEndModel model) {
    }

    public static void c(SEAppEndPlayModel model) {
    }

    public static void e(SEAppGameInitInfoModel model) {
    }
}
