package com.brivatec.gremorelib.feedevent;

import java.util.List;

/**
 * One revenue event: the ad types it counts, the time window after first start (hours, 0 = no
 * limit) and its rule groups (any group whose rules all hold triggers it).
 */
public class FeedAsEvent {
    public String event_english_name;
    public String event_chinese_name;
    public List<String> ad_types;
    public int data_window_hours;
    public List<List<RuleUnit>> trigger_conditions;
}
