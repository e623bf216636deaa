/*
 * Plain holder of one public string, null until assigned.
 */
package app.download;

/**
 * The link of a home news row, as the reward callback that opens it reads it.
 */
public class LinkItem {
    public String link;
}
