/*
 * Immutable holder of one keyword string, set once in the constructor.
 */
package store;

/** One hot-search chip of the search overlay; a click searches its keyword. */
public class HotSearch {
    public final String keyword;

    public HotSearch(String keyword) {
        this.keyword = keyword;
    }
}
