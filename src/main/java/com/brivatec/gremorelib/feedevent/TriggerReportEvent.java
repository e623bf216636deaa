package com.brivatec.gremorelib.feedevent;

import java.util.ArrayList;

/**
 * Report of a triggered revenue event.
 */
public class TriggerReportEvent {
    public String event_chinese_name;
    public String event_english_name;
    public String triggerCondition;
    public ArrayList<String> datas;
}
