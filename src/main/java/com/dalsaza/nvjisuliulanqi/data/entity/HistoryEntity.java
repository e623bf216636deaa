/*
 * Row type for the history table, keyed by a caller-chosen string id.
 */
package com.dalsaza.nvjisuliulanqi.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One visited page; visitedAt is the visit time in milliseconds. */
@Entity(tableName = "history")
public class HistoryEntity {
    @PrimaryKey
    @NonNull
    public String id;
    public String title;
    public String url;
    public long visitedAt;

    /**
     * This is the only constructor, so Room builds rows through it, matching each parameter to the
     * column of the same name.
     */
    public HistoryEntity(@NonNull String id, String title, String url, long visitedAt) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.visitedAt = visitedAt;
    }
}
