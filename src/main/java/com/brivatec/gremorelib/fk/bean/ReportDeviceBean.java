package com.brivatec.gremorelib.fk.bean;

/**
 * Body of every risk/attribution/log request.
 */
public class ReportDeviceBean {
    public String event;
    public String cat;
    public String aID;
    public String bd_did;
    public String pID;
    public String income;
    public String createTime;
    public String devType;
    public String osVer;
    public String info1;
    public String info2;
    public FkBean info3;

    public ReportDeviceBean() {
    }

    public ReportDeviceBean(String event) {
        this.event = event;
    }

    public ReportDeviceBean(String event, String cat) {
        this.event = event;
        this.cat = cat;
    }
}
