/*
 * Row type for the tabs table, keyed by a caller-chosen string id.
 */
package com.dalsaza.nvjisuliulanqi.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One browser tab. order is the tab's place in the tab list; the start page has the url nova://home. */
@Entity(tableName = "tabs")
public class TabEntity {
    @PrimaryKey
    @NonNull
    public String id;
    public String title;
    public String url;
    public boolean incognito;
    public int order;

    /**
     * order is not a parameter, so a new tab starts at 0 until the caller sets it; Room fills it
     * as a field after construction.
     */
    public TabEntity(@NonNull String id, String title, String url, boolean incognito) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.incognito = incognito;
    }
}
