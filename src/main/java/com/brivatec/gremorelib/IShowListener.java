package com.brivatec.gremorelib;

/**
 * Hears how one ad show goes. onForceEnd (the ad was skipped, closed early or never loaded) hands
 * on to onEndNextStep, so the step that waits for the ad always runs.
 */
public abstract class IShowListener {

    /** The ad was shown; the argument is its eCPM text ("" when unknown). */
    public void onAdShow(String ecpm) {
    }

    /** The ad flow is over and the caller's next step may run. */
    public void onEndNextStep(boolean forced) {
    }

    /** The ad flow ended without a normal close. */
    public void onForceEnd(boolean forced) {
        onEndNextStep(forced);
    }

    /** A load finished, with or without an ad. */
    public void onAdLoadEnd(boolean success) {
    }
}
