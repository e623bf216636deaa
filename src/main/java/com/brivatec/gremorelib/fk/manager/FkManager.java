package com.brivatec.gremorelib.fk.manager;

import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.internal.mlkit_common.FeedbackLogCallback;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.google.android.gms.internal.mlkit_vision_common.PushParamLogCallback;
import com.google.common.util.concurrent.RiskInitRunnable;
import com.google.gson.Gson;
import com.reyun.solar.engine.SolarEngineManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.feedevent.AdDataInfo;
import com.brivatec.gremorelib.feedevent.FeedAsConfig;
import com.brivatec.gremorelib.feedevent.FeedAsEvent;
import com.brivatec.gremorelib.feedevent.RuleUnit;
import com.brivatec.gremorelib.feedevent.TriggerReportEvent;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.AdjustBean;
import com.brivatec.gremorelib.fk.bean.FkBean;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.bean.HitAppInfoBean;
import com.brivatec.gremorelib.fk.bean.HitAppListInfo;
import com.brivatec.gremorelib.fk.bean.ReportDeviceBean;
import com.brivatec.gremorelib.fk.utils.ReasonUtils;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.AppUtils;
import com.brivatec.gremorelib.oututils.DebugPrint;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.brivatec.gremorelib.oututils.ThreadUtils;
import com.brivatec.gremorelib.oututils.Utils;

import adjustquery.QueryCallback;

import adswitch.AdSwitches;

import fkapi.ApiProvider;
import fkapi.ResultCallback;

import fkcallback.FkCallbacks;

import fkhelper.AdjustHandler;
import fkhelper.ApiResultCallback;
import fkhelper.EcpmFilter;
import fkhelper.FeedbackReportTask;
import fkhelper.HuaweiOaidTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import oaidcodec.OaidConverter;

import app.download.ActionHandler;

import singlequery.SingleQueryCallback;

import tracklog.TrackCallback;

public class FkManager {
    public static AdjustBean sCurrentAdjustBean;
    public static final SparseArray<Boolean> oaidSourceFlags = new SparseArray<>();
    public static final SparseArray<String> oaidSourceNames = new SparseArray<>();

    public static final int GET_OAID_FROM_UM = 1;
    public static final int GET_OAID_FROM_HM = 2;

    public static final int defaultOaidSource;

    public static final AdjustHandler mainHandler = new AdjustHandler(Looper.getMainLooper());
    public static boolean adjustTaskCancelled;
    public static String lastLogEventName = "";
    public static String lastLogParam = "";
    public static String lastLogValue = "";
    public static long lastLogTime = 0;
    public static boolean riskInitStarted = false;


    public static final String ORGANIC = "organic";
    public static final String PROMOTION = "promotion";


    public static FeedAsConfig feedAsConfig;
    public static FkInfoConfig sRiskConfig;
    public static FkInfoConfig sLocalConfig;
    public static FkInfoConfig curConfigCache;
    public static boolean finalAdjust = false;
    public static String originOaid = "", convertOaid = "";

    static {
        oaidSourceFlags.put(GET_OAID_FROM_UM, false);
        oaidSourceFlags.put(GET_OAID_FROM_HM, false);
        oaidSourceNames.put(GET_OAID_FROM_UM, "友盟");
        oaidSourceNames.put(GET_OAID_FROM_HM, "鲸鸿");
        defaultOaidSource = GET_OAID_FROM_UM;
    }

    public static void init(Application application) {
        Utils.init(application);
        AppHelpers.application = application;
        long firstRunTime = SPUtils.getInstance().getLong("start_app", 0L);
        if (firstRunTime == 0) {
            SPUtils.getInstance().put("start_app", System.currentTimeMillis());
        }
        ReasonUtils.registerBatteryChangeListener(application);
        reportTrackLog("track_app_start");
        executeGetConfigTask();
        UMConfigure.preInit(Utils.getApp(), StepProcessor.getUmAppKey(), StepProcessor.getChannel());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        SolarEngineManager.getInstance().preInit(Utils.getApp(), getCurConfigForId() != null && getCurConfigForId().adInfo != null && !TextUtils.isEmpty(getCurConfigForId().adInfo.seAppId) ? getCurConfigForId().adInfo.seAppId : StepProcessor.getSolarAppKey());
        resetRiskInit();
        AdSwitches.stopAdjust = false;
        SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false);
        getLocalConfig();
    }

    public static void resetRiskInit() {
        riskInitStarted = false;
    }

    public static void executeGetConfigTask() {
        AppHelpers.logTag("AdjustProcess");
        getRiskConfig(new FkCallbacks());
    }

    public static boolean isThinkOrganic() {
        if (TextUtils.isEmpty(AppHelpers.channel) || AppHelpers.channel.contains("自然量")) {
            return true;
        }
        return false;
    }

    public static String getOriginOaid() {
        if (TextUtils.isEmpty(originOaid)) {
            return "";
        }
        return originOaid;
    }


    public static String getConvertOaid() {
        if (TextUtils.isEmpty(convertOaid)) {
            return "";
        }
        return convertOaid;
    }

    public static FkInfoConfig getCurConfigForId() {
        if (curConfigCache != null) {
            return curConfigCache;
        }
        curConfigCache = sRiskConfig;
        if (curConfigCache == null) {
            curConfigCache = getLocalConfig();
        }
        return curConfigCache;
    }

    public static FkInfoConfig getLocalConfig() {
        if (sLocalConfig != null) {
            return sLocalConfig;
        }
        String configJson = SPUtils.getInstance().getString("risk_config", "");
        if (!TextUtils.isEmpty(configJson)) {
            sLocalConfig = new Gson().fromJson(configJson, FkInfoConfig.class);
        }
        if (sLocalConfig == null) {
            sLocalConfig = new FkInfoConfig();
            sLocalConfig.organic = new FkBean();
            sLocalConfig.promotion = new FkBean();
            sLocalConfig.adLog = 1;
            sLocalConfig.adMode = 0;
            sLocalConfig.versionName = AppUtils.getAppVersionName();
            sLocalConfig.organic.adOpenFlag = 1;
            sLocalConfig.organic.ts = 1;
            sLocalConfig.organic.xj = 1;
            sLocalConfig.organic.vp = 1;
            sLocalConfig.organic.ip = 1;
            sLocalConfig.organic.sb = 1;
            sLocalConfig.organic.ns = 1;
            sLocalConfig.organic.cd = 1;
            sLocalConfig.organic.cl = 0;
            sLocalConfig.organic.rt = 0;
            sLocalConfig.organic.py = 1;
            sLocalConfig.organic.ys = 80;
            sLocalConfig.organic.yst = 60;
            String organicBm = "de&roby&android&xposed&installer,org&autojs&autojs,com&cyjh&mobileanjian&vip,com&topjohnwu&magisk,com&guoshi&httpcanany,com&peopledaflychina&activity,com&coloros&videoeolitor,com&huawei&deveco&assistant,com&huawei&deveco&apptest&plndtest,com&vivo&autotest&screen_record,com&github&uiautomator,com&github&uiautomator&test,com&oppo&cloudtest&androidagent,de&robv&android&xposed&installer,com&guoshi&httpcanary,com&huawei&deveco&apptest&plrdtest,io&appium&unlock,com&my&idchanger,app&greyshirts&sslcapture,com&android&uiautomator,io&appium";
            sLocalConfig.organic.bm = organicBm.replace("&", ".").trim();
            sLocalConfig.promotion.adOpenFlag = 1;
            sLocalConfig.promotion.ts = 1;
            sLocalConfig.promotion.xj = 0;
            sLocalConfig.promotion.vp = 0;
            sLocalConfig.promotion.ip = 1;
            sLocalConfig.promotion.sb = 1;
            sLocalConfig.promotion.ns = 1;
            sLocalConfig.promotion.cd = 1;
            sLocalConfig.promotion.cl = 0;
            sLocalConfig.promotion.rt = 0;
            sLocalConfig.promotion.py = 0;
            sLocalConfig.promotion.ys = 80;
            sLocalConfig.promotion.yst = 60;
            String key_bm = "de&roby&android&xposed&installer,org&autojs&autojs,com&cyjh&mobileanjian&vip,com&topjohnwu&magisk,com&guoshi&httpcanany,com&peopledaflychina&activity,com&coloros&videoeolitor,com&huawei&deveco&assistant,com&huawei&deveco&apptest&plndtest,com&vivo&autotest&screen_record,com&github&uiautomator,com&github&uiautomator&test,com&oppo&cloudtest&androidagent,de&robv&android&xposed&installer,com&guoshi&httpcanary,com&huawei&deveco&apptest&plrdtest,io&appium&unlock,com&my&idchanger,app&greyshirts&sslcapture,com&android&uiautomator,io&appium";
            sLocalConfig.promotion.bm = key_bm.replace("&", ".").trim();
            sLocalConfig.adInfo = new AdInfo();
            sLocalConfig.adInfo.splashCodeId1 = StepProcessor.getSplashId1();
            sLocalConfig.adInfo.splashCodeId2 = StepProcessor.getSplashId2();
            sLocalConfig.adInfo.splashCodeIdR = StepProcessor.getSplashId1();
            sLocalConfig.adInfo.intCodeId1 = StepProcessor.getIntId1();
            sLocalConfig.adInfo.intCodeId2 = StepProcessor.getIntId2();
            sLocalConfig.adInfo.intCodeIdR = StepProcessor.getIntId1();
            sLocalConfig.adInfo.rewardCodeId = StepProcessor.getRewardId();
            sLocalConfig.adInfo.rewardCodeIdR = StepProcessor.getRewardId();
            sLocalConfig.adInfo.nativeCodeId = StepProcessor.getNativeId();
            sLocalConfig.adInfo.nativeCodeIdR = StepProcessor.getNativeId();
            sLocalConfig.adInfo.greMoreId = StepProcessor.getGreMoreAppId();
            sLocalConfig.adInfo.seAppId = StepProcessor.getSolarAppKey();
        }
        if (System.currentTimeMillis() < StepProcessor.getExpireTime()) {
            sLocalConfig.reviewMode = 1;
        } else {
            sLocalConfig.reviewMode = 0;
        }
        return sLocalConfig;
    }


    public static boolean needShowYsDialog() {
        if (isGetRiskConfig()) {
            return sRiskConfig.backShowMode != 2;
        }
        boolean isOrganic = true;
        if (sLocalConfig == null) {
            sLocalConfig = getLocalConfig();
        }
        if (sLocalConfig.reviewMode == 1) {
            isOrganic = false;
        } else {
            FkBean fkBean = buildRiskBean();
            if (!sLocalConfig.organic.isHasRisk(fkBean)) {
                isOrganic = true;
            } else {
                isOrganic = false;
            }
        }
        return !isOrganic;
    }

    public static boolean canGotoStartLoading() {
        refreshAdOpenLevel();
        if (SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false)) {
            AppHelpers.logTag("AdjustProcess");
            return true;
        }
        if (ReasonUtils.isGMore()) {
            return false;
        }
        if (!isGetRiskConfig()) {
            return false;
        }
        AppHelpers.logTag("AdjustProcess");
        if (sRiskConfig.reviewMode == 1) {
            AppHelpers.logTag("AdjustProcess");
            return false;
        } else if (sRiskConfig.backShowMode == 0) {
            AppHelpers.logTag("AdjustProcess");
            return false;
        } else {
            int preRiskFlag = sRiskConfig.preRiskFlag;
            AppHelpers.logTag("AdjustProcess");
            return preRiskFlag != 0;
        }
    }


    public static void getSdkPushParam(ResultCallback callback) {
        HashMap map = new HashMap();
        map.put("token", AppHelpers.newToken());
        map.put("versionName", AppUtils.getAppVersionName());
        map.put("packageName", AppUtils.getAppPackageName());
        if (!TextUtils.isEmpty(AppHelpers.channel)) {
            AppHelpers.channel = AppHelpers.channel.trim();
        }
        map.put("channel", AppHelpers.channel);

        ApiProvider.getApi().getSdkPushParam(map).enqueue(new ApiResultCallback(callback, 0));
    }

    public static void refreshAdOpenLevel() {
        if (riskLoadState >= 2) return;
        if (isFinalAdjust()) return;
        if (sRiskConfig == null || sRiskConfig.organic == null) {
            if (riskLoadState > 0) return;
        }
        riskLoadState = 1;
        getLocalConfig();
        if (sRiskConfig == null || sRiskConfig.organic == null) {
            if (sLocalConfig.reviewMode == 1) {
                if (sLocalConfig.adMode == 0) {
                    AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "本地配置审核模式指示关");
                } else {
                    AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "本地配置审核模式指示开");
                }
            } else if (!isNeverCheckAdjust()) {
                return;
            } else {
                FkBean fkBean = buildRiskBean();
                if (!sLocalConfig.organic.isHighRisk(fkBean)) {
                    AdManager.setAdOpenLevel(AdManager.AD_FULL_LEVEL, "本地配置非审核模式且无异常设备项全开");
                } else if (sLocalConfig.adMode == 0) {
                    AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "本地配置非审核模式本地有异常项指示关");
                } else {
                    AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "本地配置非审核模式本地有异常项指示开");
                }
            }
        } else {
            riskLoadState = 2;
            if (sRiskConfig.reviewMode == 1) {
                finalAdjust = true;
                if (sRiskConfig.adMode == 0) {
                    AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "后端配置审核模式指示关");
                } else {
                    AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "后端配置审核模式指示开");
                }
            } else if (sRiskConfig.organic.isHitBlackApp()) {
                finalAdjust = true;
                AdManager.forceSetOpen(AdManager.AD_CLOSE_LEVEL, "命中黑名单");
            } else if (!isNeverCheckAdjust()) {
                return;
            } else {
                if (sRiskConfig.preRiskFlag == 0) {
                    AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "风控1命中");
                } else {
                    FkBean fkBean = buildRiskBean();
                    if (sRiskConfig.organic.isHighRisk(fkBean)) {
                        if (sRiskConfig.adMode == 0) {
                            AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "后端配置非审核模式本地有异常项指示关");
                        } else {
                            AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "后端配置非审核模式本地有异常项指示开");
                        }
                    } else {
                        AdManager.setAdOpenLevel(AdManager.AD_FULL_LEVEL, "后端配置非审核模式且无异常设备项全开");
                    }
                }
            }
        }
    }

    public static FkBean buildRiskBean() {
        FkBean fkBean = new FkBean();
        fkBean.ts = ReasonUtils.isDevelopSet() ? 1 : 0;
        fkBean.vp = ReasonUtils.isVpn() ? 1 : 0;
        fkBean.ns = ReasonUtils.isNoSim() ? 1 : 0;
        fkBean.xj = ReasonUtils.isEmulator() ? 1 : 0;
        fkBean.cd = ReasonUtils.isCharging() ? 1 : 0;
        fkBean.cl = ReasonUtils.isAlwaysScreenOn() ? 1 : 0;
        fkBean.rt = ReasonUtils.isRootDevice() ? 1 : 0;
        fkBean.py = ReasonUtils.isWifiProxy() ? 1 : 0;
        fkBean.ys = StepProcessor.getYsPercent();
        fkBean.yst = StepProcessor.getYsTime();
        return fkBean;
    }


    public static void getRiskConfig(ResultCallback callback) {
        ReportDeviceBean deviceBean = new ReportDeviceBean("get_config_event");
        deviceBean.aID = ReasonUtils.getUUId();
        String token = AppHelpers.newToken();
        deviceBean.bd_did = ReasonUtils.getLastSaveDid(token);
        String lastSaveOaid = SPUtils.getInstance().getString("save_oaid", "");
        deviceBean.pID = lastSaveOaid;
        if (!TextUtils.isEmpty(lastSaveOaid)) {
            deviceBean.income = OaidConverter.convert(lastSaveOaid);
        }
        deviceBean.createTime = AppHelpers.createTime();
        String devType = Build.BRAND + Build.MODEL;
        deviceBean.devType = devType;
        String osVer = AppUtils.getAppVersionName();
        deviceBean.osVer = osVer;
        FkInfoConfig config = getLocalConfig();
        if (config != null && config.organic != null) {
            HitAppListInfo info2 = new HitAppListInfo();
            if (!TextUtils.isEmpty(config.organic.bm)) {
                String[] blkList = config.organic.bm.split(",");
                if (blkList != null && blkList.length != 0) {
                    for (String blkItem : blkList) {
                        boolean isInstalled = AppUtils.isAppInstalled(blkItem);
                        if (isInstalled) {
                            HitAppInfoBean bean = new HitAppInfoBean();
                            bean.pa = blkItem;
                            bean.an = AppUtils.getAppName(blkItem);
                            info2.bas.add(bean);
                        }
                    }
                } else if (AppUtils.isAppInstalled(config.organic.bm)) {
                    HitAppInfoBean bean = new HitAppInfoBean();
                    bean.pa = config.organic.bm;
                    bean.an = AppUtils.getAppName(bean.pa);
                    info2.bas.add(bean);
                }
            }
            if (!TextUtils.isEmpty(config.organic.wbm)) {
                String[] whiteList = config.organic.wbm.split(",");
                if (whiteList != null && whiteList.length != 0) {
                    for (String whiteItem : whiteList) {
                        boolean isInstalled = AppUtils.isAppInstalled(whiteItem);
                        if (isInstalled) {
                            HitAppInfoBean bean = new HitAppInfoBean();
                            bean.pa = whiteItem;
                            bean.an = AppUtils.getAppName(whiteItem);
                            info2.was.add(bean);
                        }
                    }
                } else if (AppUtils.isAppInstalled(config.organic.wbm)) {
                    HitAppInfoBean bean = new HitAppInfoBean();
                    bean.pa = config.organic.wbm;
                    bean.an = AppUtils.getAppName(bean.pa);
                    info2.was.add(bean);
                }
            }
            if (!info2.bas.isEmpty() || !info2.was.isEmpty()) {
                deviceBean.info2 = info2.toJsonStr();
            }
        }
        deviceBean.info3 = buildRiskBean();
        deviceBean.toString();
        AppHelpers.logTag("AdjustProcess");
        ApiProvider.getApi().getRiskConfig(AppHelpers.tokenQuery(token), AppHelpers.jsonBody(deviceBean)).enqueue(new ApiResultCallback(callback, 1));
    }

    public static boolean isOrganicRecordClose() {
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            return sRiskConfig.organic.record == 0;
        }
        return true;
    }

    public static boolean isPromotionRecordClose() {
        if (sRiskConfig != null && sRiskConfig.promotion != null) {
            return sRiskConfig.promotion.record == 0;
        }
        return true;
    }

    public static boolean isLogOpen() {
        if (sRiskConfig == null) {
            return true;
        }
        return sRiskConfig.adLog == 1;
    }

    public static boolean isGetRiskConfig() {
        return sRiskConfig != null;
    }

    public static String getRiskItem() {
        if (sCurrentAdjustBean == null || TextUtils.isEmpty(sCurrentAdjustBean.mItem)) {
            return "空";
        }
        return sCurrentAdjustBean.mItem;
    }

    public static void reportSelfLog(String eventName, String catParam, String eventValue) {
        if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(eventValue)) {
            String adType = "";
            if (!TextUtils.isEmpty(eventName)) {
                if (eventName.equalsIgnoreCase("show_kp_1") || eventName.equalsIgnoreCase("show_kp_2") || eventName.equalsIgnoreCase("show_kp_risk")) {
                    adType = "SPLASH_AD";
                } else if (eventName.equalsIgnoreCase("show_cp_1") || eventName.equalsIgnoreCase("show_cp_2") || eventName.equalsIgnoreCase("show_cp_risk")) {
                    adType = "NEW_INTERSTITIAL_AD";
                } else if (eventName.equalsIgnoreCase("show_xxl") || eventName.equalsIgnoreCase("show_xxl_2") || eventName.equalsIgnoreCase("show_xxl_risk")) {
                    adType = "INFO_FLOW";
                } else if (eventName.equalsIgnoreCase("show_jlsp") || eventName.equalsIgnoreCase("show_jlsp_risk")) {
                    adType = "REWARDED_VIDEO";
                }
            }
            float ecpm = Float.parseFloat(eventValue);
            if (!TextUtils.isEmpty(adType) && ecpm > 0) {
                ecpm = ecpm / 100;
                saveAdInfo(adType, ecpm);
                if (feedAsConfig != null && feedAsConfig.isValid()) {
                    for (FeedAsEvent event : feedAsConfig.event_list) {
                        if (!SPUtils.getInstance().getBoolean(event.event_english_name, false)) {
                            if (event.ad_types.contains(adType)) {
                                List<RuleUnit> adInfoArr = collectAdDataForEvent(event);
                                if (adInfoArr == null) continue;
                                String triggerCondition = new Gson().toJson(adInfoArr);
                                TriggerReportEvent reportEvent = new TriggerReportEvent();
                                reportEvent.event_chinese_name = event.event_chinese_name;
                                reportEvent.event_english_name = event.event_english_name;
                                reportEvent.triggerCondition = triggerCondition;
                                reportEvent.datas = getCachedAdInfoList();
                                String eventParamJson = new Gson().toJson(reportEvent);
                                String tag = "AdjustProcess";
                                AppHelpers.logTag(tag);
                                SPUtils.getInstance().put(event.event_english_name, true);
                                AdManager.feedbackAsEvent(event.event_english_name);
                                ThreadUtils.runOnUiThreadDelayed(new FeedbackReportTask(event, eventParamJson, 1), 1000);
                            }
                        }
                    }
                }
            }
        }
        if (!isLogOpen()) {
            return;
        }
        if (!TextUtils.equals(lastLogParam, catParam) || !TextUtils.equals(lastLogEventName, eventName) || !TextUtils.equals(lastLogValue, eventValue) || System.currentTimeMillis() - lastLogTime >= 10) {
            lastLogParam = catParam;
            lastLogEventName = eventName;
            lastLogValue = eventValue;
            lastLogTime = System.currentTimeMillis();
            ReportDeviceBean deviceBean = new ReportDeviceBean(eventName, catParam);
            deviceBean.aID = ReasonUtils.getUUId();
            String token = AppHelpers.newToken();
            deviceBean.bd_did = ReasonUtils.getDid(token);
            AppHelpers.logTag("devlog");
            deviceBean.pID = originOaid;
            deviceBean.income = eventValue;
            deviceBean.createTime = AppHelpers.createTime();
            String devType = Build.BRAND + Build.MODEL;
            deviceBean.devType = devType;
            String osVer = AppUtils.getAppVersionName();
            deviceBean.osVer = osVer;
            deviceBean.info3 = buildRiskBean();
            ApiProvider.getApi().getAdjustResult(AppHelpers.tokenQuery(token), AppHelpers.jsonBody(deviceBean)).enqueue(new ActionHandler(17, eventName, catParam));
        }
    }

    public static ArrayList<String> getCachedAdInfoList() {
        ArrayList<String> result = new ArrayList<>();
        String adData1 = SPUtils.getInstance().getString("keySplashAdInfo", "");
        String adData2 = SPUtils.getInstance().getString("keyIntAdInfo", "");
        String adData3 = SPUtils.getInstance().getString("keyRewardAdInfo", "");
        String adData4 = SPUtils.getInstance().getString("keyNativeInfo", "");
        if (!TextUtils.isEmpty(adData1)) result.add(adData1);
        if (!TextUtils.isEmpty(adData2)) result.add(adData2);
        if (!TextUtils.isEmpty(adData3)) result.add(adData3);
        if (!TextUtils.isEmpty(adData4)) result.add(adData4);
        return result;
    }

    public static void reportTrackLog(String eventName) {
        if (!isLogOpen()) {
            return;
        }
        DebugPrint.d("trackSelfEvent", "eventName:" + eventName);
        ReportDeviceBean deviceBean = new ReportDeviceBean(eventName);
        deviceBean.aID = ReasonUtils.getUUId();
        deviceBean.pID = originOaid;
        deviceBean.createTime = AppHelpers.createTime();
        String devType = Build.BRAND + Build.MODEL;
        deviceBean.devType = devType;
        String osVer = AppUtils.getAppVersionName();
        deviceBean.osVer = osVer;
        String token = AppHelpers.newToken();
        if (SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false)) {
            deviceBean.bd_did = ReasonUtils.getDid(token);
            AppHelpers.logTag("devlog");
            deviceBean.info3 = buildRiskBean();
        }
        ApiProvider.getApi().getAdjustResult(AppHelpers.tokenQuery(token), AppHelpers.jsonBody(deviceBean)).enqueue(new TrackCallback(eventName, 2));
    }

    public static void reportTrackLog(String eventName, String eventParamValue) {
        if (!isLogOpen()) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        DebugPrint.d("trackSelfEvent", "eventName:" + eventName + ",param:" + eventParamValue);
        ReportDeviceBean deviceBean = new ReportDeviceBean(eventName);
        deviceBean.aID = ReasonUtils.getUUId();
        deviceBean.pID = originOaid;
        deviceBean.createTime = AppHelpers.createTime();
        String devType = Build.BRAND + Build.MODEL;
        deviceBean.devType = devType;
        String osVer = AppUtils.getAppVersionName();
        deviceBean.osVer = osVer;
        deviceBean.info1 = eventParamValue;
        String token = AppHelpers.newToken();
        if (SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false)) {
            deviceBean.bd_did = ReasonUtils.getDid(token);
            AppHelpers.logTag("devlog");
            deviceBean.info3 = buildRiskBean();
        }
        ApiProvider.getApi().getAdjustResult(AppHelpers.tokenQuery(token), AppHelpers.jsonBody(deviceBean)).enqueue(new TrackCallback(eventName, 1));
    }

    public static void startGetOaidTask() {
        if (riskInitStarted) {
            return;
        }
        String savedOaid = SPUtils.getInstance().getString("save_oaid", "");
        // A missing or all-zero oaid is fetched again from the SDKs
        if (TextUtils.isEmpty(savedOaid)
                || savedOaid.replace("-", "").startsWith("00000000") && savedOaid.replace("-", "").endsWith("000000")) {
            if (ReasonUtils.isHuaWei()) {
                ThreadUtils.executeByCpu(new HuaweiOaidTask());
            }
            UMConfigure.getOaid(Utils.getApp(), new FkCallbacks(8));
            return;
        }
        int oaidFrom = SPUtils.getInstance().getInt("oaid_from", -1);
        if (oaidFrom >= 1 && oaidFrom <= 2) {
            reportTrackLog("track_oaid_get_success", oaidSourceNames.get(oaidFrom));
        }
        startRiskInit();
    }

    public static void startRiskInit() {
        if (riskInitStarted) {
            return;
        }
        if (ReasonUtils.isGMore()) {
            return;
        }
        riskInitStarted = true;
        originOaid = SPUtils.getInstance().getString("save_oaid", "");
        if (!TextUtils.isEmpty(originOaid) && TextUtils.isEmpty(convertOaid)) {
            convertOaid = OaidConverter.convert(originOaid);
        }
        finalAdjust = false;
        checkAndStartAdjustTask(true);
    }

    public static void checkAndStartAdjustTask(boolean showTip) {
        executeQueryTask(showTip);
    }

    public static void executeQueryTask(boolean showTip) {
        if (isFinalAdjust()) {
            AppHelpers.logTag("AdjustProcess");
            return;
        }
        if (!AdSwitches.stopAdjust) {
            reportDeviceInfo(new QueryCallback(showTip, 1));
        } else {
            cancelAdjustTask();
        }
    }

    public static boolean isReviewMode() {
        if (isGetRiskConfig()) {
            if (sRiskConfig.reviewMode == 1) {
                return true;
            }
        }
        return false;
    }

    public static void cancelAdjustTask() {
        mainHandler.removeCallbacksAndMessages(null);
        adjustTaskCancelled = true;
    }

    public static void updateAdOpenLevel(boolean mayFinalize) {
        refreshAdOpenLevel();
        if (finalAdjust) {
            return;
        }
        if (mayFinalize) {
            if (isGetRiskConfig()) {
                finalAdjust = true;
            }
        }
        if (sCurrentAdjustBean != null) {
            AdManager.setAdOpenLevel(sCurrentAdjustBean.adOpenFlag, "后端返回");
        }
    }

    public static void reportDeviceInfo(ResultCallback callback) {
        ReportDeviceBean deviceBean = new ReportDeviceBean();
        deviceBean.aID = ReasonUtils.getUUId();
        String token = AppHelpers.newToken();
        deviceBean.bd_did = ReasonUtils.getDid(token);
        deviceBean.pID = originOaid;
        deviceBean.income = convertOaid;
        deviceBean.info1 = StepProcessor.getAusLch();
        deviceBean.createTime = AppHelpers.createTime();
        String devType = Build.BRAND + Build.MODEL;
        deviceBean.devType = devType;
        String osVer = AppUtils.getAppVersionName();
        deviceBean.osVer = osVer;
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            HitAppListInfo info2 = new HitAppListInfo();
            if (!TextUtils.isEmpty(sRiskConfig.organic.bm)) {
                String[] blkList = sRiskConfig.organic.bm.split(",");
                if (blkList != null && blkList.length != 0) {
                    for (String blkItem : blkList) {
                        boolean isInstalled = AppUtils.isAppInstalled(blkItem);
                        if (isInstalled) {
                            HitAppInfoBean bean = new HitAppInfoBean();
                            bean.pa = blkItem;
                            bean.an = AppUtils.getAppName(blkItem);
                            info2.bas.add(bean);
                        }
                    }
                } else if (AppUtils.isAppInstalled(sRiskConfig.organic.bm)) {
                    HitAppInfoBean bean = new HitAppInfoBean();
                    bean.pa = sRiskConfig.organic.bm;
                    bean.an = AppUtils.getAppName(bean.pa);
                    info2.bas.add(bean);
                }
            }
            if (!TextUtils.isEmpty(sRiskConfig.organic.wbm)) {
                String[] whiteList = sRiskConfig.organic.wbm.split(",");
                if (whiteList != null && whiteList.length != 0) {
                    for (String whiteItem : whiteList) {
                        boolean isInstalled = AppUtils.isAppInstalled(whiteItem);
                        if (isInstalled) {
                            HitAppInfoBean bean = new HitAppInfoBean();
                            bean.pa = whiteItem;
                            bean.an = AppUtils.getAppName(whiteItem);
                            info2.was.add(bean);
                        }
                    }
                } else if (AppUtils.isAppInstalled(sRiskConfig.organic.wbm)) {
                    HitAppInfoBean bean = new HitAppInfoBean();
                    bean.pa = sRiskConfig.organic.wbm;
                    bean.an = AppUtils.getAppName(bean.pa);
                    info2.was.add(bean);
                }
            }
            if (!info2.bas.isEmpty() || !info2.was.isEmpty()) {
                deviceBean.info2 = info2.toJsonStr();
            }
        }
        deviceBean.info3 = buildRiskBean();
        AppHelpers.logTag("AdjustProcess");
        ApiProvider.getApi().getAdjustResult(AppHelpers.tokenQuery(token), AppHelpers.jsonBody(deviceBean)).enqueue(new ApiResultCallback(callback, 2));
    }

    public static void triggerSingleQueryTask() {
        AppHelpers.logTag("AdjustProcess");
        if (ReasonUtils.isGMore()) {
            return;
        }
        if (!isNotOrganicOrPromotion()) {
            return;
        }
        AppHelpers.logTag("AdjustProcess");
        if (System.currentTimeMillis() - lastTriggerTime < 800) {
            return;
        }
        lastTriggerTime = System.currentTimeMillis();
        reportDeviceInfo(new SingleQueryCallback(8));
    }

    public static boolean isNotOrganicOrPromotion() {
        if (sCurrentAdjustBean == null) {
            return true;
        }
        if (TextUtils.isEmpty(sCurrentAdjustBean.activation_type)) {
            return true;
        }
        return !sCurrentAdjustBean.activation_type.toLowerCase().equalsIgnoreCase(ORGANIC) && !sCurrentAdjustBean.activation_type.toLowerCase().equalsIgnoreCase(PROMOTION);
    }

    public static void feedbackMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ReportDeviceBean deviceBean = new ReportDeviceBean("FeedbackEvent");
        deviceBean.aID = ReasonUtils.getUUId();
        String token = AppHelpers.newToken();
        deviceBean.bd_did = ReasonUtils.getDid(token);
        AppHelpers.logTag("devlog");
        deviceBean.pID = originOaid;
        deviceBean.income = convertOaid;
        deviceBean.createTime = AppHelpers.createTime();
        String devType = Build.BRAND + Build.MODEL;
        deviceBean.devType = devType;
        String osVer = AppUtils.getAppVersionName();
        deviceBean.osVer = osVer;
        deviceBean.info1 = msg;
        ApiProvider.getApi().getAdjustResult(AppHelpers.tokenQuery(token), AppHelpers.jsonBody(deviceBean)).enqueue(new FeedbackLogCallback());
    }

    public static void triggerFeedbackEvents() {
        if (feedAsConfig != null && feedAsConfig.isValid()) {
            for (FeedAsEvent event : feedAsConfig.event_list) {
                if (!SPUtils.getInstance().getBoolean(event.event_english_name, false)) {
                    List<RuleUnit> adInfoArr = collectAdDataForEvent(event);
                    if (adInfoArr == null) continue;
                    String triggerCondition = new Gson().toJson(adInfoArr);
                    TriggerReportEvent reportEvent = new TriggerReportEvent();
                    reportEvent.event_chinese_name = event.event_chinese_name;
                    reportEvent.event_english_name = event.event_english_name;
                    reportEvent.triggerCondition = triggerCondition;
                    reportEvent.datas = getCachedAdInfoList();
                    String eventParamJson = new Gson().toJson(reportEvent);
                    String tag = "AdjustProcess";
                    AppHelpers.logTag(tag);
                    SPUtils.getInstance().put(event.event_english_name, true);
                    AdManager.feedbackAsEvent(event.event_english_name);
                    ThreadUtils.runOnUiThreadDelayed(new FeedbackReportTask(event, eventParamJson, 0), 1000);
                }
            }
        }
    }

    // Returns the first rule group whose conditions are all met, or null
    public static List<RuleUnit> collectAdDataForEvent(FeedAsEvent event) {
        if (SPUtils.getInstance().getBoolean(event.event_english_name, false)) {
            return null;
        }
        int hours = event.data_window_hours;
        if (hours != 0) {
            long elapsed = System.currentTimeMillis() - SPUtils.getInstance().getLong("start_app");
            if (elapsed > hours * 3600 * 1000) {
                return null;
            }
        }
        ArrayList<AdDataInfo> currentEventAdDatas = new ArrayList<>();
        for (String adItem : event.ad_types) {
            if (adItem.equalsIgnoreCase("SPLASH_AD")) {
                String adData = SPUtils.getInstance().getString("keySplashAdInfo", "");
                if (TextUtils.isEmpty(adData)) {
                    continue;
                }
                currentEventAdDatas.add(new Gson().fromJson(adData, AdDataInfo.class));
            } else if (adItem.equalsIgnoreCase("NEW_INTERSTITIAL_AD")) {
                String adData = SPUtils.getInstance().getString("keyIntAdInfo", "");
                if (TextUtils.isEmpty(adData)) {
                    continue;
                }
                currentEventAdDatas.add(new Gson().fromJson(adData, AdDataInfo.class));
            } else if (adItem.equalsIgnoreCase("REWARDED_VIDEO")) {
                String adData = SPUtils.getInstance().getString("keyRewardAdInfo", "");
                if (TextUtils.isEmpty(adData)) {
                    continue;
                }
                currentEventAdDatas.add(new Gson().fromJson(adData, AdDataInfo.class));
            } else if (adItem.equalsIgnoreCase("INFO_FLOW")) {
                String adData = SPUtils.getInstance().getString("keyNativeInfo", "");
                if (TextUtils.isEmpty(adData)) {
                    continue;
                }
                currentEventAdDatas.add(new Gson().fromJson(adData, AdDataInfo.class));
            }
        }
        if (currentEventAdDatas.isEmpty()) {
            return null;
        }
        AdDataInfo currentTotal = new AdDataInfo();
        for (AdDataInfo item : currentEventAdDatas) {
            if (item == null) continue;
            currentTotal.sumEcpm += item.sumEcpm;
            currentTotal.ipu += item.ipu;
            if (item.ecpm > currentTotal.ecpm) {
                currentTotal.ecpm = item.ecpm;
            }
            if (item.lastTime > currentTotal.lastTime) {
                currentTotal.lastTime = item.lastTime;
            }
            currentTotal.ecpmList.addAll(item.ecpmList);
        }
        currentTotal.toJsonStr();
        String tag = "AdjustProcess";
        AppHelpers.logTag(tag);
        for (List<RuleUnit> rules : event.trigger_conditions) {
            boolean match = true;
            if (rules != null && !rules.isEmpty()) {
                for (RuleUnit rule : rules) {
                    if (rule == null || !rule.isValid()) {
                        match = false;
                        break;
                    }
                    boolean satisfied = false;
                    int typeIndex = rule.getTypeIndex();
                    if (typeIndex == 0) {
                        satisfied = rule.threshold >= 0 && currentTotal.ipu >= rule.threshold;
                    } else if (typeIndex == 2) {
                        float sumEcpm = currentTotal.sumEcpm * 1.0f / 1000L;
                        satisfied = rule.threshold >= 0 && sumEcpm >= rule.threshold;
                    } else if (typeIndex == 1) {
                        if (TextUtils.equals("any", rule.calculation)) {
                            satisfied = rule.threshold >= 0 && Collections.max(currentTotal.ecpmList) >= rule.threshold;
                        } else {
                            float avgEcpm = currentTotal.sumEcpm / currentTotal.ipu;
                            satisfied = rule.threshold >= 0 && avgEcpm >= rule.threshold;
                        }
                    } else if (typeIndex == 3) {
                        if (currentTotal.ecpmList.size() >= rule.ad_show_threshold) {
                            List<Float> filterList = currentTotal.ecpmList.stream().filter(new EcpmFilter(rule)).collect(Collectors.toList());
                            satisfied = rule.ad_show_threshold >= 0 && filterList != null && filterList.size() >= rule.ad_show_threshold;
                        }
                    }
                    if (!satisfied) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    return rules;
                }
            }
        }
        return null;
    }

    public static boolean isHasBkKey(String bbmStr) {
        if (TextUtils.isEmpty(bbmStr)) {
            return false;
        }
        List<String> list = new ArrayList<>();
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            list = sRiskConfig.organic.getBmKeyList();
        }
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (String blackItem : list) {
            if (bbmStr.contains(blackItem)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHasBlkApp(String bbmStr) {
        if (TextUtils.isEmpty(bbmStr)) {
            return false;
        }
        List<String> list = getBlackList();
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (String blackItem : list) {
            if (bbmStr.contains(blackItem)) {
                return true;
            }
        }
        return false;
    }

    public static List<String> getBlackList() {
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            return sRiskConfig.organic.getBbm();
        }
        return new ArrayList<>();
    }

    public static List<String> getWhiteList() {
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            return sRiskConfig.organic.getWbm();
        }
        return new ArrayList<>();
    }

    public static boolean isSingleSplash() {
        return sRiskConfig != null && sRiskConfig.isSingleSplash == 1;
    }

    public static boolean isNeverCheckAdjust() {
        return sCurrentAdjustBean == null;
    }

    public static void notifySuccessChannel() {
        if (TextUtils.isEmpty(AppHelpers.channel)) {
            return;
        }
        reportTrackLog("attribute_client_event", AppHelpers.channel);
        getSdkPushParam(new PushParamLogCallback());
    }


    public static boolean isFkShowInt() {
        return sRiskConfig != null && sRiskConfig.organic != null && sRiskConfig.organic.riskAdFlag == 1;
    }

    public static void setOriginOaidAndStartAdjustTask(String oaid, int oaidSource) {
        oaidSourceFlags.put(oaidSource, true);
        boolean isOaidValid = !TextUtils.isEmpty(oaid) && !oaid.replace("-", "").startsWith("000000000");
        if (isOaidValid) {
            originOaid = oaid;
            SPUtils.getInstance().put("save_oaid", oaid);
            SPUtils.getInstance().put("oaid_from", oaidSource);
            reportTrackLog("track_oaid_get_success", oaidSourceNames.get(oaidSource));
        } else {
            boolean allSourcesChecked = oaidSourceFlags.get(GET_OAID_FROM_UM) && (ReasonUtils.isHuaWei() ? oaidSourceFlags.get(GET_OAID_FROM_HM) : true);
            if (!allSourcesChecked) return;
        }
        if (ThreadUtils.isMainThread()) {
            startRiskInit();
        } else {
            ThreadUtils.runOnUiThread(new RiskInitRunnable());
        }
    }

    public static boolean isFinalAdjust() {
        return finalAdjust;
    }

    public static boolean isAutoAgree() {
        return sRiskConfig != null ? sRiskConfig.autoAgree : false;
    }

    public static void saveAdInfo(String adType, float ecpm) {
        AdDataInfo info;
        String oldData;
        if (TextUtils.equals("SPLASH_AD", adType)) {
            oldData = SPUtils.getInstance().getString("keySplashAdInfo", "");
            info = new AdDataInfo();
            if (!TextUtils.isEmpty(oldData)) {
                info = new Gson().fromJson(oldData, AdDataInfo.class);
            }
            info.adType = adType;
            info.sumEcpm += ecpm;
            info.ipu += 1;
            info.ecpm = ecpm;
            info.ecpmList.add(ecpm);
            info.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keySplashAdInfo", info.toJsonStr());
            String tag = "AdjustProcess";
            DebugPrint.d(tag, "feedbackEvent 当前开屏数据  === " + info.toJsonStr());
        } else if (TextUtils.equals("NEW_INTERSTITIAL_AD", adType)) {
            oldData = SPUtils.getInstance().getString("keyIntAdInfo", "");
            info = new AdDataInfo();
            if (!TextUtils.isEmpty(oldData)) {
                info = new Gson().fromJson(oldData, AdDataInfo.class);
            }
            info.adType = adType;
            info.sumEcpm += ecpm;
            info.ipu += 1;
            info.ecpm = ecpm;
            info.ecpmList.add(ecpm);
            info.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keyIntAdInfo", info.toJsonStr());
            String tag = "AdjustProcess";
            DebugPrint.d(tag, "feedbackEvent 当前插屏数据  === " + info.toJsonStr());
        } else if (TextUtils.equals("REWARDED_VIDEO", adType)) {
            oldData = SPUtils.getInstance().getString("keyRewardAdInfo", "");
            info = new AdDataInfo();
            if (!TextUtils.isEmpty(oldData)) {
                info = new Gson().fromJson(oldData, AdDataInfo.class);
            }
            info.adType = adType;
            info.sumEcpm += ecpm;
            info.ipu += 1;
            info.ecpm = ecpm;
            info.ecpmList.add(ecpm);
            info.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keyRewardAdInfo", info.toJsonStr());
            String tag = "AdjustProcess";
            DebugPrint.d(tag, "feedbackEvent 当前激励数据  === " + info.toJsonStr());
        } else if (TextUtils.equals("INFO_FLOW", adType)) {
            oldData = SPUtils.getInstance().getString("keyNativeInfo", "");
            info = new AdDataInfo();
            if (!TextUtils.isEmpty(oldData)) {
                info = new Gson().fromJson(oldData, AdDataInfo.class);
            }
            info.adType = adType;
            info.sumEcpm += ecpm;
            info.ipu += 1;
            info.ecpm = ecpm;
            info.ecpmList.add(ecpm);
            info.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keyNativeInfo", info.toJsonStr());
            String tag = "AdjustProcess";
            DebugPrint.d(tag, "feedbackEvent 当前信息流数据  === " + info.toJsonStr());
        }
        String oldData2 = SPUtils.getInstance().getString("keyAllAdInfo", "");
        AdDataInfo info2 = new AdDataInfo();
        if (!TextUtils.isEmpty(oldData2)) {
            info2 = new Gson().fromJson(oldData2, AdDataInfo.class);
        }
        info2.sumEcpm += ecpm;
        info2.ipu += 1;
        info2.ecpm = ecpm;
        info2.ecpmList.add(ecpm);
        info2.lastTime = System.currentTimeMillis();
        SPUtils.getInstance().put("keyAllAdInfo", info2.toJsonStr());
        String tag2 = "AdjustProcess";
        DebugPrint.d(tag2, "feedbackEvent 当前总数据  === " + info2.toJsonStr());
    }

    public static int riskLoadState = 0;
    public static long lastTriggerTime = 0;

}
