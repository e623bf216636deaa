/*
 * Holds one static ad switch and a generic null check.
 */
package config;

/**
 * Ad switches of this build, and the not-null check of the kind-9 parameter list.
 */
public final class AdSwitches {

    /** Native ad in the privacy dialog. */
    public static boolean nativeEnabled = false;

    /**
     * Returns its argument unchanged so it can be used inline; a null throws NullPointerException
     * with the text "null reference".
     */
    public static <T> T check(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
