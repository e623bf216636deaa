/*
 * Each row or tile gets its own listener, built with a kind, the host that made the row and the
 * row's item. onClick casts host and item to the types that kind implies. It then either updates
 * the host directly or passes the tap through the reward-ad gate, handing over a holder that
 * carries host and item to the later step. A kind paired with the wrong host or item type throws
 * ClassCastException on tap, and unknown kinds are ignored.
 */
package com.google.android.material.snackbar;

import android.view.View;

/**
 * Click dispatcher of the app's lists and sheets: kind picks the branch, host is the screen or sheet
 * that built the row, item the row's data.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object item;

    public RowClickListener(int kind, Object host, Object item) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 7: {
                // SelectSheet row: the sheet's listener gets the option, then the sheet closes.
                com.dalsaza.nvjisuliulanqi.ui.dialog.SelectSheet sheet = (com.dalsaza.nvjisuliulanqi.ui.dialog.SelectSheet) host;
                sheet.listener.onOptionSelected((sheets.SelectOption) item);
                sheet.dismiss();
                break;
            }
            case 3: {
                // Download category chip: filter the list to that category.
                com.dalsaza.nvjisuliulanqi.ui.DownloadsActivity activity = (com.dalsaza.nvjisuliulanqi.ui.DownloadsActivity) host;
                // The field is set before applyFilter is called, so the new category is already in
                // place when the filter runs.
                activity.selectedCategory = (String) item;
                activity.applyFilter();
                break;
            }
            case 8: {
                // ShareSheet tile: the sheet closes, then MainActivity shares the current page.
                com.dalsaza.nvjisuliulanqi.ui.dialog.ShareSheet sheet = (com.dalsaza.nvjisuliulanqi.ui.dialog.ShareSheet) host;
                sheet.dismiss();
                // The sheet is dismissed first, but its actionHandler reference stays usable, so
                // the activity is still reached after dismissal; the item must be a ShareTarget or
                // the cast throws.
                sheet.actionHandler.activity.onShareAction(((sheets.ShareTarget) item).key);
                break;
            }
            case 9: {
                // ToolboxSheet tile: the sheet closes, then MainActivity runs the tool.
                com.dalsaza.nvjisuliulanqi.ui.dialog.ToolboxSheet sheet = (com.dalsaza.nvjisuliulanqi.ui.dialog.ToolboxSheet) host;
                sheet.dismiss();
                sheet.actionHandler.activity.onToolAction(((sheets.ToolItem) item).key);
                break;
            }
            case 4:
                // Home hot-list row: after the reward gate its URL opens in the current tab.
                com.brivatec.gremorelib.outmanager.OutRewardAdProcessor.showRewardAd(((com.dalsaza.nvjisuliulanqi.ui.HomeFragment) host).requireActivity(),
                        "home_hot", new app.router.TypedHolder(17, host, item));
                break;
            case 5:
                // Home news row: after the reward gate its link opens in the current tab.
                com.brivatec.gremorelib.outmanager.OutRewardAdProcessor.showRewardAd(((com.dalsaza.nvjisuliulanqi.ui.HomeFragment) host).requireActivity(),
                        "home_news", new app.download.ActionHandler(host, item, 16));
                break;
            case 6:
                // Home quick-site tile: after the reward gate the site opens in the current tab.
                com.brivatec.gremorelib.outmanager.OutRewardAdProcessor.showRewardAd(((com.dalsaza.nvjisuliulanqi.ui.HomeFragment) host).requireActivity(),
                        "home_site", new app.router.TypedHolder(16, host, item));
                break;
            // Kinds 1 and 2, and any other value not listed, fall here and the tap is ignored.
            default:
                break;
        }
    }
}
