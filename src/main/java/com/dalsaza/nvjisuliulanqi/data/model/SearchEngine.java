/*
 * Fixed set of search engines, each pairing a display name with a URL template whose {q} slot
 * receives the query.
 */
package com.dalsaza.nvjisuliulanqi.data.model;

public enum SearchEngine {
    BAIDU("百度", "https://www.baidu.com/s?wd={q}"),
    BING("必应", "https://cn.bing.com/search?q={q}"),
    SOGOU("搜狗", "https://www.sogou.com/web?query={q}"),
    SO360("360搜索", "https://www.so.com/s?q={q}");

    public final String displayName;
    public final String urlTemplate;

    SearchEngine(String displayName, String urlTemplate) {
        this.displayName = displayName;
        this.urlTemplate = urlTemplate;
    }

    /**
     * Matches the exact display name, not the constant name; null or unknown input yields BAIDU.
     */
    public static SearchEngine fromName(String name) {
        for (SearchEngine e : values()) if (e.displayName.equals(name)) return e;
        return BAIDU;
    }

    /**
     * Replaces every {q} literally, with no encoding of query.
     */
    public String buildUrl(String query) {
        return urlTemplate.replace("{q}", query);
    }
}
