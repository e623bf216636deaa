/*
 * Plain holder of two public strings, both null until assigned.
 */
package app.download;

/**
 * The link of a home hot-list row: preferredUrl is opened when set, else url.
 */
public class LinkEntry {
    public String preferredUrl;
    public String url;
}
