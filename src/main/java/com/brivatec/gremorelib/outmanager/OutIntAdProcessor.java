package com.brivatec.gremorelib.outmanager;

import android.app.Activity;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * 外部插屏广告处理器
 */
public class OutIntAdProcessor {

    //插屏广告展示状态标志
    public static boolean intAdShowing = false;

    //插屏轮换标志：0 表示上次走 AppHelpers.showIntAd2，1 表示上次走 AppHelpers.hotSplashAd
    public static int nextIntAdType = 0;

    //仅检查 Activity 后执行插屏展示
    public static void showFirstIntAd(final Activity activity, final String adFrom) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        OutIntAdProcessor.nextIntAdType = 0;
        AppHelpers.showIntAd2(activity, new IShowListener() {

            @Override
            public void onAdShow(String adName) {
                FkManager.reportSelfLog("show_cp_2", adFrom, adName);
            }

            @Override
            public void onEndNextStep(boolean forced) {
            }
        });
    }

    //仅检查 Activity 后执行插屏展示
    public static void showSecondIntAd(final Activity activity, final String adFrom) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        OutIntAdProcessor.nextIntAdType = 1;
        AppHelpers.showIntAd1(activity, new IShowListener() {

            @Override
            public void onAdShow(String adName) {
                FkManager.reportSelfLog("show_cp_1", adFrom, adName);
            }

            @Override
            public void onEndNextStep(boolean forced) {
            }
        });
    }

    /**
     * 依次展示两种插屏广告
     */
    public static void showTwoIntAd(final Activity activity, final String adFrom) {

        if (activity == null || activity.isDestroyed()) {
            return;
        }

        FkManager.triggerSingleQueryTask();

        if (!AdManager.isHasAdOpen()) {
            return;
        }

        if (!AdManager.checkInitSdk()) {
            return;
        }

        //前面逻辑都过了，判断如果工具开关开启，走工具逻辑
        if (AdManager.isFkAdOpen()) {

            if (OutIntAdProcessor.intAdShowing)
                return;

            //距离上次弹风险弹框时长不满阈值，拒绝展示
            if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10 * 1000) {
                return;
            }

            //记录此次展示
            StepProcessor.setLastShowRiskTime();

            OutIntAdProcessor.intAdShowing = true;

            if (!activity.isDestroyed()) {
                AppHelpers.showRiskIntAd(activity, new IShowListener() {

                    @Override
                    public void onAdShow(String adName) {
                        FkManager.reportSelfLog("show_risk", adFrom, adName);
                    }

                    @Override
                    public void onEndNextStep(boolean forced) {
                    }
                });
            }
            return;
        }

        if (AppHelpers.isIntAd1Next()) {
            OutIntAdProcessor.nextIntAdType = 1;
            AppHelpers.showIntAd1(activity, new IShowListener() {

                @Override
                public void onAdShow(String adName) {
                    FkManager.reportSelfLog("show_cp_1", adFrom, adName);
                }

                @Override
                public void onEndNextStep(boolean forced) {
                    OutIntAdProcessor.showFirstIntAd(activity, adFrom);
                }
            });
            return;
        }

        AppHelpers.showIntAd2(activity, new IShowListener() {

            @Override
            public void onAdShow(String adName) {
                FkManager.reportSelfLog("show_cp_2", adFrom, adName);
            }

            @Override
            public void onEndNextStep(boolean forced) {
                OutIntAdProcessor.showSecondIntAd(activity, adFrom);
            }
        });
    }

    /**
     * 依次展示两种插屏广告
     */
    public static void showTwoIntAd(final Activity activity, final String adFrom, final IShowListener listener) {

        if (activity == null || activity.isDestroyed()) {
            return;
        }

        FkManager.triggerSingleQueryTask();

        if (!AdManager.isHasAdOpen()) {
            if (listener != null)
                listener.onEndNextStep(false);
            return;
        }

        if (!AdManager.checkInitSdk()) {
            if (listener != null)
                listener.onEndNextStep(false);
            return;
        }

        //前面逻辑都过了，判断如果工具开关开启，走工具逻辑
        if (AdManager.isFkAdOpen()) {

            if (OutIntAdProcessor.intAdShowing) {
                if (listener != null)
                    listener.onEndNextStep(false);
                return;
            }

            //距离上次弹风险弹框时长不满阈值，拒绝展示
            if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10 * 1000) {
                if (listener != null)
                    listener.onEndNextStep(false);
                return;
            }

            //记录此次展示
            StepProcessor.setLastShowRiskTime();

            OutIntAdProcessor.intAdShowing = true;

            if (!activity.isDestroyed()) {
                AppHelpers.showRiskIntAd(activity, new IShowListener() {

                    @Override
                    public void onAdShow(String adName) {
                        if (listener != null)
                            listener.onAdShow(adName);
                        FkManager.reportSelfLog("show_risk", adFrom, adName);
                    }

                    @Override
                    public void onEndNextStep(boolean forced) {
                        if (listener != null)
                            listener.onEndNextStep(forced);
                    }
                });
            }
            return;
        }

        if (AppHelpers.isIntAd1Next()) {
            OutIntAdProcessor.nextIntAdType = 1;
            AppHelpers.showIntAd1(activity, new IShowListener() {

                @Override
                public void onAdShow(String adName) {
                    FkManager.reportSelfLog("show_cp_1", adFrom, adName);
                }

                @Override
                public void onEndNextStep(boolean forced) {
                    OutIntAdProcessor.showFirstIntAd(activity, adFrom, listener);
                }
            });
            return;
        }

        AppHelpers.showIntAd2(activity, new IShowListener() {

            @Override
            public void onAdShow(String adName) {
                FkManager.reportSelfLog("show_cp_2", adFrom, adName);
            }

            @Override
            public void onEndNextStep(boolean forced) {
                OutIntAdProcessor.showSecondIntAd(activity, adFrom, listener);
            }
        });
    }

    //仅检查 Activity 后执行插屏展示
    public static void showFirstIntAd(final Activity activity, final String adFrom, final IShowListener listener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        OutIntAdProcessor.nextIntAdType = 0;
        AppHelpers.showIntAd2(activity, new IShowListener() {

            @Override
            public void onAdShow(String adName) {
                if (listener != null)
                    listener.onAdShow(adName);
                FkManager.reportSelfLog("show_cp_2", adFrom, adName);
            }

            @Override
            public void onEndNextStep(boolean forced) {
                if (listener != null)
                    listener.onEndNextStep(forced);
            }
        });
    }

    //仅检查 Activity 后执行插屏展示
    public static void showSecondIntAd(final Activity activity, final String adFrom, final IShowListener listener) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        OutIntAdProcessor.nextIntAdType = 1;
        AppHelpers.showIntAd1(activity, new IShowListener() {

            @Override
            public void onAdShow(String adName) {
                if (listener != null)
                    listener.onAdShow(adName);
                FkManager.reportSelfLog("show_cp_1", adFrom, adName);
            }

            @Override
            public void onEndNextStep(boolean forced) {
                if (listener != null)
                    listener.onEndNextStep(forced);
            }
        });
    }

    /**
     * 展示两种插屏广告中的其中一种
     */
    public static void showSingleIntAd(final Activity activity, final String adFrom, final IShowListener listener) {

        if (activity == null || activity.isDestroyed()) {
            return;
        }

        FkManager.triggerSingleQueryTask();

        if (!AdManager.isHasAdOpen()) {
            if (FkManager.isReviewMode()) {
                if (listener != null)
                    listener.onEndNextStep(false);
                return;
            }
            if (!FkManager.isFkShowInt()) {
                if (listener != null)
                    listener.onEndNextStep(false);
                return;
            }
            if (OutIntAdProcessor.intAdShowing) {
                if (listener != null)
                    listener.onEndNextStep(false);
                return;
            }
        }

        if (!AdManager.checkInitSdk()) {
            if (listener != null)
                listener.onEndNextStep(false);
            return;
        }

        //前面逻辑都过了，判断如果工具开关开启，走工具逻辑
        if (AdManager.isFkAdOpen()) {

            if (OutIntAdProcessor.intAdShowing) {
                if (listener != null)
                    listener.onEndNextStep(false);
                return;
            }

            //距离上次弹风险弹框时长不满阈值，拒绝展示
            if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10 * 1000) {
                if (listener != null)
                    listener.onEndNextStep(false);
                return;
            }

            //记录此次展示
            StepProcessor.setLastShowRiskTime();

            OutIntAdProcessor.intAdShowing = true;

            if (!activity.isDestroyed()) {
                AppHelpers.showRiskIntAd(activity, new IShowListener() {

                    @Override
                    public void onAdShow(String adName) {
                        if (listener != null)
                            listener.onAdShow(adName);
                        FkManager.reportSelfLog("show_risk", adFrom, adName);
                    }

                    @Override
                    public void onEndNextStep(boolean forced) {
                        if (listener != null)
                            listener.onEndNextStep(forced);
                    }
                });
            }
            return;
        }

        if (OutIntAdProcessor.nextIntAdType == 0) {

            OutIntAdProcessor.nextIntAdType = 1;

            AppHelpers.showIntAd1(activity, new IShowListener() {

                @Override
                public void onAdShow(String adName) {
                    if (listener != null)
                        listener.onAdShow(adName);
                    FkManager.reportSelfLog("show_cp_1", adFrom, adName);
                }

                @Override
                public void onEndNextStep(boolean forced) {
                    if (!forced)
                        OutIntAdProcessor.showFirstIntAd(activity, adFrom, listener);
                    else if (listener != null)
                        listener.onEndNextStep(forced);
                }
            });

        } else {

            OutIntAdProcessor.nextIntAdType = 0;

            AppHelpers.showIntAd2(activity, new IShowListener() {

                @Override
                public void onAdShow(String adName) {
                    if (listener != null)
                        listener.onAdShow(adName);
                    FkManager.reportSelfLog("show_cp_2", adFrom, adName);
                }

                @Override
                public void onEndNextStep(boolean forced) {
                    if (!forced)
                        OutIntAdProcessor.showSecondIntAd(activity, adFrom, listener);
                    else if (listener != null)
                        listener.onEndNextStep(forced);
                }
            });
        }
    }

    /**
     * 展示两种插屏广告中的其中一种
     */
    public static void showSingleIntAd(final Activity activity, final String adFrom) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        FkManager.triggerSingleQueryTask();
        if (!AdManager.isHasAdOpen()) {
            if (FkManager.isReviewMode()) {
                return;
            }
            if (!FkManager.isFkShowInt()) {
                return;
            }
            if (OutIntAdProcessor.intAdShowing) {
                return;
            }
        }
        if (!AdManager.checkInitSdk()) {
            return;
        }

        //前面逻辑都过了，判断如果工具开关开启，走工具逻辑
        if (AdManager.isFkAdOpen()) {

            if (OutIntAdProcessor.intAdShowing)
                return;

            //距离上次弹风险弹框时长不满阈值，拒绝展示
            if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10 * 1000) {
                return;
            }

            //记录此次展示
            StepProcessor.setLastShowRiskTime();

            OutIntAdProcessor.intAdShowing = true;

            if (!activity.isDestroyed()) {
                AppHelpers.showRiskIntAd(activity, new IShowListener() {

                    @Override
                    public void onAdShow(String adName) {
                        FkManager.reportSelfLog("show_risk", adFrom, adName);
                    }

                    @Override
                    public void onEndNextStep(boolean forced) {
                    }
                });
            }
            return;
        }

        OutIntAdProcessor.intAdShowing = true;

        if (OutIntAdProcessor.nextIntAdType == 0) {

            OutIntAdProcessor.nextIntAdType = 1;

            AppHelpers.showIntAd1(activity, new IShowListener() {

                @Override
                public void onAdShow(String adName) {
                    FkManager.reportSelfLog("show_cp_1", adFrom, adName);
                }

                @Override
                public void onEndNextStep(boolean forced) {
                    if (!forced)
                        OutIntAdProcessor.showFirstIntAd(activity, adFrom);
                }
            });
        } else {

            OutIntAdProcessor.nextIntAdType = 0;

            AppHelpers.showIntAd2(activity, new IShowListener() {

                @Override
                public void onAdShow(String adName) {
                    FkManager.reportSelfLog("show_cp_2", adFrom, adName);
                }

                @Override
                public void onEndNextStep(boolean forced) {
                    if (!forced)
                        OutIntAdProcessor.showSecondIntAd(activity, adFrom);
                }
            });
        }
    }
}
