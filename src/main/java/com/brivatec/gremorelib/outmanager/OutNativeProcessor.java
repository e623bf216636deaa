package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;

import java.util.ArrayList;

import adsupport.FeedAdLoadListener;
import adsupport.NativeAdCache;
import adsupport.NativeAdShower;

/**
 * 外部原生广告处理器
 */
public class OutNativeProcessor {

    //原生广告展示状态标志
    public static boolean nativeAdShowing = false;

    static {
        new ArrayList<>();
    }

    /**
     * 原生广告
     */
    public static void showNativeAd(final Activity activity, final FrameLayout adLayout, final String adFrom) {

        if (!AdManager.isHasAdOpen()) {
            return;
        }

        FkManager.triggerSingleQueryTask();

        if (!AdManager.checkInitSdk()) {
            return;
        }

        //前面逻辑都过了，判断如果工具开关开启，走工具逻辑
        if (AdManager.isFkAdOpen()) {
            return;
        }

        NativeAdShower.showNativeAd(activity, adLayout, new IShowListener() {

            @Override
            public void onAdShow(String adName) {
                FkManager.reportSelfLog("show_xxl", adFrom, adName);
            }
        });
    }

    //执行原生展示方法
    public static void showNativeAd(final Activity activity, final FrameLayout adLayout, final String adFrom, final IShowListener listener) {

        if (!AdManager.isHasAdOpen()) {
            return;
        }

        if (!AdManager.checkInitSdk()) {
            return;
        }

        //前面逻辑都过了，判断如果工具开关开启，走工具逻辑
        if (AdManager.isFkAdOpen()) {

            if (OutNativeProcessor.nativeAdShowing) {
                return;
            }

            //距离上次弹风险弹框时长不满阈值，拒绝展示
            if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10 * 1000) {
                return;
            }

            //记录此次展示
            StepProcessor.setLastShowRiskTime();

            OutNativeProcessor.nativeAdShowing = true;

            IShowListener riskListener = new IShowListener() {

                @Override
                public void onAdShow(String adName) {
                    if (listener != null)
                        listener.onAdShow(adName);
                    FkManager.reportSelfLog("show_xxl_risk", adFrom, adName);
                }
            };

            if (adLayout != null && activity != null && AdManager.isFkAdOpen()) {
                //有缓存直接展示，否则在未加载时发起加载
                if (NativeAdCache.adQueue.size() > 0) {
                    NativeAdCache.showCachedAd(activity, adLayout, riskListener);
                } else if (!NativeAdCache.isLoading) {
                    AdSlot.Builder builder = new AdSlot.Builder();
                    FkInfoConfig curConfigForId = FkManager.getCurConfigForId();
                    AdInfo adInfo;
                    String nativeCodeIdR;
                    if (curConfigForId != null && (adInfo = curConfigForId.adInfo) != null
                            && !TextUtils.isEmpty(adInfo.nativeCodeIdR)) {
                        nativeCodeIdR = curConfigForId.adInfo.nativeCodeIdR;
                    } else {
                        nativeCodeIdR = StepProcessor.getNativeId();
                    }
                    AdSlot adSlot = builder.setCodeId(nativeCodeIdR)
                            .setImageAcceptedSize(AppHelpers.application.getApplicationContext().getResources().getDisplayMetrics().widthPixels,
                                    AppHelpers.dpToPx(AppHelpers.application, 340.0F)).setAdCount(2).build();
                    TTAdNative ttAdNative = AdManager.get().createAdNative(activity);
                    NativeAdCache.isLoading = true;
                    ttAdNative.loadFeedAd(adSlot, new FeedAdLoadListener(activity, adLayout, riskListener, 1));
                }
            }
            return;
        }

        NativeAdShower.showNativeAd(activity, adLayout, new IShowListener() {

            @Override
            public void onAdShow(String adName) {
                if (listener != null)
                    listener.onAdShow(adName);
                FkManager.reportSelfLog("show_xxl", adFrom, adName);
            }
        });
    }
}
