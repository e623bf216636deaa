/*
 * Shows one of three policy pages in a WebView, chosen by the 'extra_kind' string that openPage
 * puts in the intent: 'privacy', 'shared', or anything else, a missing extra included, for the
 * user terms. onCreate sets the title and loading text, applies the user's web settings, and loads
 * the URL with an empty Referer. A loading overlay covers the page until fadeOutContent fades it.
 * StepProcessor is told when the WebView is set up and when the activity is destroyed.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import app.download.SettingsRepository;
import config.PolicyUrls;
import helper.SheetWindowHelper;
import app.task.ScanErrorRunnable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityWebPageBinding;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import java.util.HashMap;
import java.util.Map;

public class WebPageActivity extends BaseActivity {
    public ActivityWebPageBinding binding;

    public boolean darkMode;

    /**
     * Takes any BaseActivity; kind strings other than 'privacy' and 'shared' show the terms page.
     */
    public static void openPage(BaseActivity activity, String kind) {
        Intent intent = new Intent(activity, WebPageActivity.class);
        intent.putExtra("extra_kind", kind);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        darkMode = AppHelpers.isNightMode(this);
        SheetWindowHelper.applyStatusBarStyle(this, !darkMode);
        SheetWindowHelper.applyHeaderPadding(this, R.id.layoutHeader);

        String kind = getIntent().getStringExtra("extra_kind");

        int titleRes;
        String url;
        // A null extra is mapped to 'user', since a switch on a null String throws
        // NullPointerException.
        switch (kind == null ? "user" : kind) {
            case "privacy":
                titleRes = R.string.about_privacy;
                url = PolicyUrls.getPrivacyUrl();
                break;
            case "shared":
                titleRes = R.string.about_shared;
                url = PolicyUrls.getSharedUrl();
                break;
            default:
                titleRes = R.string.about_terms;
                url = PolicyUrls.getTermsUrl();
                break;
        }

        binding.layoutHeader.setTitle(titleRes);
        binding.layoutHeader.setOnBackClickListener(new com.google.android.material.datepicker.CloseClickListener(this, 5));
        binding.loadingText.setText(getString(R.string.web_loading, getString(titleRes)));

        WebView webView = binding.webView;
        // Incognito is always false here, and the dark flag comes from AppHelpers.isNightMode, not
        // from the stored nightMode setting.
        AppHelpers.applyWebSettings(
                webView,
                SettingsRepository.getInstance().getSettings(this),
                darkMode,
                false
        );
        webView.setWebViewClient(new com.baidu.oauth.sdkbqt.auth.PageFinishedClient(this));
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "");
        webView.loadUrl(url, headers);

        StepProcessor.stepListenerWebPage(binding.webView);
    }

    /**
     * Static, taking the activity. Once the binding is gone it does nothing. Otherwise it
     * fades the loading overlay out over 200 ms, then runs ScanErrorRunnable.
     */
    public static void fadeOutContent(WebPageActivity activity) {
        if (activity.binding == null) {
            return;
        }
        activity.binding.loadingLayout.animate().alpha(0f)
                .setDuration(200)
                .withEndAction(new ScanErrorRunnable(activity, 18))
                .start();
    }

    @Override
    public final void onDestroy() {
        if (binding != null) {
            WebView webView = binding.webView;
            // Loading stops and the client is detached before the page is blanked and the WebView
            // destroyed, so no late client callback reaches a destroyed activity.
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
        StepProcessor.stepWebPageEnd();
        super.onDestroy();
    }
}
