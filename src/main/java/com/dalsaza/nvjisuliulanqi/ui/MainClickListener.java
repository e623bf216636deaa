/*
 * Routes clicks from the main browser screen to MainActivity, with one listener type reused for
 * many controls and the action code fixed at construction. Most branches call a single
 * MainActivity method. The navigation branches first look up the current web fragment and its
 * binding. The share and toolbox branches build a bottom sheet, give it a MainActivityRef as its
 * action handler and show it through the activity's fragment manager. Several branches return
 * early when isCurrentHome reports true.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseFragment;
import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.dalsaza.nvjisuliulanqi.databinding.FragmentWebBinding;
import com.dalsaza.nvjisuliulanqi.ui.dialog.ShareSheet;
import com.dalsaza.nvjisuliulanqi.ui.dialog.ToolboxSheet;

import popup.DialogHelper;
import app.task.ScanErrorRunnable;

/**
 * Shared by main-screen controls, and action picks the behaviour. Both 1 and 6 call addTab(false),
 * 2 calls addTab(true), 15 goes home, 16 to 19 open the shortcut screens, and 14 or any value
 * above 19 opens the toolbox.
 */
public final class MainClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch. It is fixed per listener, so each control needs its own instance.
     */
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // Code 0 hides the tab switcher; code 12 shows it again.
                mainActivity.binding.layoutTabSwitcher.setVisibility(View.GONE);
                return;
            case 1:
                mainActivity.addTab(false);
                return;
            case 2:
                mainActivity.addTab(true);
                return;
            case 3:
                // Code 3 shows a confirm dialog with the close-all-tabs strings. The
                // ScanErrorRunnable with code 15 runs only if the user confirms.
                DialogHelper.showConfirm(mainActivity, R.string.tabs_close_all_title, R.string.tabs_close_all_desc, true, R.string.tabs_close_all_ok, new ScanErrorRunnable(mainActivity, 15));
                return;
            case 4:
                mainActivity.hideSearchOverlay();
                return;
            case 5:
                // Code 5 empties the search field but leaves the overlay open.
                mainActivity.binding.etSearch.setText("");
                return;
            case 6:
                mainActivity.addTab(false);
                return;
            case 7:
                mainActivity.showSearchOverlay();
                return;
            case 8:
                BaseFragment baseFragmentFindWebFragment = mainActivity.getWebFragment();
                // Reload needs a web fragment and a tab that is not home. The binding check then
                // covers a fragment whose view has been destroyed.
                if (baseFragmentFindWebFragment == null || mainActivity.isCurrentHome()) {
                    return;
                }
                // BaseFragment types binding as ViewBinding, so it is cast to FragmentWebBinding
                // to reach the WebView.
                ViewBinding viewBinding = baseFragmentFindWebFragment.binding;
                if (viewBinding != null) {
                    ((FragmentWebBinding) viewBinding).webView.reload();
                    return;
                }
                return;
            case 9:
                mainActivity.startActivity(new Intent(mainActivity, ScanActivity.class));
                return;
            case 10:
                WebFragment webFragmentFindWebFragment = mainActivity.getWebFragment();
                // Back is checked twice, first with the fragment's canGoBack and then with the
                // WebView's, so nothing happens unless both allow it. A null binding stops the
                // second check before the cast.
                if (mainActivity.isCurrentHome() || webFragmentFindWebFragment == null || !webFragmentFindWebFragment.canGoBack()) {
                    return;
                }
                ViewBinding viewBinding2 = webFragmentFindWebFragment.binding;
                if (viewBinding2 == null || !((FragmentWebBinding) viewBinding2).webView.canGoBack()) {
                    return;
                }
                ((FragmentWebBinding) webFragmentFindWebFragment.binding).webView.goBack();
                return;
            case 11:
                WebFragment webFragmentFindWebFragment2 = mainActivity.getWebFragment();
                // Forward works like back: it checks the fragment, then its WebView, before
                // calling goForward.
                if (mainActivity.isCurrentHome() || webFragmentFindWebFragment2 == null || !webFragmentFindWebFragment2.canGoForward()) {
                    return;
                }
                ViewBinding viewBinding3 = webFragmentFindWebFragment2.binding;
                if (viewBinding3 == null || !((FragmentWebBinding) viewBinding3).webView.canGoForward()) {
                    return;
                }
                ((FragmentWebBinding) webFragmentFindWebFragment2.binding).webView.goForward();
                return;
            case 12:
                // Cards are rendered before the switcher becomes visible, so
                // it never shows stale tabs.
                mainActivity.renderTabCards();
                mainActivity.binding.layoutTabSwitcher.setVisibility(View.VISIBLE);
                // Asks for window insets to be dispatched again so the newly visible switcher lays
                // out with them.
                ViewCompat.requestApplyInsets(mainActivity.binding.layoutTabSwitcher);
                return;
            case 13:
                // Sharing is skipped on the home page. Otherwise the sheet sends picks back to the
                // activity through MainActivityRef.
                if (mainActivity.isCurrentHome()) {
                    return;
                }
                ShareSheet shareSheet = new ShareSheet();
                shareSheet.actionHandler = new MainActivityRef(mainActivity);
                shareSheet.show(mainActivity.getSupportFragmentManager(), "share");
                return;
            case 15:
                mainActivity.goHome();
                return;
            case 16:
                mainActivity.onToolAction("bookmarks");
                return;
            case 17:
                mainActivity.onToolAction("history");
                return;
            case 18:
                mainActivity.onToolAction("downloads");
                return;
            case 19:
                mainActivity.onToolAction("settings");
                return;
            default:
                // Code 14 and any unlisted code end up here. Incognito comes from the current tab
                // and is false when there is none. PC mode and night mode come from settings. The
                // three flags set the toolbox toggles before it is shown.
                TabEntity currentTab = mainActivity.getCurrentTab();
                Settings s = mainActivity.getSettings();
                ToolboxSheet toolboxSheet = new ToolboxSheet();
                boolean incognito = currentTab != null && currentTab.incognito;
                boolean pcMode = s.pcMode;
                boolean nightMode = s.nightMode;
                MainActivityRef mainActivityRef = new MainActivityRef(mainActivity);
                toolboxSheet.incognitoEnabled = incognito;
                toolboxSheet.pcModeEnabled = pcMode;
                toolboxSheet.nightModeEnabled = nightMode;
                toolboxSheet.actionHandler = mainActivityRef;
                toolboxSheet.show(mainActivity.getSupportFragmentManager(), "toolbox");
                return;
        }
    }
}
