package com.brivatec.gremorelib.feedevent;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows and eCPM of one ad type, summed since first start.
 */
public class AdDataInfo {
    public String adType;
    public float sumEcpm;
    public int ipu;
    public float ecpm;
    public long lastTime;
    public List<Float> ecpmList = new ArrayList<>();

    public String toJsonStr() {
        return new Gson().toJson(this);
    }
}
