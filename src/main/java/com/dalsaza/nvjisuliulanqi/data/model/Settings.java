/*
 * Mutable preference holder whose fields start at their defaults; engine() resolves the stored
 * searchEngine name to a SearchEngine on each call.
 */
package com.dalsaza.nvjisuliulanqi.data.model;

/** 设置模型（搜索引擎默认百度、字号 1.0、隐私锁默认关 等） */
public class Settings {
    /**
     * Must equal a SearchEngine displayName exactly, or engine() falls back to BAIDU.
     */
    public String searchEngine = "百度";
    public float fontScale = 1.0f;
    public boolean smartNoImage = false;
    public boolean restoreLastSession = true;
    public boolean adBlock = true;
    public boolean javascript = true;
    public boolean nightMode = false;
    public boolean pcMode = false;
    public String downloadPath = "/storage/emulated/0/Nova/Download";
    public boolean privacyLock = false;
    public String privacyLockType = "password";
    public String privacyLockSecret = "";

    public SearchEngine engine() {
        return SearchEngine.fromName(searchEngine);
    }
}
