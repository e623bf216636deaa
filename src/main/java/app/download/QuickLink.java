/*
 * Plain holder of one public string, null until assigned.
 */
package app.download;

/**
 * The link of a home quick-site tile, as the reward callback that opens it reads it.
 */
public class QuickLink {
    public String url;
}
