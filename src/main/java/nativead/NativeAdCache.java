/*
 * Both fields are static and shared by every caller, with no synchronization around them.
 */
package nativead;

import java.util.LinkedList;

/**
 * Feed ads loaded for the normal native slots, and whether a load is running.
 */
public final class NativeAdCache {
    public static boolean loading;
    public static final LinkedList ads = new LinkedList();
}
