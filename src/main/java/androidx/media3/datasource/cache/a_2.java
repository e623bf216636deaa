package androidx.media3.datasource.cache;

import java.util.Comparator;

/**
 * The app's list orders: kind picks which rows are compared and how.
 */
public final class a_2 implements Comparator<Object> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            default:
                return 0;
        }
    }
}
