package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * The app's static helpers (application context, dp, toasts, settings on the WebView, file opening,
 * permissions, secret hashing), shared by the screens and the ad layer.
 */
public final class AppHelpers {
    /** dp to whole pixels on the context's display (rounded). */
    public static int dpToPx(android.content.Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Debug trace of the calling component's tag. */
    public static void logTag(String tag) {
        android.util.Log.d(tag, tag);
    }

    /** Short toast of the text, shown on the activity's UI thread. */
    public static void showToast(android.app.Activity activity, String text) {
        activity.runOnUiThread(() -> android.widget.Toast.makeText(activity, text, android.widget.Toast.LENGTH_SHORT).show());
    }

    /** Uri of a stored text (content:// or file://), or null when the text is empty. */
    public static android.net.Uri parseUri(String text) {
        return android.text.TextUtils.isEmpty(text) ? null : android.net.Uri.parse(text);
    }

    /** Opens the uri in an app that views the mime type, with read access; false when none can. */
    public static boolean openUri(android.content.Context context, android.net.Uri uri, String mime) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime);
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    /** True when every permission of the list is granted. */
    public static boolean hasPermissions(android.content.Context context, String[] permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Requests a permission group ("camera" or "storage") under its rationale banner; the answer goes to the callback. */
    public static void requestPermissions(android.app.Activity activity, String group, String[] permissions, callbacks.ActivityCallback callback) {
        requestPermissions(activity, group, permissions, callback, null);
    }

    /** As requestPermissions; a request that ends without an answer (interrupted) goes to cancel when one is given. */
    public static void requestPermissions(android.app.Activity activity, String group, String[] permissions,
            callbacks.ActivityCallback callback, popup.CancelListener cancel) {
        boolean camera = "camera".equals(group);
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        android.view.View banner = android.view.LayoutInflater.from(activity)
                .inflate(com.dalsaza.nvjisuliulanqi.R.layout.view_permission_banner, content, false);
        ((android.widget.ImageView) banner.findViewById(com.dalsaza.nvjisuliulanqi.R.id.ivBannerIcon)).setImageResource(
                camera ? com.dalsaza.nvjisuliulanqi.R.drawable.ic_camera : com.dalsaza.nvjisuliulanqi.R.drawable.ic_folder);
        ((android.widget.TextView) banner.findViewById(com.dalsaza.nvjisuliulanqi.R.id.tvBannerTitle)).setText(
                camera ? com.dalsaza.nvjisuliulanqi.R.string.perm_group_camera : com.dalsaza.nvjisuliulanqi.R.string.perm_group_storage);
        ((android.widget.TextView) banner.findViewById(com.dalsaza.nvjisuliulanqi.R.id.tvBannerDesc)).setText(
                camera ? com.dalsaza.nvjisuliulanqi.R.string.perm_rationale_camera : com.dalsaza.nvjisuliulanqi.R.string.perm_rationale_storage);
        content.addView(banner);
        androidx.activity.result.ActivityResultLauncher<String[]>[] launcher = new androidx.activity.result.ActivityResultLauncher[1];
        launcher[0] = ((androidx.activity.ComponentActivity) activity).getActivityResultRegistry().register(
                "AppHelpers.requestPermissions." + group, new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    content.removeView(banner);
                    if (result.isEmpty() && cancel != null) {
                        cancel.onCancel();
                        return;
                    }
                    java.util.List<String> granted = new java.util.ArrayList<>();
                    java.util.List<String> denied = new java.util.ArrayList<>();
                    for (String permission : permissions) {
                        (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
                    }
                    callback.onResult(denied.isEmpty(), granted, denied);
                });
        launcher[0].launch(permissions);
    }

    /** Whether the app's night mode (Settings.nightMode) is on. */
    public static boolean isNightMode(android.content.Context context) {
        return settings.SettingsManager.getInstance().getSettings(context).nightMode;
    }

    /** PBKDF2 of a lock secret: alg "sha256" (HmacSHA256) or "sha1" (HmacSHA1), keyBits long. */
    public static byte[] pbkdf2(char[] secret, byte[] salt, int iterations, int keyBits, String alg)
            throws java.security.GeneralSecurityException {
        javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance(
                "sha256".equals(alg) ? "PBKDF2WithHmacSHA256" : "PBKDF2WithHmacSHA1");
        return factory.generateSecret(new javax.crypto.spec.PBEKeySpec(secret, salt, iterations, keyBits))
                .getEncoded();
    }

    /** Settings night switch: flips and saves the screen's Settings.nightMode, restyles its bars. */
    public static void toggleNightMode(com.dalsaza.nvjisuliulanqi.ui.SettingsActivity activity) {
        activity.settings.nightMode = !activity.settings.nightMode;
        settings.SettingsManager.getInstance().saveSettings(activity, activity.settings);
        util.SheetWindowHelper.applyStatusBarStyle(activity, !activity.settings.nightMode);
    }

    /** A request token for the maker's server: 10 hex digits of a random UUID, then the time in seconds. */
    public static String newToken() {
        return java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 10)
                + System.currentTimeMillis() / 1000;
    }

    /** The query of a maker's-server request that carries the token. */
    public static java.util.Map<String, String> tokenQuery(String token) {
        java.util.Map<String, String> query = new java.util.HashMap<>();
        query.put("token", token);
        return query;
    }

    /** A maker's-server request body: the bean as JSON. */
    public static okhttp3.RequestBody jsonBody(Object bean) {
        return okhttp3.RequestBody.create(new com.google.gson.Gson().toJson(bean),
                okhttp3.MediaType.get("application/json; charset=utf-8"));
    }

    /**
     * Applies the browser settings to a WebView: JavaScript, images held back on metered networks
     * under smart no-image, a desktop user agent in PC mode, a dark backdrop at night, and no
     * cookies or cache for incognito.
     */
    public static void applyWebSettings(android.webkit.WebView webView, com.dalsaza.nvjisuliulanqi.data.model.Settings settings,
            boolean night, boolean incognito) {
        android.webkit.WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(settings.javascript);
        ws.setTextZoom(Math.round(settings.fontScale * 100));
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) webView.getContext()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        ws.setBlockNetworkImage(settings.smartNoImage && cm != null && cm.isActiveNetworkMetered());
        // null restores the WebView's own (mobile) user agent.
        ws.setUserAgentString(settings.pcMode ? "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36"
                + " (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36" : null);
        webView.setBackgroundColor(night ? 0xFF1B1D24 : 0xFFFFFFFF);
        ws.setCacheMode(incognito ? android.webkit.WebSettings.LOAD_NO_CACHE : android.webkit.WebSettings.LOAD_DEFAULT);
        android.webkit.CookieManager.getInstance().setAcceptCookie(!incognito);
    }

    /** The Application, set by FkManager.init. */
    public static android.app.Application application;

    /** Attribution channel of this install (empty until known: organic). */
    public static String channel;

    /** A reward-video load is running. */
    public static boolean rewardLoading;

    /** The retention dialog on screen. */
    public static app.dialog.PolicyDialog retentionDialog;

    /** The hot-start splash ad on screen. */
    public static com.bytedance.sdk.openadsdk.CSJSplashAd hotSplashAd;

    /** createTime of a maker's-server request: local time "yyyy-MM-dd HH:mm:ss". */
    public static String createTime() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    /** Shows the privacy-policy dialog (style 0) with the callback; it can only be left by its buttons. */
    public static void showPolicyDialog(android.app.Activity activity, com.brivatec.gremorelib.IPolicyDialogCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        app.dialog.PolicyDialog dialog = new app.dialog.PolicyDialog(activity, callback, activity, 0);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(android.view.Gravity.CENTER);
        dialog.show();
    }

    /** Interstitial #1 comes first: the alternation points at it. */
    public static boolean isIntAd1Next() {
        return com.brivatec.gremorelib.outmanager.OutIntAdProcessor.nextIntAdType == 0;
    }

    /** Interstitial #2 (intCodeId2). */
    public static void showIntAd2(android.app.Activity activity, com.brivatec.gremorelib.IShowListener listener) {
        com.brivatec.gremorelib.fk.bean.AdInfo info = com.brivatec.gremorelib.fk.manager.FkManager.getCurConfigForId().adInfo;
        showIntAd(activity, info != null && !android.text.TextUtils.isEmpty(info.intCodeId2) ? info.intCodeId2
                : com.brivatec.gremorelib.outmanager.StepProcessor.getIntId2(), listener);
    }

    /** Interstitial #1 (intCodeId1). */
    public static void showIntAd1(android.app.Activity activity, com.brivatec.gremorelib.IShowListener listener) {
        com.brivatec.gremorelib.fk.bean.AdInfo info = com.brivatec.gremorelib.fk.manager.FkManager.getCurConfigForId().adInfo;
        showIntAd(activity, info != null && !android.text.TextUtils.isEmpty(info.intCodeId1) ? info.intCodeId1
                : com.brivatec.gremorelib.outmanager.StepProcessor.getIntId1(), listener);
    }

    /** Risk-mode interstitial (intCodeIdR). */
    public static void showRiskIntAd(android.app.Activity activity, com.brivatec.gremorelib.IShowListener listener) {
        com.brivatec.gremorelib.fk.bean.AdInfo info = com.brivatec.gremorelib.fk.manager.FkManager.getCurConfigForId().adInfo;
        showIntAd(activity, info != null && !android.text.TextUtils.isEmpty(info.intCodeIdR) ? info.intCodeIdR
                : com.brivatec.gremorelib.outmanager.StepProcessor.getIntId1(), listener);
    }

    /** Loads and shows a full-screen interstitial; its close ends the step, a failed load force-ends it. */
    public static void showIntAd(android.app.Activity activity, String codeId, com.brivatec.gremorelib.IShowListener listener) {
        com.bytedance.sdk.openadsdk.AdSlot slot = new com.bytedance.sdk.openadsdk.AdSlot.Builder()
                .setCodeId(codeId).setOrientation(1).build();
        com.brivatec.gremorelib.AdManager.get().createAdNative(activity).loadFullScreenVideoAd(slot,
                new com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        logTag("IntShower");
                        listener.onForceEnd(true);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd ad) {
                        if (activity.isDestroyed()) {
                            listener.onForceEnd(true);
                            return;
                        }
                        ad.setFullScreenVideoAdInteractionListener(
                                new com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                    @Override
                                    public void onAdShow() {
                                        com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager manager = ad.getMediationManager();
                                        listener.onAdShow(manager != null && manager.getShowEcpm() != null
                                                ? manager.getShowEcpm().getEcpm() : "");
                                    }

                                    @Override
                                    public void onAdClose() {
                                        listener.onEndNextStep(false);
                                    }
                                });
                        ad.showFullScreenVideoAd(activity);
                    }
                });
    }

    private AppHelpers() {
    }
}
