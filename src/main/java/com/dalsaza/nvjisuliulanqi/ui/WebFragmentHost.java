package com.dalsaza.nvjisuliulanqi.ui;

/**
 * 宿主 Activity 实现的接口，WebFragment 在 attach 时持有它。
 */
public interface WebFragmentHost {
}
