package com.brivatec.gremorelib.outmanager.listener;

/**
 * Lets the start-up flow drive the splash progress bar and ask for the privacy dialog again.
 */
public abstract class ISplashListener {

    public abstract void cancelProgressLoading();

    public abstract void pauseProgressLoading();

    public abstract void resumeProgressLoading();

    public abstract void showRisk2PrivacyDialog();
}
