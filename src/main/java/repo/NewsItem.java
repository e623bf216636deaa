/*
 * The constructor stores the link in the link field inherited from LinkItem; title and source are
 * set here and stay mutable.
 */
package repo;

import app.download.LinkItem;

/**
 * A news row of the start page: title, source and, from LinkItem, its link.
 */
public class NewsItem extends LinkItem {
    public String title;
    public String source;

    public NewsItem(String title, String source, String link) {
        this.title = title;
        this.source = source;
        this.link = link;
    }
}
