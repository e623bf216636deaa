package ad.callback;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.util.SparseArray;

import auth.AuthCallback;
import binder.ParcelHelper;
import binder.RemoteProxy;
import cct.UploadBackend;
import cct.UploadRequest;
import cct.UploadResponse;
import com.baidu.oauth.sdkbqt.auth.k_2;
import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.a_2;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.internal.mlkit_common.j0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o2_2;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;
import com.kwad.components.ad.feed.widget.s_2;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import encoding.EncodeException;
import factory.Factory;
import gdt.AdBridge;
import gdt.FullScreenLoader;
import gdt.GdtError;
import gdt.InterstitialAd;
import gdt.InterstitialLoader;
import gdt.NativeAdItem;
import gdt.NativeAdItemListener;
import gdt.NativeExpressLoader;
import gdt.NativeUnifiedLoader;
import gdt.RewardVideoAd;
import gdt.RewardVideoLoader;
import gdt.SplashLoader;
import gdt.UnifiedAdItem;
import gdt.UnifiedAdItemListener;
import inject.Provider;
import json.JsonEncoder;
import json.JsonEncoderContext;
import payload.ServerResponse;
import persistence.ContextReader;
import persistence.EventMetadata;
import persistence.EventStore;
import persistence.EventTransform;
import result.AuthResult;
import result.OAuthResult;
import retry.Resolver;
import runtime.DeliveryContext;
import scheduling.SchedulePolicy;
import scheduling.SchedulerFlag;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;
import sync.CriticalSection;
import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletion;
import telemetry.TelemetryClient;
import telemetry.TelemetryService;
import time.Clock;
import time.WallClock;
import transport.PayloadEncoding;
import transport.Priority;
import util.AdSwitches;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 多个回调接口的实现<br>
 * 通过内部变量type区分具体实现的调用逻辑.<br>
 */
public final class AdEventDispatcher implements NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener,
        NativeExpressMediaListener, NativeADUnifiedListener, UnifiedInterstitialADListener, RewardVideoADListener,
        SplashADListener, AuthCallback, Factory, CriticalSection, EventTransform, Resolver, Continuation {

    /**
     * The runtime class of target must match type. A mismatch surfaces as a ClassCastException on
     * the first callback. In each switch, every unlisted type value falls into the default branch
     * and its cast.
     */
    public Object target;
    public int type;

    public AdEventDispatcher(int type) {
        this.type = type;
    }

    public AdEventDispatcher(WebViewActivity target) {
        this.type = 12;
        this.target = target;
    }

    public AdEventDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * 用于重新平衡拼接字节串的栈
     */
    public AdEventDispatcher(Object ignored) {
        // The argument is ignored. target is always a fresh, empty stack for balance().
        this.type = 25;
        this.target = new ArrayDeque<>();
    }

    public AdEventDispatcher() {
        // target is the class object here, not an instance.
        this(MlKitComponentDiscoveryService.class, 28);
    }

    public AdEventDispatcher(Field field, int ignored) {
        this(field);
    }

    public AdEventDispatcher(Field target) {
        this.type = 27;
        this.target = target;
        // Access is enabled once at construction, so later reflective reads need no further call.
        // This may throw if the runtime refuses access.
        target.setAccessible(true);
    }

    @Override
    public void onADClicked() {
        switch (type) {
            case 0: {
                ((NativeLoadListener) target).notifyOnClickAd();
                break;
            }
            case 1: {
                ((ExpressLoadListener) target).notifyOnClickAd();
                break;
            }
            case 2: {
                if (((BannerAdAdapter) target).mGMAd != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(1009, params, -99999987, -99999985, Void.class);
                    ((BannerAdAdapter) target).mGMAd.apply(params);
                }
                break;
            }
            case 6: {
                j0.a();
                InterstitialAd ad = ((InterstitialLoader) target).ad;
                if (ad != null) {
                    ad.notifyClick();
                }
                break;
            }
            case 7: {
                j0.a();
                InterstitialAd ad = ((FullScreenLoader) target).ad;
                if (ad != null) {
                    ad.notifyClick();
                }
                break;
            }
            default: {
                j0.a();
                AdBridge bridge = ((SplashLoader) target).ad;
                if (bridge != null && bridge.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(60004, params, -99999987, -99999985, Void.class);
                    bridge.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADExposed() {
        switch (type) {
            case 0: {
                ((NativeLoadListener) target).notifyOnShowAd();
                break;
            }
            default: {
                ((ExpressLoadListener) target).notifyOnShowAd();
                break;
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        switch (type) {
            case 2: {
                BannerAdAdapter unifiedAdEngine = (BannerAdAdapter) target;
                // callbackHandled is shared with onADReceive. The first of the two to run notifies
                // the adapter, and the other becomes a no-op.
                if (!unifiedAdEngine.callbackHandled) {
                    unifiedAdEngine.callbackHandled = true;
                    // With a null adError the adapter still gets a failure, using code -1 and a
                    // fixed message.
                    unifiedAdEngine.loader.adapter.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                }
                break;
            }
            case 5: {
                Objects.toString(adError);
                j0.a();
                AdBridge bridge = (AdBridge) target;
                if (bridge.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60001);
                    params.put(-99999985, null);
                    params.put(50006, new GdtError(adError));
                    bridge.callback.apply(params);
                }
                break;
            }
            case 6: {
                Objects.toString(adError);
                j0.a();
                InterstitialLoader loader = (InterstitialLoader) target;
                if (loader.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60001);
                    params.put(-99999985, null);
                    params.put(50006, new GdtError(adError));
                    loader.callback.apply(params);
                }
                break;
            }
            case 7: {
                Objects.toString(adError);
                j0.a();
                FullScreenLoader loader = (FullScreenLoader) target;
                if (loader.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60001);
                    params.put(-99999985, null);
                    params.put(50006, new GdtError(adError));
                    loader.callback.apply(params);
                }
                break;
            }
            case 9: {
                Objects.toString(adError);
                j0.a();
                NativeUnifiedLoader.notifyNoAd((NativeUnifiedLoader) target, adError);
                break;
            }
            default: {
                Objects.toString(adError);
                j0.a();
                SplashLoader loader = (SplashLoader) target;
                if (loader.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60001);
                    params.put(-99999985, null);
                    params.put(50006, new GdtError(adError));
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onADExposure() {
        switch (type) {
            case 2: {
                if (((BannerAdAdapter) target).mGMAd != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(1008, params, -99999987, -99999985, Void.class);
                    ((BannerAdAdapter) target).mGMAd.apply(params);
                }
                break;
            }
            case 6: {
                j0.a();
                InterstitialAd ad = ((InterstitialLoader) target).ad;
                if (ad != null) {
                    ad.notifyShow();
                }
                break;
            }
            case 7: {
                j0.a();
                InterstitialAd ad = ((FullScreenLoader) target).ad;
                if (ad != null) {
                    ad.notifyShow();
                }
                break;
            }
            default: {
                j0.a();
                AdBridge bridge = ((SplashLoader) target).ad;
                if (bridge != null && bridge.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(60009, params, -99999987, -99999985, Void.class);
                    bridge.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoInit(NativeExpressADView adView) {

    }

    @Override
    public void onVideoLoading(NativeExpressADView adView) {

    }

    @Override
    public void onVideoReady(NativeExpressADView adView, long l) {

    }

    @Override
    public void onVideoStart(NativeExpressADView adView) {

    }

    @Override
    public void onVideoPause(NativeExpressADView adView) {

    }

    @Override
    public void onVideoComplete(NativeExpressADView adView) {
        switch (type) {
            case 4: {
                break;
            }
            default: {
                Objects.toString(adView);
                j0.a();
                NativeExpressLoader loader = (NativeExpressLoader) target;
                if (loader.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(60005, params, -99999987, -99999985, Void.class);
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoError(NativeExpressADView adView, AdError adError) {
        switch (type) {
            case 4: {
                break;
            }
            default: {
                Objects.toString(adView);
                Objects.toString(adError);
                j0.a();
                NativeExpressLoader loader = (NativeExpressLoader) target;
                if (loader.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60010);
                    params.put(-99999985, Void.class);
                    params.put(50006, new GdtError(adError));
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView adView) {

    }

    @Override
    public void onVideoPageClose(NativeExpressADView adView) {

    }

    @Override
    public void onADLoaded(List list) {
        switch (type) {
            case 5: {
                Objects.toString(list);
                if (list != null) {
                    list.size();
                }
                j0.a();
                AdBridge bridge = (AdBridge) target;
                if (bridge.callback != null && list != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60000);
                    params.put(-99999985, null);
                    // Nothing is sent when the list or the callback is null. An empty list is
                    // still sent, as an empty result.
                    List<NativeAdItem> feedAdList = new ArrayList<>(list.size());
                    for (Object object : list) {
                        NativeAdItem adWrapper = new NativeAdItem();
                        adWrapper.shown = false;
                        adWrapper.listener = new NativeAdItemListener(adWrapper);
                        // Each element must be a NativeUnifiedADData; any other element type
                        // throws ClassCastException. Every wrapper starts unshown with its own
                        // listener.
                        adWrapper.data = ((NativeUnifiedADData) object);
                        feedAdList.add(adWrapper);
                    }
                    params.put(50015, feedAdList);
                    bridge.callback.apply(params);
                }
                break;
            }
            default: {
                Objects.toString(list);
                if (list != null) {
                    list.size();
                }
                j0.a();
                NativeUnifiedLoader loader = (NativeUnifiedLoader) target;
                if (loader.callback != null && list != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    List<UnifiedAdItem> feedAdList = new ArrayList<>(list.size());
                    for (Object object : list) {
                        UnifiedAdItem adWrapper = new UnifiedAdItem();
                        adWrapper.shown = false;
                        adWrapper.listener = new UnifiedAdItemListener(adWrapper);
                        adWrapper.data = ((NativeUnifiedADData) object);
                        feedAdList.add(adWrapper);
                    }
                    params.put(50015, feedAdList);
                    params.put(-99999987, 60000);
                    params.put(-99999985, null);
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onADStatusChanged() {

    }

    @Override
    public void onADClick() {
        j0.a();
        RewardVideoAd ad = ((RewardVideoLoader) target).ad;
        if (ad != null) {
            ad.notifyClick();
        }
    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onButtonClick(int code) {
        // The init callback is reached only when both config and its callback are non-null. The
        // click code is forwarded under 8095.
        if (((AdInitializer) target).config != null && ((AdInitializer) target).config.getInitCallback() != null) {
            SparseArray<Object> params = new SparseArray<>();
            s_2.t(8212, params, -99999987, -99999985, Void.class);
            params.put(8095, code);
            ((AdInitializer) target).config.getInitCallback().apply(params);
        }
    }

    @Override
    public void onADReceive() {
        switch (type) {
            case 2: {
                BannerAdAdapter unifiedAdEngine = (BannerAdAdapter) target;
                if (!unifiedAdEngine.callbackHandled) {
                    unifiedAdEngine.callbackHandled = true;
                    if (((BannerAdAdapter) target).bannerView != null) {
                        // Client bidding takes precedence over multi-bidding. The price is stored
                        // before notifyAdSuccess, so the adapter sees it when notified.
                        if (((BannerAdAdapter) target).loader.adapter.isClientBidding()) {
                            // A non-positive eCPM is stored as 0.0.
                            int ecpm = ((((BannerAdAdapter) target).bannerView)).getECPM();
                            ((BannerAdAdapter) target).setCpm(ecpm > 0 ? ecpm : 0.0);
                        } else if (((BannerAdAdapter) target).loader.adapter.isMultiBidding()) {
                            ((BannerAdAdapter) target).setCpmLevel(((((BannerAdAdapter) target).bannerView)).getECPMLevel());
                        }
                    }
                    ((BannerAdAdapter) target).loader.adapter.notifyAdSuccess((BannerAdAdapter) target, ((BannerAdAdapter) target).mGMAd);
                }
                break;
            }
            case 6: {
                j0.a();
                InterstitialLoader loader = (InterstitialLoader) target;
                if (loader.callback != null) {
                    // prepareAd runs before loader.ad is read, so the value sent under 50005
                    // reflects it.
                    loader.prepareAd();
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60008);
                    params.put(-99999985, null);
                    params.put(50005, loader.ad);
                    loader.callback.apply(params);
                }
                break;
            }
            default: {
                j0.a();
                FullScreenLoader loader = (FullScreenLoader) target;
                if (loader.callback != null) {
                    // The ad object is created once and reused on later receive events.
                    if (loader.ad == null) {
                        loader.ad = new InterstitialAd(loader.context, 1);
                    }
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60008);
                    params.put(-99999985, null);
                    params.put(50005, loader.ad);
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onADLoad() {
        j0.a();
        RewardVideoLoader loader = (RewardVideoLoader) target;
        if (loader.callback != null) {
            loader.prepareAd();
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 60000);
            params.put(-99999985, null);
            params.put(50005, loader.ad);
            loader.callback.apply(params);
        }
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        j0.a();
        SplashLoader loader = (SplashLoader) target;
        if (loader.callback != null) {
            // The bridge is created on the first load and reused afterwards. The expiry timestamp
            // is passed through as received.
            if (loader.ad == null) {
                loader.ad = new AdBridge(loader.context, loader);
            }
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 60000);
            params.put(-99999985, null);
            params.put(50005, loader.ad);
            params.put(50012, expireTimestamp);
            loader.callback.apply(params);
        }
    }

    @Override
    public void onVideoCached() {
        switch (type) {
            case 6: {
                j0.a();
                InterstitialLoader loader = (InterstitialLoader) target;
                if (loader.callback != null) {
                    loader.prepareAd();
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60003);
                    params.put(-99999985, null);
                    params.put(50005, loader.ad);
                    loader.callback.apply(params);
                }
                break;
            }
            case 7: {
                break;
            }
            default: {
                j0.a();
                RewardVideoLoader loader = (RewardVideoLoader) target;
                if (loader.callback != null) {
                    loader.prepareAd();
                    SparseArray<Object> params = new SparseArray<>();
                    params.put(-99999987, 60003);
                    params.put(-99999985, null);
                    params.put(50005, loader.ad);
                    loader.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onVideoCached(NativeExpressADView adView) {

    }

    @Override
    public final void onFailure(AuthResult result) {
        AuthResult commonResult = (OAuthResult) result;
        // The result is always cast to OAuthResult, so another AuthResult type throws before the
        // activity is finished.
        Intent intent = AdSwitches.toResultIntent(commonResult.code, commonResult.getMessage());
        WebViewActivity _this = ((WebViewActivity) target);
        _this.setResult(Activity.RESULT_CANCELED, intent);
        _this.finish();
    }

    @Override
    public final void onSuccess(AuthResult result) {
        OAuthResult commonResult = (OAuthResult) result;
        Intent amisIntent = new Intent();
        amisIntent.putExtra("extra_oauth_result_json", commonResult.json.toString());
        WebViewActivity _this = (WebViewActivity) target;
        _this.f = true;
        _this.setResult(Activity.RESULT_OK, amisIntent);
        _this.finish();
    }

    @Override
    public SchedulePolicy get() {
        Clock provider = ((Clock) ((Provider) target).get());
        HashMap targetConfigurations = new HashMap<>();
        {
            Priority priority = Priority.DEFAULT;
            k_2 builder = new k_2(3);
            Set flags = Collections.emptySet();
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            builder.d = flags;
            builder.b = 30000L;
            builder.c = 86400000L;
            targetConfigurations.put(priority, builder.a());
        }
        {
            Priority priority = Priority.HIGHEST;
            k_2 builder = new k_2(3);
            Set flags = Collections.emptySet();
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            builder.d = flags;
            builder.b = 1000L;
            builder.c = 86400000L;
            targetConfigurations.put(priority, builder.a());
        }
        {
            Priority priority = Priority.VERY_LOW;
            k_2 builder = new k_2(3);
            Set noFlags = Collections.emptySet();
            if (noFlags == null) {
                throw new NullPointerException("Null flags");
            }
            builder.d = noFlags;
            builder.b = 86400000L;
            builder.c = 86400000L;
            //仅在不计流量的网络且设备空闲时上传
            SchedulerFlag[] flag = {SchedulerFlag.NETWORK_UNMETERED, SchedulerFlag.DEVICE_IDLE};
            // For VERY_LOW, d is first set to the empty set and then replaced by these two flags.
            // The later assignment is the one passed to a().
            Set flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flag)));
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            builder.d = flags;
            targetConfigurations.put(priority, builder.a());
        }
        // The clock comes from the provider. A null result fails only after the three
        // configurations have been built.
        if (provider == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Every Priority constant needs its own block above. Adding a constant without one makes
        // this throw IllegalStateException on every call.
        if (targetConfigurations.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        new HashMap<>();
        return new SchedulePolicy(provider, targetConfigurations);
    }

    /**
     * 13：发送上传请求；其他：把游标中的元数据按上下文id分组
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object o) {
        try {
            switch (type) {
                case 13: {
                    UploadBackend service = ((UploadBackend) target);
                    UploadRequest requestDto = (UploadRequest) o;
                    String.format("Making request to: %s", requestDto.url);
                    HttpURLConnection connection = (HttpURLConnection) requestDto.url.openConnection();
                    connection.setConnectTimeout(30000);
                    //设置与服务端读取超时
                    connection.setReadTimeout(service.readTimeout);
                    //设置是否向HttpURLConnection输出
                    connection.setDoOutput(true);
                    // Redirects are not followed here. 301, 302 and 307 are returned below with
                    // their Location, so the caller decides whether to resend.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.3"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = requestDto.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }

                    // ConnectException and UnknownHostException are IOExceptions, so they must
                    // stay in the earlier catch. Only failures while sending the body map to 500
                    // or 400 here. Failures while reading the response are rethrown unchanged
                    // through sneakyThrow.
                    try {
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                service.encoder.writeJson(new BufferedWriter(new OutputStreamWriter(gzipOutputStream)), requestDto.body);
                            } catch (Throwable throwable) {
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable ignored) {
                                }
                                throw throwable;
                            }
                            // Closing the gzip stream writes the gzip trailer. It must happen
                            // before the response is read, or the server sees a truncated body. On
                            // the failure paths, close errors are swallowed so the original
                            // exception is the one rethrown.
                            gzipOutputStream.close();
                        } catch (Throwable throwable) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            throw throwable;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        return new UploadResponse(500, null, 0L);
                    } catch (EncodeException | IOException e) {
                        return new UploadResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    connection.getHeaderField("Content-Type");
                    connection.getHeaderField("Content-Encoding");
                    // A redirect without a Location header makes new URL(null) throw, and that
                    // exception propagates.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
                        String redirectedUrl = connection.getHeaderField("Location");
                        return new UploadResponse(responseCode, new URL(redirectedUrl), 0L);
                    } else if (responseCode != HttpURLConnection.HTTP_OK) {
                        return new UploadResponse(responseCode, null, 0L);
                    } else {
                        InputStream inputStream = connection.getInputStream();
                        UploadResponse response;
                        try {
                            // The body is inflated only when the server marks it gzip, even though
                            // gzip is requested. Otherwise the raw stream is parsed.
                            InputStream gzipInputStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                            try {
                                response = new UploadResponse(responseCode, null, ServerResponse.fromJson(new BufferedReader(new InputStreamReader(gzipInputStream))).waitMillis);
                            } catch (Throwable throwable) {
                                if (gzipInputStream != null) {
                                    try {
                                        gzipInputStream.close();
                                    } catch (Throwable ignored) {
                                    }
                                }
                                throw throwable;
                            }
                            if (gzipInputStream != null) {
                                gzipInputStream.close();
                            }
                        } catch (Throwable throwable) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            throw throwable;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return response;
                    }
                }
                default: {
                    // The cursor must be positioned before its first row. It is read to the end
                    // and not closed here.
                    Cursor input = (Cursor) o;
                    PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                    Set<EventMetadata> set;
                    // Column 0 is the context id, and columns 1 and 2 make up each EventMetadata.
                    // Rows are added to the map in target, and sets already present for an id are
                    // extended, not replaced.
                    while (input.moveToNext()) {
                        long contextId = input.getLong(0);
                        set = ((Map<Long, Set<EventMetadata>>) target).get(contextId);
                        if (set == null) {
                            set = new HashSet<>();
                            ((Map<Long, Set<EventMetadata>>) target).put(contextId, set);
                        }
                        set.add(new EventMetadata(input.getString(1), input.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // Every failure, checked or not, leaves apply unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public final void writeJson(Writer writer, Object event) throws IOException {
        JsonEncoder serializer = (JsonEncoder) target;
        JsonEncoderContext jsonWriter = new JsonEncoderContext(writer, serializer.objectEncoders, serializer.valueEncoders, serializer.fallbackEncoder, serializer.ignoreNulls);
        jsonWriter.encode(event);
        // finish must come before flush so the closing output reaches the writer. The writer is
        // flushed but not closed; closing is left to the caller, as the upload path does with its
        // gzip stream.
        jsonWriter.finish();
        jsonWriter.writer.flush();
    }

    /**
     * 把字节串片段压入栈中，并合并相邻的较短片段以限制拼接树的深度
     */
    public final void balance(c0 piece) {
        // Builds a balanced concatenation on the ArrayDeque stack set up by the single-argument
        // constructor. Pieces pass j() either as leaves or as i2_2 nodes, which are split and fed
        // back in. The stack top is always the rightmost piece seen so far, so popped elements are
        // always placed first (left) when merging.
        ArrayDeque stack = (ArrayDeque) target;
        if (piece.j()) {
            int size = piece.g();
            // Finds the bin for size in the sorted table i2_2.b. On an exact match the found index
            // is kept.
            int depthBin = Arrays.binarySearch(i2_2.b, size);
            // On a miss, binarySearch returns -(insertionPoint) - 1; the two steps below turn that
            // into insertionPoint - 1, the last entry not above size. Example: a result of -4
            // means insertion point 3, so the bin is 2.
            if (depthBin < 0) {
                depthBin++;
                depthBin = -depthBin - 1;
            }
            // The bound derived from the bin above the piece's. It decides whether the stack top
            // is small enough that the new piece must be merged with it rather than pushed on top.
            int binEnd = i2_2.x(depthBin + 1);
            if (!stack.isEmpty() && ((c0) stack.peek()).g() < binEnd) {
                int binStart = i2_2.x(depthBin);
                c0 newTree = (c0) stack.pop();
                // Every stacked piece below the bound of the piece's own bin is first folded into
                // one tree, keeping order, before it is joined with the new piece.
                while (!stack.isEmpty() && ((c0) stack.peek()).g() < binStart) {
                    c0 left = (c0) stack.pop();
                    newTree = new i2_2(left, newTree);
                }
                i2_2 merged = new i2_2(newTree, piece);
                // After the join, the merged tree keeps absorbing stack tops while they stay below
                // the bound of the bin after its own, so sizes from top to bottom keep growing.
                while (!stack.isEmpty()) {
                    int mergedSize = merged.g();
                    int mergedBin = Arrays.binarySearch(i2_2.b, mergedSize);
                    if (mergedBin < 0) {
                        mergedBin++;
                        mergedBin = -mergedBin - 1;
                    }
                    // One bin above the merged size, matching the binEnd rule used for a single
                    // piece.
                    mergedBin++;
                    int limit = i2_2.x(mergedBin);
                    if (((c0) stack.peek()).g() >= limit) {
                        break;
                    }
                    c0 left = (c0) stack.pop();
                    merged = new i2_2(left, merged);
                }
                // Exactly one element is pushed per call on this path, so the stack only shrinks
                // or grows by one.
                stack.push(merged);
                return;
            }
            // The top is large enough, or the stack is empty, so the piece becomes the new top
            // unchanged.
            stack.push(piece);
            return;
        }
        // Pieces that fail j() must be i2_2 nodes; any other class is rejected instead of being
        // silently dropped.
        if (!(piece instanceof i2_2)) {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
                    .concat(String.valueOf(piece.getClass())));
        }
        i2_2 rope = (i2_2) piece;
        // The y half must be balanced before the z half. Swapping the calls would reverse their
        // order in the result, because merges put earlier stack entries on the left.
        balance(i2_2.y(rope));
        balance(i2_2.z(rope));
    }

    /**
     * 15：删除过期事件；其他：为有待上传事件的上下文安排上传
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object execute() {
        switch (type) {
            case 15: {
                EventStore eventStore = (EventStore) target;
                // Cutoff is the current wall time minus eventCleanUpAge. Example: time 10,000 and
                // age 3,000 give 7,000. Events stamped 6,999 are deleted and those stamped 7,000
                // are kept.
                long gcPurgeTimetable = ((WallClock) eventStore.wallClock).getTime() - eventStore.config.eventCleanUpAge;
                SQLiteDatabase database = eventStore.getDb();
                database.beginTransaction();
                int deleted;
                try {
                    deleted = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(gcPurgeTimetable)});
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction in finally rolls back the delete if setTransactionSuccessful
                    // was not reached.
                    database.endTransaction();
                }
                return deleted;
            }
            default: {
                WorkInitializer eventPublicExecutor = (WorkInitializer) target;
                SQLiteDatabase database = ((EventStore) eventPublicExecutor.store).getDb();
                database.beginTransaction();
                List unUploadContexts;
                try {
                    // The join keeps only contexts that still have at least one stored event.
                    // DISTINCT makes each such context appear once however many events it has.
                    unUploadContexts = (List) EventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]), ContextReader.INSTANCE);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling runs after the transaction has ended, so the scheduler is never
                // called while the database is in a transaction.
                for (DeliveryContext logEventDropped : (List<DeliveryContext>) unUploadContexts) {
                    ((WorkScheduler) eventPublicExecutor.scheduler).schedule(logEventDropped, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void onSendTelemetryData(a_2 serviceEntity, Object callback) {
        try {
            TelemetryData request = (TelemetryData) target;
            a_2 callbackService = (TelemetryClient) serviceEntity;
            TaskCompletion taskCompletionSource = (TaskCompletion) callback;
            RemoteProxy service = (TelemetryService) callbackService.k();
            // The parcel is recycled in finally, even if transact throws.
            Parcel parcel = service.obtainData();
            ParcelHelper.writeParcelable(parcel, request);
            try {
                // Flag 1 is a one-way transaction, so no reply parcel is passed. The task
                // completes once transact returns, without waiting on the remote side.
                service.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            taskCompletionSource.setResult(null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Task then(Object o) {
        // The incoming value is ignored. The outcome depends only on whether the shared reference
        // was filled before this continuation ran.
        AtomicReference result = (AtomicReference) target;
        Void ignore = ((Void) o);
        if (result.get() != null) {
            return o2_2.V((ModuleInstallResponse) result.get());
        }
        return o2_2.U(new d_2(Status.f));
    }

    @Override
    public void onADDismissed() {
        j0.a();
        AdBridge bridge = ((SplashLoader) target).ad;
        if (bridge != null && bridge.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            s_2.t(60013, params, -99999987, -99999985, Void.class);
            bridge.callback.apply(params);
        }
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClosed() {
        switch (type) {
            case 2: {
                if (((BannerAdAdapter) target).mGMAd != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(1014, params, -99999987, -99999985, Void.class);
                    ((BannerAdAdapter) target).mGMAd.apply(params);
                }
                break;
            }
            case 6: {
                j0.a();
                InterstitialAd ad = ((InterstitialLoader) target).ad;
                if (ad != null) {
                    ad.notifyDismiss();
                }
                break;
            }
            default: {
                j0.a();
                InterstitialAd ad = ((FullScreenLoader) target).ad;
                if (ad != null) {
                    ad.notifyClose();
                }
                break;
            }
        }
    }

    @Override
    public void onADClose() {
        j0.a();
        RewardVideoAd ad = ((RewardVideoLoader) target).ad;
        if (ad != null) {
            ad.notifyClose();
        }
    }

    @Override
    public void onADOpened() {
        switch (type) {
            case 6: {
                break;
            }
            default: {
                j0.a();
                InterstitialAd ad = ((FullScreenLoader) target).ad;
                if (ad != null) {
                    ad.notifyDismiss();
                }
                break;
            }
        }
    }

    @Override
    public void onADLeftApplication() {
        switch (type) {
            case 2: {
                if (((BannerAdAdapter) target).mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    s_2.t(1016, sparseArray, -99999987, -99999985, Void.class);
                    ((BannerAdAdapter) target).mGMAd.apply(sparseArray);
                }
                break;
            }
            case 6: {
                break;
            }
            default: {
                j0.a();
                InterstitialAd ad = ((FullScreenLoader) target).ad;
                if (ad != null && ad.callback != null) {
                    SparseArray<Object> params = new SparseArray<>();
                    s_2.t(60012, params, -99999987, -99999985, Void.class);
                    ad.callback.apply(params);
                }
                break;
            }
        }
    }

    @Override
    public void onError(AdError adError) {
        Objects.toString(adError);
        j0.a();
        RewardVideoLoader loader = (RewardVideoLoader) target;
        if (loader.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 60001);
            params.put(-99999985, null);
            params.put(50006, new GdtError(adError));
            loader.callback.apply(params);
        }
    }

    @Override
    public void onReward(Map map) {
        Objects.toString(map);
        j0.a();
        RewardVideoAd ad = ((RewardVideoLoader) target).ad;
        if (ad != null && ad.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            s_2.t(60007, params, -99999987, -99999985, Void.class);
            params.put(50010, map);
            ad.callback.apply(params);
        }
    }

    @Override
    public void onVideoComplete() {
        j0.a();
        RewardVideoAd ad = ((RewardVideoLoader) target).ad;
        if (ad != null) {
            ad.notifyVideoComplete();
        }
    }

    @Override
    public void onADShow() {
        j0.a();
        RewardVideoAd ad = ((RewardVideoLoader) target).ad;
        if (ad != null) {
            ad.notifyShow();
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

    // 原样抛出受检异常而无需在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows checked exceptions unchanged without declaring them. It never returns. The
        // RuntimeException return type lets callers write "throw sneakyThrow(t)" so the compiler
        // treats the call as ending the method.
        throw (T) thrown;
    }
}
