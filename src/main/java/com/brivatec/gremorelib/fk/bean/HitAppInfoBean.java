package com.brivatec.gremorelib.fk.bean;

/**
 * An installed listed app: package and label.
 */
public class HitAppInfoBean {
    public String pa;
    public String an;
}
