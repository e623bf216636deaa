/*
 * The constructor sets url, a field inherited from LinkEntry, so the address lives in the
 * superclass while title and badge live here.
 */
package repo;

import app.download.LinkEntry;

/**
 * A hot-list row of the start page: title, badge ("新", "沸", "热" or empty) and, from LinkEntry,
 * its URLs.
 */
public class HotItem extends LinkEntry {
    public String title;
    public String badge;

    public HotItem(String title, String badge, String url) {
        this.title = title;
        this.badge = badge;
        this.url = url;
    }
}
