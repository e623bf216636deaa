package com.brivatec.gremorelib.fk.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Installed apps found on the black list (bas) and the white list (was).
 */
public class HitAppListInfo {
    public List<HitAppInfoBean> bas = new ArrayList<>();
    public List<HitAppInfoBean> was = new ArrayList<>();

    public String toJsonStr() {
        return new Gson().toJson(this);
    }
}
