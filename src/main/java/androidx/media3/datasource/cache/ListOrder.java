/*
 * A Comparator whose constructor argument selects one of three entity orders. Both objects must
 * have the entity type for that kind, or the cast throws. Unknown kinds report every pair as
 * equal.
 */
package androidx.media3.datasource.cache;

import java.util.Comparator;

/**
 * The app's list orders: kind picks which rows are compared and how.
 */
public final class ListOrder implements Comparator<Object> {
    public final int kind;

    public ListOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            // The arguments are swapped (b before a) to sort descending. For a at 100 and b at
            // 200, Long.compare(200, 100) is positive, so b, at 200, comes first.
            case 5:
                // Downloads, newest first.
                return Long.compare(((com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity) b).downloadedAt,
                        ((com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity) a).downloadedAt);
            case 6:
                // History, most recent visit first (keeps each day's rows together).
                return Long.compare(((com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity) b).visitedAt,
                        ((com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity) a).visitedAt);
            // Ascending: a and b are compared in natural order, so order 0 comes before order 1.
            case 7:
                // Tabs, in their saved tab-list order.
                return Integer.compare(((com.dalsaza.nvjisuliulanqi.data.entity.TabEntity) a).order,
                        ((com.dalsaza.nvjisuliulanqi.data.entity.TabEntity) b).order);
            // Returning 0 leaves the input order intact under a stable sort such as List.sort.
            default:
                return 0;
        }
    }
}
