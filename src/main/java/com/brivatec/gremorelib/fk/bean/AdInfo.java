package com.brivatec.gremorelib.fk.bean;

/**
 * Ad unit ids and SDK keys of a config.
 */
public class AdInfo {
    public String splashCodeId1;
    public String splashCodeId2;
    public String splashCodeIdR;
    public String intCodeId1;
    public String intCodeId2;
    public String intCodeIdR;
    public String rewardCodeId;
    public String rewardCodeIdR;
    public String nativeCodeId;
    public String nativeCodeIdR;
    public String greMoreId;
    public String seAppId;
}
