// Stand-in for Reyun SolarEngine SDK (com.reyun.solar.engine): event model.
package com.reyun.solar.engine.infos;

public class SEAppGameInitInfoModel {
}
