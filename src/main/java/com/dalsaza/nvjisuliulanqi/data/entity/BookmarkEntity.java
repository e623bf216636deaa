/*
 * Row type for the bookmarks table, keyed by a string id that defaults to empty so a new object
 * starts with a non-null key.
 */
package com.dalsaza.nvjisuliulanqi.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One bookmark of the bookmarks table that app.dialogs.BookmarkDao reads and writes; addedAt is in milliseconds. */
@Entity(tableName = "bookmarks")
public class BookmarkEntity {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String title;
    public String url;
    public long addedAt;
}
