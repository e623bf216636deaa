package com.brivatec.gremorelib.feedevent;

import java.util.Arrays;
import java.util.List;

/**
 * One rule: type "ipu" (shows), "ecpm" (any/average eCPM), "sum_ecpm" (total revenue) or
 * "ecpm_count" (shows at or above the threshold), compared with threshold.
 */
public class RuleUnit {
    public static final List<String> TYPES = Arrays.asList("ipu", "ecpm", "sum_ecpm", "ecpm_count");

    public String type;
    public float threshold;
    public String calculation;
    public int ad_show_threshold;

    public boolean isValid() {
        return getTypeIndex() >= 0;
    }

    public int getTypeIndex() {
        return type == null ? -1 : TYPES.indexOf(type);
    }
}
