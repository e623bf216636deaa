/*
 * Hosts one WebView page for a browser tab and wires its clients, downloads, long-press handling
 * and find-in-page bar when the view is created. Settings from SettingsRepository are applied at
 * creation and again on each resume, and a row of chips mirrors the incognito, desktop, no-image
 * and JavaScript-off states. Page callbacks go back through WebFragmentHost: progress moves the
 * host's bar, while title and URL changes update the current tab's database row and ask the host
 * to refresh. The host comes from the attaching context and is cleared with the view.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.download.SettingsRepository;
import web.BrowserChromeClient;
import web.BrowserWebViewClient;
import web.DownloadHandler;
import web.LongPressListener;
import web.WebPageCallback;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseFragment;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.dalsaza.nvjisuliulanqi.databinding.FragmentWebBinding;

import java.util.HashMap;
import java.util.Map;

import store.BrowserStore;

public class WebFragment extends BaseFragment<FragmentWebBinding> implements WebPageCallback {
    public BrowserWebViewClient webViewClient;
    /**
     * Set in onAttach only when the context implements WebFragmentHost, otherwise null; cleared in
     * onDestroyView.
     */
    public WebFragmentHost host;
    public com.baidu.oauth.sdkbqt.auth.FindInPageController findController;

    public ValueCallback fileChooserCallback;

    public WebChromeClient.CustomViewCallback customViewCallback;
    public View customView;

    public boolean incognito = false;

    // 当前是否夜间模式
    public boolean nightMode = false;

    // 待加载的 URL，binding 就绪后在 onViewCreated 里加载
    public String pendingUrl = "";

    /**
     * Registered as a field initialiser because activity-result launchers must be registered
     * before the fragment is created; results go to WebFileChooserCallback.
     */
    public final ActivityResultLauncher fileChooserLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new WebFileChooserCallback(this));

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWebBinding.inflate(inflater, container, false);
    }

    public final boolean canGoBack() {
        return binding != null && binding.webView.canGoBack();
    }

    public final boolean canGoForward() {
        return binding != null && binding.webView.canGoForward();
    }

    /**
     * @param settings  设置
     * @param nightMode 夜间模式
     * @param incognito 无痕模式
     */
    public final void applySettings(Settings settings, boolean nightMode, boolean incognito) {
        // The flags are stored before the binding check, so an incognito value set before the view
        // exists is still used when onViewCreated applies settings.
        this.incognito = incognito;
        this.nightMode = nightMode;
        if (binding == null) return;
        AppHelpers.applyWebSettings(binding.webView, settings, nightMode, incognito);
        // The client keeps its own copies of adBlock and nightMode, so it is updated here along
        // with the WebView settings.
        if (webViewClient != null) {
            webViewClient.adBlock = settings.adBlock;
            webViewClient.nightMode = nightMode;
        }
        updateChips(settings);
    }

    /**
     * Empties the controller's query, clears the highlights, reports 0 of 0 to the result
     * callback, then empties and hides the find bar.
     */
    public final void clearFind() {
        if (binding == null) return;
        if (findController != null) {
            findController.query = "";
            findController.webView.clearMatches();
            if (findController.resultCallback != null) findController.resultCallback.updateProgress(0, 0);
        }
        binding.findInput.setText("");
        binding.findBar.setVisibility(View.GONE);
    }

    /**
     * 退出 WebChromeClient 的自定义全屏视图。
     */
    public final boolean exitCustomView() {
        // Returns false when there is no binding or no custom view, leaving the screen unchanged;
        // otherwise it restores the address bar and WebView, tells WebChromeClient the view is
        // hidden, and returns true.
        if (binding == null || customView == null) return false;
        binding.fullscreenContainer.removeView(customView);
        binding.fullscreenContainer.setVisibility(View.GONE);
        binding.addressBar.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.VISIBLE);
        customView = null;
        if (customViewCallback != null) {
            // The callback is notified once and then dropped, so a later exit cannot notify it
            // again.
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        return true;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WebFragmentHost) {
            host = (WebFragmentHost) context;
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        WebView webView = binding.webView;
        webViewClient = new BrowserWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new BrowserChromeClient(requireContext(), this));
        // One DownloadHandler serves as the download listener and also feeds the long-press
        // listener.
        DownloadHandler downloadHandler = new DownloadHandler(requireActivity());
        downloadHandler.webView = webView;
        webView.setDownloadListener(downloadHandler);
        webView.setOnLongClickListener(new LongPressListener(downloadHandler, webView));

        findController = new com.baidu.oauth.sdkbqt.auth.FindInPageController(webView);
        // WebFileChooserCallback also acts as the find result callback and receives match counts
        // through updateProgress.
        findController.resultCallback = new WebFileChooserCallback(this);
        binding.findInput.addTextChangedListener(new SearchTextWatcher(this, 3));
        // Kind 1 makes the keyboard's search action step to the next match.
        binding.findInput.setOnEditorActionListener(new EditorActionRouter(this, 1));
        binding.findPrev.setOnClickListener(new WebClickListener(this, 0));
        binding.findNext.setOnClickListener(new WebClickListener(this, 1));
        binding.findClose.setOnClickListener(new WebClickListener(this, 2));

        Settings settings = SettingsRepository.getInstance().getSettings(requireContext());
        // Night mode is read from settings here and replaces any value applySettings stored
        // earlier; incognito keeps the fragment's value.
        nightMode = settings.nightMode;
        AppHelpers.applyWebSettings(webView, settings, nightMode, incognito);
        if (webViewClient != null) {
            webViewClient.adBlock = settings.adBlock;
            webViewClient.nightMode = nightMode;
        }
        updateChips(settings);

        // A non-empty pendingUrl is shown in the URL text, then loaded unless the WebView already
        // reports that exact URL.
        if (binding != null && !TextUtils.isEmpty(pendingUrl)) {
            binding.urlText.setText(pendingUrl);
            String current = binding.webView.getUrl();
            if (!pendingUrl.equals(current)) {
                WebView pendingWebView = binding.webView;
                // 以空 Referer 加载
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", "");
                pendingWebView.loadUrl(pendingUrl, headers);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Settings are read again on each resume so changes made while the fragment was paused
        // take effect.
        if (binding != null) {
            binding.webView.onResume();
            Settings settings = SettingsRepository.getInstance().getSettings(requireContext());
            applySettings(settings, settings.nightMode, incognito);
        }
    }

    @Override
    public final void onPause() {
        if (binding != null) {
            binding.webView.onPause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        if (binding != null) {
            WebView webView = binding.webView;
            // Loading stops and the clients are detached first so no late callback reaches this
            // fragment; then the page is blanked, history cleared and the WebView destroyed, after
            // which it cannot be used.
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
        // Drops references so the destroyed views and the host are not kept past the view's life.
        fileChooserCallback = null;
        customViewCallback = null;
        customView = null;
        host = null;
        super.onDestroyView();
    }

    /**
     * Adds a pill label to the chip row; the 999 dp corner radius exceeds any chip's height, so
     * both ends come out fully round. Text is 10.5 sp with 8 by 2 dp padding and a 6 dp gap after
     * each chip.
     */
    public final void addChip(int textRes, int bg, int color) {
        TextView chip = new TextView(requireContext());
        chip.setText(textRes);
        chip.setTextSize(10.5f);
        chip.setTextColor(color);
        int padH = dp(8), padV = dp(2);
        chip.setPadding(padH, padV, padH, padV);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(999));
        shape.setColor(bg);
        chip.setBackground(shape);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(dp(6));
        binding.chipContainer.addView(chip, params);
    }

    /**
     * Converts dp to px with rounding; at density 2.75, 8 dp gives round(22.0) = 22 px.
     */
    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onPageProgress(int progress) {
        // A page loading behind the start page does not show the bar (a bar left from before
        // the start page was shown goes away).
        if (host != null) {
            host.setLoadProgress(isHidden() ? 100 : progress);
        }
    }

    @Override
    public final void onPageTitle(String title) {
        TabEntity tab = pageTab();
        // Empty titles are ignored so an existing tab title is not blanked.
        if (tab == null || TextUtils.isEmpty(title)) return;
        tab.title = title;
        saveTab(tab);
    }

    @Override
    public final void onPageUrl(String url) {
        TabEntity tab = pageTab();
        // The reported url is unused; saveTab reads the WebView's own URL.
        if (tab == null) return;
        saveTab(tab);
    }

    /**
     * The host's current tab while this fragment shows its page, else null. Error and blank
     * pages (no web or file address) belong to no tab.
     */
    private TabEntity pageTab() {
        if (host == null || binding == null || isHidden()) return null;
        String current = binding.webView.getUrl();
        // Pages such as about:blank are neither network nor file URLs, so they get null.
        if (current == null || !(URLUtil.isNetworkUrl(current) || URLUtil.isFileUrl(current))) return null;
        TabEntity tab = host.getCurrentTab();
        return MainActivity.isHomeTab(tab) ? null : tab;
    }

    /**
     * Saves the tab with the WebView's own URL (not the reported one, so the host's refresh finds
     * the page already loaded and does not load it again), then lets the host show its title and
     * back/forward state.
     */
    private void saveTab(TabEntity tab) {
        tab.url = binding.webView.getUrl();
        binding.urlText.setText(tab.url);
        ((NovaDatabase) BrowserStore.getInstance().database).tabDao().update(tab);
        host.refreshCurrentFragment();
    }

    /**
     * Rebuilds the chip row from scratch on each call, so repeated calls do not stack duplicates;
     * chips appear in the order incognito, desktop, no image, JavaScript off.
     */
    public final void updateChips(Settings settings) {
        if (binding == null) return;
        binding.chipContainer.removeAllViews();
        if (incognito) {
            addChip(R.string.chip_incognito, 0x33B8A8E8, 0xFF7C6BC4);
        }
        if (settings.pcMode) {
            addChip(R.string.chip_pc, 0x267AD0C0,
                    ContextCompat.getColor(requireContext(), R.color.nova_mint_deep));
        }
        if (settings.smartNoImage) {
            addChip(R.string.chip_noimage, 0x33FFB996, 0xFFE8734A);
        }
        if (!settings.javascript) {
            addChip(R.string.chip_js_off, 0x33FF7A7A, 0xFFE24C4C);
        }
    }
}
