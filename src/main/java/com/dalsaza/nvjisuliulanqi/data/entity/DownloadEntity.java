/*
 * Row type for the downloads table.
 */
package com.dalsaza.nvjisuliulanqi.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One download. cat is the category (图片, 视频, 音频, 压缩包, 安装包 or 文档), src the address it came
 * from, localPath and contentUri where it was saved, and downloadId the system download manager's id
 * (0 when it has none). downloadedAt is in milliseconds.
 */
@Entity(tableName = "downloads")
public class DownloadEntity {
    /**
     * With autoGenerate, an id of 0 on insert tells Room to assign the next rowid, so new
     * downloads should leave it at 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String cat;
    public String src;
    public String localPath;
    public String contentUri;
    public long size;
    public long downloadId;
    public long downloadedAt;
}
