/*
 * The constructor stores the address in QuickLink's inherited url field; color is kept as text, so
 * whatever draws the icon has to parse it.
 */
package repo;

import app.download.QuickLink;

/**
 * A quick-site tile of the start page: name, the letter on its icon, the icon colour ("#RRGGBB")
 * and, from QuickLink, its URL.
 */
public class QuickSite extends QuickLink {
    public String name;
    public String iconText;
    public String color;

    public QuickSite(String name, String iconText, String color, String url) {
        this.name = name;
        this.iconText = iconText;
        this.color = color;
        this.url = url;
    }
}
