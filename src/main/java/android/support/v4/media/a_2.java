package android.support.v4.media;

/**
 * The app's small string and list helpers, kept under the name the callers use.
 */
public final class a_2 {
    /** The two strings joined, first then second. */
    public static String C(String first, String second) {
        return first + second;
    }

    /** The n-th element counted from the end of the list (1 = the last one). */
    public static Object c(java.util.List<?> list, int n) {
        return list.get(list.size() - n);
    }

    private a_2() {
    }
}
