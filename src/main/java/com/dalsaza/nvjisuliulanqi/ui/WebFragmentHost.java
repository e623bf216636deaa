package com.dalsaza.nvjisuliulanqi.ui;

import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;

/**
 * 宿主 Activity 实现的接口，WebFragment 在 attach 时持有它。
 */
public interface WebFragmentHost {
    /**
     * Moves the page-load progress bar; 100 hides it.
     */
    void setLoadProgress(int progress);

    /**
     * The tab whose page the fragment shows.
     */
    TabEntity getCurrentTab();

    /**
     * Shows the current tab again: its title in the address bar, back/forward dimmed as the page
     * allows.
     */
    void refreshCurrentFragment();
}
