/*
 * Receives a loaded feed list for a HomeFragment and stores it in the hot list (action 0) or the
 * news list (any other action), replacing the old contents. The fragment is redrawn only when the
 * list just loaded is the one currently selected. A load for the other tab updates the data but
 * leaves the screen as it is.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import java.util.ArrayList;
import java.util.List;

import feed.FeedListCallback;

public final class HomeListCallback implements FeedListCallback {
    public final int action;
    public final HomeFragment fragment;

    public HomeListCallback(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override
    public final void onListLoaded(List list) {
        int i = this.action;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                // The load can finish after the fragment's view is gone or the fragment is
                // detached. In that case the result is dropped instead of touching a null binding.
                if (homeFragment.binding == null || !homeFragment.isAdded()) {
                    return;
                }
                ArrayList items = homeFragment.hotItems;
                // clear and then addAll keeps the same list object that the fragment renders from.
                items.clear();
                items.addAll(list);
                if (homeFragment.hotSelected) {
                    homeFragment.renderFeeds();
                    return;
                }
                return;
            default:
                if (homeFragment.binding == null || !homeFragment.isAdded()) {
                    return;
                }
                ArrayList items2 = homeFragment.newsItems;
                items2.clear();
                items2.addAll(list);
                // News is drawn only when the hot tab is not selected.
                if (homeFragment.hotSelected) {
                    return;
                }
                homeFragment.renderFeeds();
                return;
        }
    }
}
