/*
 * Row type for collected_fields, keyed by key, which defaults to empty; rows seeded by
 * NovaDatabase start with count 0 and a null content.
 */
package com.dalsaza.nvjisuliulanqi.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One item of the personal-information list. group is the localized group name (device or app),
 * count how often it was collected, content the value collected, purpose and scene why and where.
 */
@Entity(tableName = "collected_fields")
public class CollectedFieldEntity {
    @PrimaryKey
    @NonNull
    public String key = "";
    public String group;
    public int count;
    public String content;
    public String purpose;
    public String scene;
}
