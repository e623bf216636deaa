/*
 * Handles three HomeFragment controls, chosen by the action code. Action 0 shows a reward ad
 * through a MultiCallback whose reward end opens the search overlay. Action 1 and any other value
 * switch the feed between the hot list and the news list.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // For the chip actions, hotSelected is changed and the chip styles and feeds are redrawn
        // only when the selection actually changes, so tapping the chip that is already selected
        // does nothing.
        int i = this.action;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                OutRewardAdProcessor.showRewardAd(homeFragment.requireActivity(), "home_search", new MultiCallback(homeFragment, 0));
                return;
            case 1:
                if (!homeFragment.hotSelected) {
                    homeFragment.hotSelected = true;
                    homeFragment.updateChipStyles();
                    homeFragment.renderFeeds();
                    return;
                }
                return;
            default:
                if (homeFragment.hotSelected) {
                    homeFragment.hotSelected = false;
                    homeFragment.updateChipStyles();
                    homeFragment.renderFeeds();
                    return;
                }
                return;
        }
    }
}
