package com.brivatec.gremorelib.fk.bean;

/**
 * Attribution answer: the ad level the server allows, the install type and the risk item hit.
 */
public class AdjustBean {
    public String mItem;
    public String activation_type;
    public int adOpenFlag;
}
