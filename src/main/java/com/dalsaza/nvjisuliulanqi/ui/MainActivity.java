/*
 * Runs a browser shell that switches one fragment container between a start-page fragment and a
 * single shared web fragment, using an in-memory tab list that is mirrored to the tab table. Text
 * from the search overlay, hot-search chips and suggestions goes through navigateTo, which turns
 * it into a URL, writes it to the current tab, records history for non-incognito tabs and calls
 * refreshCurrentFragment to show and load it. The shared state is tabs plus currentTabId, and
 * getCurrentTab falls back to the first tab. Methods that add or remove tabs therefore set
 * currentTabId before they refresh. Toolbox and share tiles are routed by string keys through
 * onToolAction and onShareAction.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityMainBinding;
import com.dalsaza.nvjisuliulanqi.databinding.FragmentWebBinding;
import com.dalsaza.nvjisuliulanqi.databinding.ItemSuggestionBinding;
import com.dalsaza.nvjisuliulanqi.databinding.ItemTabCardBinding;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.dialogs.BookmarkDao;
import helper.SheetWindowHelper;
import store.BrowserStore;
import store.HotSearch;
import store.HotSearches;
import store.SettingsStore;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Pattern;

// 主壳，承载首页/网页两种 Fragment，管理搜索浮层、键盘与标签逻辑。
public class MainActivity extends BaseActivity implements TabActions, WebFragmentHost {

    /**
     * Stays null until onCreate inflates the layout, and every view access in this class reads it,
     * so no UI method may run before onCreate.
     */
    public ActivityMainBinding b;
    /** The same binding as b, under the name the listeners read. */
    public ActivityMainBinding binding;
    /**
     * Loaded from the tab table and sorted in onCreate. Each method that adds or deletes a tab
     * here also saves or deletes its row, which keeps the list and the table in step.
     */
    public final ArrayList<TabEntity> tabs = new ArrayList<TabEntity>();
    /**
     * Empty until onCreate reads the saved id. It can still name a tab that is not in the list,
     * and in that case getCurrentTab falls back to the first tab without changing this field.
     */
    public String currentTabId = "";

    /**
     * Copied from the web fragment only in the web branch of refreshCurrentFragment and read by
     * updateNavAlpha. While the start page shows, the values go stale, but both buttons are dimmed
     * anyway.
     */
    public boolean canGoBack = false;
    public boolean canGoForward = false;

    /** 空 Tab 或 nova://home 视为首页。 */
    public static boolean isHomeTab(TabEntity tab) {
        // A null tab counts as home, so an empty tab list shows the start page instead of needing
        // a separate check.
        return tab == null || "nova://home".equals(tab.url);
    }

    public final WebFragment getWebFragment() {
        // Returns null until the web branch of refreshCurrentFragment has added the fragment under
        // this tag. Only a WebFragment is ever added under "nova_web", which is what makes the
        // cast hold.
        return (WebFragment) getSupportFragmentManager().findFragmentByTag("nova_web");
    }

    /** 当前活跃 Tab；找不到时退回第一个 Tab。 */
    public final TabEntity getCurrentTab() {
        // Example: with currentTabId "t1" and tabs [a, b], neither having id t1, the result is a.
        // The result is null only when the list is empty.
        TabEntity tab = findTabById(currentTabId);
        if (tab == null) {
            if (tabs.isEmpty()) {
                tab = null;
            } else {
                tab = tabs.get(0);
            }
        }
        return tab;
    }

    /**
     * Does a linear scan. A null id returns null without scanning, and if two tabs shared an id
     * the first one in list order would win.
     */
    public final TabEntity findTabById(String id) {
        if (id == null) {
            return null;
        }
        for (TabEntity tab : tabs) {
            if (id.equals(tab.id)) {
                return tab;
            }
        }
        return null;
    }

    public final boolean isCurrentHome() {
        return isHomeTab(getCurrentTab());
    }

    /**
     * The tab is only built here; the caller must append it to tabs and save it. Its order equals
     * the index it will get when appended, so with 3 tabs it gets order 3.
     */
    public final TabEntity createTab(boolean incognito) {
        TabEntity tab = new TabEntity(BrowserStore.newId(), getString(R.string.start_page), "nova://home", incognito);
        tab.order = tabs.size();
        return tab;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold the same binding instance, so code reading either name reaches the same
        // views.
        b = ActivityMainBinding.inflate(getLayoutInflater());
        binding = b;
        setContentView(b.getRoot());

        // 沉浸式状态栏：亮色 / 深色工具条
        SheetWindowHelper.setLightStatusBar(this, !getSettings().nightMode);

        // 顶栏与各弹层避让系统栏
        SheetWindowHelper.applyTopInset(b.topBar);
        SheetWindowHelper.applyBottomInset(b.bottomBar);
        SheetWindowHelper.applyTopInset(b.searchHeader);
        SheetWindowHelper.applyBottomInset(b.searchOverlay);
        SheetWindowHelper.applyTopInset(b.tabsHeader);
        SheetWindowHelper.applyBottomInset(b.tabsPanel);

        // Each control gets a MainClickListener whose integer code picks the action. The twenty
        // codes 0 to 19 used in this method are all distinct, so a new control needs an unused
        // code.
        b.addressBar.setOnClickListener(new MainClickListener(this, 7));
        b.btnNewTab.setOnClickListener(new MainClickListener(this, 6));
        b.btnReload.setOnClickListener(new MainClickListener(this, 8));
        b.btnShare.setOnClickListener(new MainClickListener(this, 13));
        b.btnScan.setOnClickListener(new MainClickListener(this, 9));
        b.btnBack.setOnClickListener(new MainClickListener(this, 10));
        b.btnForward.setOnClickListener(new MainClickListener(this, 11));
        b.btnTabs.setOnClickListener(new MainClickListener(this, 12));
        b.btnHome.setOnClickListener(new MainClickListener(this, 15));
        b.btnMenu.setOnClickListener(new MainClickListener(this, 14));
        b.btnSearchCancel.setOnClickListener(new MainClickListener(this, 4));
        b.btnSearchClear.setOnClickListener(new MainClickListener(this, 5));
        // The text watcher and the editor-action router also take a code that picks their
        // behaviour.
        b.searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
        b.searchInput.setOnEditorActionListener(new EditorActionRouter(this, 0));

        // 搜索浮层的热门搜索词，最多 6 个，文字超过 10 个字符截断
        b.quickSearchChips.removeAllViews();
        // At most 6 chips are shown, and an empty hot-search list leaves the row empty.
        int count = Math.min(6, HotSearches.list.size());
        for (int i = 0; i < count; i++) {
            String keyword = ((HotSearch) HotSearches.list.get(i)).keyword;
            TextView chip = new TextView(this);
            // Example: a 12-character keyword is shown as its first 10 characters, but the click
            // listener below gets the full keyword.
            chip.setText(keyword.length() > 10 ? keyword.substring(0, 10) : keyword);
            chip.setTextSize(13f);
            chip.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
            chip.setPadding(dp2px(12), dp2px(6), dp2px(12), dp2px(6));
            GradientDrawable chipBg = new GradientDrawable();
            // A 999dp radius is larger than any chip's height, so the corners become full half
            // circles.
            chipBg.setCornerRadius(dp2px(999));
            chipBg.setColor(ContextCompat.getColor(this, R.color.icon_block_normal));
            chip.setBackground(chipBg);
            chip.setOnClickListener(new MainUrlClickListener(this, keyword, 0));
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMarginEnd(dp2px(8));
            b.quickSearchChips.addView(chip, lp);
        }

        b.btnShortcutBookmarks.setOnClickListener(new MainClickListener(this, 16));
        b.btnShortcutHistory.setOnClickListener(new MainClickListener(this, 17));
        b.btnShortcutDownloads.setOnClickListener(new MainClickListener(this, 18));
        b.btnShortcutSettings.setOnClickListener(new MainClickListener(this, 19));
        b.btnTabsDone.setOnClickListener(new MainClickListener(this, 0));
        b.btnNewTabBig.setOnClickListener(new MainClickListener(this, 1));
        b.btnNewIncognito.setOnClickListener(new MainClickListener(this, 2));
        b.btnCloseAll.setOnClickListener(new MainClickListener(this, 3));
        // Back presses go to MainBackPressedCallback, which is tied to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new MainBackPressedCallback(this));

        // 首页启动逻辑：隐私协议回调
        StepProcessor.stepInitHome(this, new IPolicyDialogCallback() {
            @Override public void onSure(){
                // 隐私协议同意后展示插屏广告
                OutIntAdProcessor.showTwoIntAd(MainActivity.this, "agree");
            }
            // Declining the policy closes the activity.
            @Override public void onCancel() {
                finish();
            }
            @Override public void onClickUserPolicy() {
                WebPageActivity.openPage(MainActivity.this, "user");
            }
            @Override public void onClickPrivacyPolicy() {
                WebPageActivity.openPage(MainActivity.this, "privacy");
            }
        });

        tabs.clear();
        tabs.addAll(((NovaDatabase) BrowserStore.getInstance().database).tabDao().getAll());
        // The ListOrder comparator is built with code 7, and the restore and fallback steps below
        // depend on this sorted order.
        Collections.sort(tabs, new androidx.media3.datasource.cache.ListOrder(7));
        // A new start with "Restore last session" off drops the saved tabs for one fresh tab.
        if (savedInstanceState == null && !getSettings().restoreLastSession) {
            // Each saved row is deleted from the table before the in-memory list is cleared, so
            // the dropped tabs do not come back on the next start.
            for (TabEntity tab : tabs) ((NovaDatabase) BrowserStore.getInstance().database).tabDao().delete(tab);
            tabs.clear();
        }

        // Reads "active_tab_id" from the "nova_session" preferences and uses "t1" when nothing is
        // saved. If that id matches no tab, the next step picks the first tab.
        currentTabId = ((Context) BrowserStore.getInstance().context)
                .getSharedPreferences("nova_session", Context.MODE_PRIVATE)
                .getString("active_tab_id", "t1");

        if (findTabById(currentTabId) == null && !tabs.isEmpty()) {
            currentTabId = tabs.get(0).id;
        }

        // On first run, or after the session was dropped, one start-page tab is created, saved and
        // made active. This way getCurrentTab has a tab to return.
        if (tabs.isEmpty()) {
            TabEntity initialTab = createTab(false);
            tabs.add(initialTab);
            BrowserStore.getInstance().saveTab(initialTab);
            currentTabId = initialTab.id;
            // 新建 Tab 时也立即持久化活跃 Tab
            BrowserStore.getInstance().saveActiveTabId(initialTab.id);
        }

        // Must run after currentTabId is settled, so that the right fragment is shown before any
        // external link is loaded.
        refreshCurrentFragment();

        // 处理外部传入的链接
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            // navigateTo overwrites the current tab's url, so an incoming link opens in the active
            // tab and not in a new one.
            if (data != null) navigateTo(data.toString());
        }
    }

    @Override
    public final void onDestroy() {
       StepProcessor.stepDestroyHome();

        super.onDestroy();
    }

    /**
     * onNewIntent：处理外部新传入的 Intent。
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent, and its data, if any,
        // replaces the current tab's page.
        StepProcessor.stepHomeIntent(this);
        setIntent(intent);
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) navigateTo(data.toString());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Settings are loaded from the store again here, so a night-mode change made in another
        // screen takes effect on return.
        SheetWindowHelper.setLightStatusBar(this, !getSettings().nightMode);

        updateBarActions(getCurrentTab(), isCurrentHome());
        b.tabCountText.setText(String.valueOf(tabs.size()));

        HomeFragment homeFg = (HomeFragment) getSupportFragmentManager()
                .findFragmentByTag("nova_home");
        if (homeFg != null) {
            // Refreshes the label so that a search engine chosen in another screen shows on the
            // start page.
            homeFg.updateEngineLabel();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        StepProcessor.stepStopHome();
    }
    /**
     * 把用户输入的文本 / URL / 搜索关键词抽成真正加载的 URL，同时把地址栏的显示标题写回 Tab。
     * 历史只在非隐身下写入。
     */
    public final void navigateTo(String raw) {
        // Null or blank input returns early and leaves the tab and the overlay untouched.
        if (raw == null) return;
        String q = raw.trim();
        if (q.isEmpty()) return;

        // 判定是否是 URL：以 http(s):// 开头，或像域名（带顶级域名后缀且无空格）
        String finalUrl;
        String title;
        // Input counts as a URL if it has an http or https scheme, or if it has no spaces and
        // contains a dot followed by two or more letters that end the text or come before "/" or
        // "?". Examples: "example.com" and "a.org/x" match; "v1.2", "a.b" and "hello world.com"
        // are searched instead.
        boolean looksLikeUrl = q.startsWith("http://") || q.startsWith("https://")
                || (!q.contains(" ") && Pattern.compile("\\.[a-zA-Z]{2,}($|/|\\?)").matcher(q).find());

        if (looksLikeUrl) {
            finalUrl = (q.startsWith("http://") || q.startsWith("https://"))
                    ? q : "https://" + q;
            title = q;
            try {
                String host = Uri.parse(finalUrl).getHost();
                // If the URI has no host, the title stays the trimmed input.
                if (host != null) title = host.replaceFirst("^www\\.", "");
            } catch (Exception ignored) {}
        } else {
            String encoded;
            try {
                // Example: "hello world" becomes "hello+world" before the engine builds its search
                // URL. UTF-8 is always available in Java, so the raw-text fallback is not expected
                // to run.
                encoded = URLEncoder.encode(q, "UTF-8");
            } catch (Exception e) {
                encoded = q;
            }
            Settings s = getSettings();
            finalUrl = s.engine().buildUrl(encoded);
            title = q;
        }

        // With no current tab, the computed URL is dropped and nothing is saved or shown.
        TabEntity tab = getCurrentTab();
        if (tab == null) return;
        tab.url = finalUrl;
        tab.title = title;
        ((NovaDatabase) BrowserStore.getInstance().database).tabDao().update(tab);

        if (!tab.incognito) {
            // Each non-incognito navigation inserts a fresh history row with a new id, and trimTo
            // is then called with 200.
            HistoryEntity h = new HistoryEntity(BrowserStore.newId(),
                    title, finalUrl, System.currentTimeMillis());
            BrowserStore repo = BrowserStore.getInstance();
            ((NovaDatabase) repo.database).historyDao().insert(h);
            ((NovaDatabase) repo.database).historyDao().trimTo(200);
        }

        // The overlay is hidden before the refresh so the keyboard closes while the page is
        // loading.
        hideSearchOverlay();
        refreshCurrentFragment();
    }

    public final void addTab(boolean incognito) {
        // The new tab becomes active and is persisted. Because its url is the start page, the
        // refresh below shows the home fragment and closes the tab overview.
        TabEntity tab = createTab(incognito);
        tabs.add(tab);
        BrowserStore.getInstance().saveTab(tab);
        currentTabId = tab.id;
        // 新建 Tab 立即持久化为活跃 Tab
        BrowserStore.getInstance().saveActiveTabId(tab.id);
        b.tabsOverlay.setVisibility(View.GONE);
        refreshCurrentFragment();
    }

    /**
     * 根据加载进度更新进度条宽度；progress >= 100 时隐藏。
     */
    public final void setLoadProgress(int progress){
        // Any progress of 100 or more hides the bar and skips the width update.
        if (progress >= 100) {
            b.progressContainer.setVisibility(View.GONE);
            return;
        }
        b.progressContainer.setVisibility(View.VISIBLE);
        int containerWidth = b.progressContainer.getWidth();
        // Before layout the container width is 0, so the full screen width is used as the base.
        if (containerWidth <= 0) containerWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = b.progressBar.getLayoutParams();
        // Example: progress 45 with a width of 1080 px gives 486 px. Values are clamped to 0 to
        // 100, so -5 gives 0.
        lp.width = (int) (Math.max(0, Math.min(100, progress)) * containerWidth / 100f);
        b.progressBar.setLayoutParams(lp);
    }

    public final void showSearchOverlay() {
        TabEntity tab = getCurrentTab();
        // On the start page the field starts empty. Otherwise it is prefilled with the tab url and
        // the cursor is placed at the end.
        String initial = (tab == null || isHomeTab(tab)) ? "" : tab.url;
        b.searchInput.setText(initial);
        b.searchInput.setSelection(initial.length());
        b.btnSearchClear.setVisibility(initial.isEmpty() ? View.GONE : View.VISIBLE);
        // An empty initial text shows the initial view with chips and shortcuts instead of
        // suggestions.
        showSuggestions(initial);
        b.searchOverlay.setVisibility(View.VISIBLE);
        // 打开搜索时重新分发 inset
        ViewCompat.requestApplyInsets(b.searchOverlay);
        b.searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(b.searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public final void hideSearchOverlay() {
        // Returns early when the overlay is already closed, so calls from navigateTo leave the
        // keyboard alone in that case.
        if (b.searchOverlay.getVisibility() != View.VISIBLE) return;
        b.searchOverlay.setVisibility(View.GONE);
        View target = getCurrentFocus();
        // Falls back to the search field when nothing has focus, so a window token is still
        // available to close the keyboard.
        if (target == null) target = b.searchInput;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public final int dp2px(int dp) {
        // Example: at density 2.75, 12dp rounds to 33 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * 把当前 UI 需要展示的内容同步到对应 Fragment：
     *   - 创建/复用 Fragment
     *   - 同步 Tab 的 url 到 WebFragment
     *   - 切换可见性，保证只有一个可见 Fragment。
     */
    public final void refreshCurrentFragment() {
        // Both fragments live in the same container and are shown or hidden instead of being
        // replaced, so one WebView is reused for every tab. The current tab only decides which url
        // it loads.
        TabEntity tab = getCurrentTab();
        boolean home = isHomeTab(tab);

        updateBarActions(tab, home);
        b.tabCountText.setText(String.valueOf(tabs.size()));

        if (home) {
            // 展示首页
            FragmentManager fm = getSupportFragmentManager();
            HomeFragment homeFg = (HomeFragment) fm.findFragmentByTag("nova_home");
            WebFragment webFg   = (WebFragment) fm.findFragmentByTag("nova_web");
            FragmentTransaction tx = fm.beginTransaction();
            if (homeFg == null) {
                homeFg = new HomeFragment();
                tx.add(R.id.fragmentContainer, homeFg, "nova_home");
            }
            tx.show(homeFg);
            if (webFg != null) tx.hide(webFg);
            // The transaction is committed now so that the fragment exists with its view before
            // the next lines use it. The state-loss variant also lets the commit happen after the
            // activity state has been saved.
            tx.commitNowAllowingStateLoss();
            // 首页显示时刷新一次引擎标签
            homeFg.updateEngineLabel();
            updateNavAlpha(true);
        } else {
            // 展示网页
            FragmentManager fm = getSupportFragmentManager();
            WebFragment webFg = (WebFragment) fm.findFragmentByTag("nova_web");
            HomeFragment homeFg = (HomeFragment) fm.findFragmentByTag("nova_home");
            FragmentTransaction tx = fm.beginTransaction();
            if (webFg == null) {
                webFg = new WebFragment();
                tx.add(R.id.fragmentContainer, webFg, "nova_web");
            }
            tx.show(webFg);
            if (homeFg != null) tx.hide(homeFg);
            tx.commitNowAllowingStateLoss();
            Settings s = getSettings();
            // Settings and the incognito flag are applied before the url is loaded, so the page
            // loads with them.
            webFg.applySettings(s, s.nightMode, tab.incognito);
            String u = tab.url;
            if (!TextUtils.isEmpty(u)) {
                // pendingUrl is always stored. When the fragment's view binding does not exist
                // yet, the load below is skipped and the url waits there for the fragment.
                webFg.pendingUrl = u;
                ViewBinding webBinding = webFg.binding;
                if (webBinding != null) {
                    ((FragmentWebBinding) webBinding).urlText.setText(u);
                    // When the WebView already shows this exact url, it is not loaded again, so
                    // repeated refreshes do not restart the page.
                    if (!u.equals(((FragmentWebBinding) webFg.binding).webView.getUrl())) {
                        // 加载时带空 Referer
                        WebView webView = ((FragmentWebBinding) webFg.binding).webView;
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Referer", "");
                        webView.loadUrl(u, headers);
                    }
                }
            }
            // 同步网页的后退 / 前进状态
            canGoBack    = webFg.canGoBack();
            canGoForward = webFg.canGoForward();
            updateNavAlpha(false);
        }
    }

    // ── 标签总览渲染 ─────────────────────────────────────────

    public final void renderTabCards() {
        // Every call rebuilds all cards from the tab list, so the overview reflects the latest
        // titles and the current tab.
        b.tabsContainer.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (TabEntity tab : tabs) {
            ItemTabCardBinding binding = ItemTabCardBinding.inflate(inflater, b.tabsContainer, false);
            // Compares the url directly; for the non-null tabs in the list this gives the same
            // answer as isHomeTab.
            boolean tabIsHome = "nova://home".equals(tab.url);
            binding.titleView.setText(tab.title);

            int iconRes = tab.incognito ? R.drawable.ic_incognito : R.drawable.ic_globe;
            binding.iconView.setImageResource(iconRes);
            binding.iconView.setImageTintList(android.content.res.ColorStateList.valueOf(
                    ContextCompat.getColor(this, tab.incognito ? R.color.nova_lilac : R.color.text_secondary)));

            // The start page gets the home preview, then incognito tabs get a dark gradient, and
            // any other tab gets a light background with a globe.
            if (tabIsHome) {
                binding.previewBackground.setBackgroundResource(R.drawable.gradient_tab_home);
                binding.previewIcon.setImageResource(R.drawable.ic_nova_mark);
                binding.previewIcon.setImageTintList(android.content.res.ColorStateList.valueOf(
                        ContextCompat.getColor(this, R.color.nova_mint_deep)));
            } else if (tab.incognito) {
                android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable(
                        android.graphics.drawable.GradientDrawable.Orientation.TL_BR,
                        new int[]{0xFF2B2740, 0xFF3A3560});
                binding.previewBackground.setBackground(bg);
                binding.previewIcon.setImageResource(R.drawable.ic_incognito);
                binding.previewIcon.setImageTintList(android.content.res.ColorStateList.valueOf(0xB3FFFFFF)); // ≈ 70% white
            } else {
                binding.previewBackground.setBackgroundColor(0xFFF6F7FB);
                binding.previewIcon.setImageResource(R.drawable.ic_globe);
                binding.previewIcon.setImageTintList(android.content.res.ColorStateList.valueOf(0x806B6B82));
            }

            // 当前 Tab 加粗描边
            boolean isCurrent = tab.id.equals(currentTabId);
            if (isCurrent) {
                // The 2dp stroke marks the current tab, and the other cards get a stroke width of
                // 0.
                binding.card.setStrokeWidth(dp2px(2));
                binding.card.setStrokeColor(ContextCompat.getColor(this, R.color.nova_mint_deep));
            } else {
                binding.card.setStrokeWidth(0);
            }

            // 点击卡片
            binding.rootView.setOnClickListener(new TabClickListener(this, tab, 0));
            // 点击关闭按钮
            binding.closeButton.setOnClickListener(new TabClickListener(this, tab, 1));

            b.tabsContainer.addView(binding.rootView);
        }
        // The title is filled with the number of tabs through the tabs_count_title format string.
        b.tabsTitle.setText(getString(R.string.tabs_count_title, tabs.size()));
    }

    // ── 工具 ─────────────────────────────────────────────────────

    public final Settings getSettings() { return SettingsStore.getInstance().load(this); }

    @Override
    public final void showToast(int stringRes) {
        // Turns the resource id into text and shows it with AppHelpers.
        AppHelpers.showToast(this, getString(stringRes));
    }

    /** 后退/前进按钮随当前是否首页 / 能否跳转淡化。 */
    public final void updateNavAlpha(boolean home) {
        // Example: on a web page with canGoBack true and canGoForward false, back is fully opaque
        // and forward is at 0.3. On the start page both are at 0.3 and home is dimmed.
        b.btnBack.setAlpha(home || !canGoBack    ? 0.3f : 1f);
        b.btnForward.setAlpha(home || !canGoForward ? 0.3f : 1f);
        b.btnHome.setAlpha(!home ? 1f : 0.3f);
    }

    /** 根据输入内容刷新下方建议列表：输入为空显示 初始视图，否则显示 4 条联想建议 */
    public final void showSuggestions(String input) {
        b.suggestionsContainer.removeAllViews();
        // Empty or null input clears the list and shows the initial view instead.
        if (TextUtils.isEmpty(input)) {
            b.suggestionsContainer.setVisibility(View.GONE);
            b.searchInitialView.setVisibility(View.VISIBLE);
            return;
        }
        b.searchInitialView.setVisibility(View.GONE);
        b.suggestionsContainer.setVisibility(View.VISIBLE);
        // Example: "cat" gives four rows: "cat", then "cat" followed by each of the three
        // suffixes.
        String[] sug = {input, input + " 是什么", input + " 官网", input + " 教程"};
        String engineName = getSettings().searchEngine;
        // This check only looks for any dot, which is looser than the URL test in navigateTo, and
        // it only changes the hint on the first row.
        boolean isUrl = input.contains(".");
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < 4; i++) {
            ItemSuggestionBinding binding = ItemSuggestionBinding.inflate(inflater, b.suggestionsContainer, false);
            binding.iconView.setImageResource(i == 0 ? R.drawable.ic_globe : R.drawable.ic_search);
            binding.suggestionText.setText(sug[i]);
            String hint = (i == 0 && isUrl) ? getString(R.string.sug_direct) : engineName;
            binding.hintText.setText(hint);
            String query = sug[i];
            // Each row passes its own text with code 1, while the hot-search chips use code 0.
            binding.rootView.setOnClickListener(new MainUrlClickListener(this, query, 1));
            b.suggestionsContainer.addView(binding.rootView);
        }
    }

    /** 地址栏标题、图标（隐身 / 普通）与刷新按钮随当前 Tab 更新。 */
    public final void updateBarActions(TabEntity tab, boolean home) {
        // A null tab is treated as non-incognito and shows the address hint.
        boolean incognito = tab != null && tab.incognito;
        b.addressText.setText(home ? getString(R.string.addr_hint)
                : tab != null ? tab.title : getString(R.string.addr_hint));
        b.addressIcon.setImageResource(incognito ? R.drawable.ic_incognito : R.drawable.ic_search);
        b.addressIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this,
                incognito ? R.color.nova_lilac : R.color.text_secondary)));
        // The reload button is hidden on the start page, where there is no page to reload.
        b.btnReload.setVisibility(home ? View.GONE : View.VISIBLE);
    }

    // ── Home, close all, toolbox and share ─────────────────────────

    /** Returns the current tab to the start page (nova://home). */
    public final void goHome() {
        // The tab keeps its id and incognito flag; only its url and title go back to the start
        // page.
        TabEntity tab = getCurrentTab();
        if (tab == null) return;
        tab.url = "nova://home";
        tab.title = getString(R.string.start_page);
        ((NovaDatabase) BrowserStore.getInstance().database).tabDao().update(tab);
        refreshCurrentFragment();
    }

    /** Confirmed "close all": every tab is closed and one start-page tab is left. */
    public final void closeAllTabs() {
        // Each row is deleted, then the list is cleared. addTab then adds one non-incognito
        // start-page tab with order 0, makes it active and persists it.
        for (TabEntity tab : tabs) {
            ((NovaDatabase) BrowserStore.getInstance().database).tabDao().delete(tab);
        }
        tabs.clear();
        addTab(false);
    }

    /** Runs a ToolboxSheet tile (or a search-overlay shortcut) by its key. */
    public final void onToolAction(String key) {
        // The tab and settings are read once for the whole switch. The pc and night cases change
        // this settings object and save it back.
        TabEntity tab = getCurrentTab();
        Settings s = getSettings();
        switch (key) {
            case "bookmark":
                bookmarkCurrentPage(tab);
                break;
            case "bookmarks":
                startActivity(new Intent(this, BookmarksActivity.class));
                break;
            case "history":
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case "downloads":
                startActivity(new Intent(this, DownloadsActivity.class));
                break;
            case "settings":
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case "mine":
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case "incognito":
                // Without a current tab the toggle does nothing and no toast is shown.
                if (tab == null) return;
                tab.incognito = !tab.incognito;
                ((NovaDatabase) BrowserStore.getInstance().database).tabDao().update(tab);
                // The refresh passes the new incognito flag to the web fragment through
                // applySettings.
                refreshCurrentFragment();
                showToast(tab.incognito ? R.string.toast_incognito_on : R.string.toast_incognito_off);
                break;
            case "screenshot":
                saveScreenshot();
                break;
            case "pc":
                // The page is reloaded so that it is served for the new user agent.
                s.pcMode = !s.pcMode;
                SettingsStore.getInstance().save(this, s);
                refreshCurrentFragment();
                // performClick runs the reload button's listener even while the button is hidden
                // on the start page.
                b.btnReload.performClick();
                showToast(s.pcMode ? R.string.toast_pc_on : R.string.toast_pc_off);
                break;
            case "find":
                WebFragment web = getWebFragment();
                // Find needs a visible web page whose fragment view exists; otherwise only a toast
                // is shown.
                if (isCurrentHome() || web == null || web.binding == null) {
                    showToast(R.string.toast_find_home);
                    return;
                }
                ((FragmentWebBinding) web.binding).findBar.setVisibility(View.VISIBLE);
                ((FragmentWebBinding) web.binding).findInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(((FragmentWebBinding) web.binding).findInput, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case "night":
                s.nightMode = !s.nightMode;
                SettingsStore.getInstance().save(this, s);
                SheetWindowHelper.setLightStatusBar(this, !s.nightMode);
                refreshCurrentFragment();
                // The page is reloaded so that its colours are darkened (or restored) as it loads.
                b.btnReload.performClick();
                break;
            case "refresh":
                showToast(R.string.toast_refreshing);
                b.btnReload.performClick();
                break;
            default:
                break;
        }
    }

    /** Adds the current page to the bookmarks; the start page and saved urls are answered by toasts. */
    public final void bookmarkCurrentPage(TabEntity tab) {
        // isHomeTab is also true for null, so from here on tab is non-null.
        if (isHomeTab(tab)) {
            showToast(R.string.toast_bookmark_home);
            return;
        }
        BookmarkDao dao = ((NovaDatabase) BrowserStore.getInstance().database).bookmarkDao();
        if (dao.findByUrl(tab.url) != null) {
            showToast(R.string.toast_bookmark_exists);
            return;
        }
        BookmarkEntity bookmark = new BookmarkEntity();
        bookmark.id = BrowserStore.newId();
        bookmark.title = tab.title;
        bookmark.url = tab.url;
        bookmark.addedAt = System.currentTimeMillis();
        dao.insert(bookmark);
        showToast(R.string.toast_bookmark_added);
    }

    /** Saves what the page area shows as a PNG in the pictures collection. */
    public final void saveScreenshot() {
        // The container is drawn, so the picture shows whichever fragment is visible, the start
        // page included.
        View page = findViewById(R.id.fragmentContainer);
        try {
            // A container with zero width or height makes createBitmap throw, which falls into the
            // failure toast.
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            page.draw(new Canvas(bitmap));
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "Nova_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // RELATIVE_PATH exists only from API 29. On older versions the image goes to the
            // collection's default place.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Nova");
            }
            // If the insert returns no Uri, opening the stream fails and the failure toast is
            // shown.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            showToast(R.string.web_screenshot_saved);
        } catch (Exception e) {
            // A page with no size yet, or no pictures collection to write to.
            showToast(R.string.web_screenshot_failed);
        }
    }

    /** Runs a ShareSheet tile on the current page by its key. */
    public final void onShareAction(String key) {
        TabEntity tab = getCurrentTab();
        // Without a current tab, no share action runs.
        if (tab == null) return;
        switch (key) {
            case "link":
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The tab title is the clip label, and the url is the copied text.
                clipboard.setPrimaryClip(ClipData.newPlainText(tab.title, tab.url));
                showToast(R.string.toast_link_copied);
                break;
            case "qr":
                showQrDialog(tab.url);
                break;
            case "system":
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, tab.title);
                send.putExtra(Intent.EXTRA_TEXT, tab.url);
                startActivity(Intent.createChooser(send, getString(R.string.share_to)));
                break;
            case "newtab":
                // The new tab keeps the incognito state of the page it came from.
                String url = tab.url;
                // addTab makes the new tab current, so navigateTo writes into it. The url was read
                // from the old tab before that.
                addTab(tab.incognito);
                navigateTo(url);
                showToast(R.string.toast_newtab_opened);
                break;
            default:
                break;
        }
    }

    /** Shows the url as a QR code in dialog_qr. */
    public final void showQrDialog(String url) {
        View view = getLayoutInflater().inflate(R.layout.dialog_qr, null);
        // Example: at density 3, 200dp is 600 px, so the pixel array holds 360000 entries.
        int size = dp2px(200);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Set modules become opaque black and all other pixels opaque white, stored
                    // row by row.
                    pixels[y * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap qr = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            ((ImageView) view.findViewById(R.id.ivQr)).setImageBitmap(qr);
        } catch (WriterException e) {
            // The url is still shown as text.
        }
        ((TextView) view.findViewById(R.id.tvQrTitle)).setText(R.string.qr_title);
        ((TextView) view.findViewById(R.id.tvQrUrl)).setText(url);
        // Tapping outside or tapping the done button closes the dialog.
        Dialog dialog = new Dialog(this, R.style.Theme_Nova_Dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        view.findViewById(R.id.btnQrDone).setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog width is the screen width minus 48dp, which leaves a 24dp margin on each
            // side.
            window.setLayout(getResources().getDisplayMetrics().widthPixels - dp2px(48),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
