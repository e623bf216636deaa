package com.brivatec.gremorelib.fk.bean;

/**
 * The risk config (server answer, or the local defaults).
 */
public class FkInfoConfig {
    public FkBean organic;
    public FkBean promotion;
    public int adLog;
    public int adMode;
    public int reviewMode;
    public int backShowMode;
    public int preRiskFlag;
    public int isSingleSplash;
    public boolean autoAgree;
    public String versionName;
    public AdInfo adInfo;
}
