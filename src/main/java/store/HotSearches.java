/*
 * Built with Arrays.asList, so the list has a fixed size: set can replace a chip, but add or
 * remove throws UnsupportedOperationException.
 */
package store;

import java.util.Arrays;
import java.util.List;

/** The search overlay's hot-search keywords, in chip order (MainActivity shows at most six). */
public final class HotSearches {
    public static final List<HotSearch> list = Arrays.asList(
            new HotSearch("天气预报"),
            new HotSearch("今日新闻"),
            new HotSearch("在线翻译"),
            new HotSearch("地图导航"),
            new HotSearch("快递查询"),
            new HotSearch("汇率换算"));

    private HotSearches() {
    }
}
