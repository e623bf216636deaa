package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

import java.util.ArrayList;

import adsupport.RewardVideoLoadListener;

/**
 * 外部激励广告处理器
 */
public class OutRewardAdProcessor {

    static {
        new ArrayList<>();
    }

    /**
     * 激励视频广告
     */
    public static void showRewardAd(final Activity activity, final String adFrom, final IOutRewardCallback callback) {

        AppHelpers.logTag("OutRewardAdProcessor");

        if (activity == null || activity.isDestroyed()) {
            return;
        }

        FkManager.triggerSingleQueryTask();

        //除去工具开关，其他开关必须得开启，得到切实能展示的广告，广告开关都不开，直接强退了
        if (!AdManager.isHasAdOpen()) {
            if (callback != null)
                callback.onRewardEnd();
            return;
        }

        AppHelpers.logTag("OutRewardAdProcessor");

        //判断工具sdk初始化了没有，没有直接结束回调
        if (!AdManager.checkInitSdk()) {
            if (callback != null)
                callback.onRewardEnd();
            return;
        }

        AppHelpers.logTag("OutRewardAdProcessor");

        //工具开关开启时不展示激励，直接结束回调
        if (AdManager.isFkAdOpen()) {
            if (callback != null)
                callback.onRewardEnd();
            return;
        }

        AppHelpers.logTag("OutRewardAdProcessor");

        Toast.makeText(activity, "加载中，请稍后...", Toast.LENGTH_SHORT).show();

        IShowListener listener = new IShowListener() {

            @Override
            public void onAdShow(String adName) {
                FkManager.reportSelfLog("show_jlsp", adFrom, adName);
            }

            @Override
            public void onEndNextStep(boolean forced) {
                if (callback != null)
                    callback.onRewardEnd();
            }
        };

        //普通广告未开启或已在加载时直接结束
        if (!AdManager.isNormalAdOpen() || AppHelpers.rewardLoading) {
            listener.onForceEnd(false);
            return;
        }

        AdSlot.Builder builder = new AdSlot.Builder();
        FkInfoConfig curConfigForId = FkManager.getCurConfigForId();
        AdInfo adInfo;
        String rewardCodeId;
        if (curConfigForId != null && (adInfo = curConfigForId.adInfo) != null
                && !TextUtils.isEmpty(adInfo.rewardCodeId)) {
            rewardCodeId = curConfigForId.adInfo.rewardCodeId;
        } else {
            rewardCodeId = StepProcessor.getRewardId();
        }

        AdSlot adSlot = builder
                .setCodeId(rewardCodeId)
                .setOrientation(1)
                .build();

        TTAdNative ttAdNative = AdManager.get().createAdNative(activity);

        AppHelpers.rewardLoading = true;

        ttAdNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(activity, listener, 1));
    }
}
