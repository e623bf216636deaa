/*
 * Click handler for a tab card in the switcher. Action 0 makes that tab current, and any other
 * value closes it. Both paths save the active tab id through ActionHandler.getInstance() and then
 * call refreshCurrentFragment, so the visible page follows currentTabId. Closing also deletes the
 * tab from the database and makes sure at least one tab remains.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import app.download.ActionHandler;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;

import java.util.ArrayList;

public final class TabClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final TabEntity tab;
    public TabClickListener(MainActivity activity, TabEntity tab, int action) {
        this.action = action;
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        TabEntity tab = this.tab;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                String tabId = tab.id;
                activity.currentTabId = tabId;
                ActionHandler.getInstance().saveActiveTab(tabId);
                // The tab switcher hides after a switch.
                activity.binding.tabSwitcher.setVisibility(View.GONE);
                activity.refreshCurrentFragment();
                return;

            default:
                // Полное закрытие вкладки (и удаление из БД). При закрытии последней — создаём
                // новую пустую и переключаемся на неё; при закрытии активной — переходим на другую.
                String tabId2 = tab.id;
                // The tab is looked up again by id, so the instance removed is the one held in
                // activity.tabs. If it is already gone, nothing is deleted, but the remaining
                // steps still run.
                TabEntity closing = activity.findTabById(tabId2);
                ArrayList<TabEntity> tabs = activity.tabs;
                if (closing != null) {
                    tabs.remove(closing);
                    ((NovaDatabase) ActionHandler.getInstance().database).tabDao().delete(closing);
                }
                // When the last tab closes, a new tab is created, stored and made active, so the
                // list is never left empty.
                if (tabs.isEmpty()) {
                    TabEntity fresh = activity.createTab(false);
                    tabs.add(fresh);
                    ActionHandler.getInstance().insertTab(fresh);
                    activity.currentTabId = fresh.id;
                    ActionHandler.getInstance().saveActiveTab(fresh.id);
                } else if (tabId2.equals(activity.currentTabId)) {
                    // Closing the active tab moves to the last tab in the list. For example,
                    // closing A in [A, B, C] selects C.
                    activity.currentTabId = tabs.get(tabs.size() - 1).id;
                    ActionHandler.getInstance().saveActiveTab(activity.currentTabId);
                }
                // The refresh runs even when an inactive tab was closed, and it re-reads
                // currentTabId.
                activity.refreshCurrentFragment();
                // Cards are re-rendered only while the switcher is shown.
                if (activity.binding.tabSwitcher.getVisibility() == View.VISIBLE) {
                    activity.renderTabCards();
                }
                return;
        }
    }
}
