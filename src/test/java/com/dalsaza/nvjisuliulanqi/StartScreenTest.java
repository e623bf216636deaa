/*
 * Robolectric tests start SplashActivity as if in a new process each time. The library statics are
 * reset before and after every test, the splash is built, and the main looper is advanced by fixed
 * delays. The tests then check the newest dialog, the stored consent flag and the next activity
 * the splash started. The helpers share the controller and splash fields, so launchSplash must run
 * before shownPolicyDialog or assertOpens on the splash. The last two tests use no splash: one
 * calls the reward gate with ads forced on, the other feeds ad SDK callbacks through
 * AdEventDispatcher and records what its loader's ad receives.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.fk.bean.FkBean;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.dalsaza.nvjisuliulanqi.ui.SplashActivity;
import com.dalsaza.nvjisuliulanqi.ui.WebPageActivity;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.callback.AdEventDispatcher;

import app.dialog.PolicyDialog;
import gdt.FullScreenLoader;
import gdt.InterstitialAd;

/** Start-up: splash, first-run consent, retention dialog, policy links, reward fallback. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Set by launchSplash; destroy and recreate act through it, while splash keeps the first
     * instance it built, even after a recreate.
     */
    private ActivityController<SplashActivity> controller;
    private SplashActivity splash;

    /**
     * Both annotations sit on one method, so the reset runs before and after each test.
     */
    @After
    @Before
    public void freshProcess() {
        // Library state lives in statics; a new run of the app starts without it (and leaves none).
        FkManager.sRiskConfig = null;
        FkManager.sLocalConfig = null;
        FkManager.curConfigCache = null;
        FkManager.sCurrentAdjustBean = null;
        FkManager.riskLoadState = 0;
        FkManager.finalAdjust = false;
        // Ads start closed and unforced; only rewardGate raises the level itself.
        AdManager.adOpenLevel = AdManager.AD_CLOSE_LEVEL;
        AdManager.levelForced = false;
        AdManager.sdkInit = false;
        StepProcessor.splashListener = null;
        // Clears any reward-loading flag or retention dialog reference left by an earlier test.
        AppHelpers.rewardLoading = false;
        AppHelpers.retentionDialog = null;
    }

    private static void idle(long millis) {
        // Moves the looper clock forward and runs every task due by then; tasks the splash posts
        // with a delay run only when a test calls this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches the splash and lets the pre-check run out. */
    private void launchSplash() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        splash = controller.get();
        // 2000 ms lets the pre-check finish, so the consent dialog is up, or absent, before the
        // test looks.
        idle(2000);
    }

    private static PolicyDialog shownPolicyDialog() {
        // ShadowDialog keeps the last dialog shown, so after a decline this returns the retention
        // dialog, not the first one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog);
        assertTrue(dialog.isShowing());
        return (PolicyDialog) dialog;
    }

    /**
     * Clicks the view with this id inside the dialog, then runs 100 ms of looper tasks so work
     * posted by the click takes effect.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(100);
    }

    private static void assertOpens(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // the next one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void freshStart_showsConsentDialog_agreeRecordsConsentAndOpensBrowser() {
        launchSplash();
        PolicyDialog policy = shownPolicyDialog();
        // Style 0 is the first consent dialog; the retention dialog shown after a decline has
        // style 1.
        assertEquals(0, policy.style);
        TextView desc = policy.findViewById(com.brivatec.gremorelib.R.id.tv_desc);
        assertTrue(desc.getText().toString().startsWith("Check our Services&Policy"));
        // Nothing is opened while consent is still pending.
        assertNull(shadowOf(splash).getNextStartedActivity());

        click(policy, com.brivatec.gremorelib.R.id.btn_agree);
        assertTrue(SPUtils.getInstance().getBoolean(StepProcessor.IS_AGREE_POLICY, false));
        // 11000 ms is enough for the rest of the splash run to reach MainActivity.
        idle(11000);
        assertOpens(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondStart_goesStraightToBrowserWithoutDialog() {
        // Consent stored before launch stands for an earlier run, so no dialog may appear.
        SPUtils.getInstance().put(StepProcessor.IS_AGREE_POLICY, true);
        launchSplash();
        assertNull(ShadowDialog.getLatestDialog());
        idle(11000);
        assertOpens(splash, MainActivity.class);
    }

    @Test
    public void disagreeThenExit_closesSplashWithoutBrowser() {
        launchSplash();
        click(shownPolicyDialog(), com.brivatec.gremorelib.R.id.btn_cancel);
        PolicyDialog retention = shownPolicyDialog();
        assertEquals(1, retention.style);

        click(retention, com.brivatec.gremorelib.R.id.btn_exit);
        assertFalse(retention.isShowing());
        assertTrue(splash.isFinishing());
        // Destroying the finishing splash before idling checks that its still-queued delayed steps
        // open nothing afterwards.
        controller.destroy();
        idle(11000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Exiting must not store consent.
        assertFalse(SPUtils.getInstance().getBoolean(StepProcessor.IS_AGREE_POLICY, false));
    }

    @Test
    public void policyLinks_openUserAndPrivacyPages() {
        launchSplash();
        PolicyDialog policy = shownPolicyDialog();
        TextView desc = policy.findViewById(com.brivatec.gremorelib.R.id.tv_desc);
        // The loop pairs links[0] with user and links[1] with privacy, so getSpans must return
        // them in that order.
        ClickableSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] kinds = {"user", "privacy"};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(desc);
            // Each click must start WebPageActivity at once, with no looper idle, with the kind in
            // extra_kind.
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(kinds[i], page.getStringExtra("extra_kind"));
        }
        // The dialog stays up while the user reads the page.
        assertTrue(policy.isShowing());
    }

    /** A server config may let the splash run on before consent; the dialog then pauses the run. */
    private void launchSplashAskingConsentDuringRun() {
        // A risk config with an organic bean, backShowMode 1 and preRiskFlag 1 is placed in the
        // static before launch, so the splash sees it from the start.
        FkInfoConfig config = new FkInfoConfig();
        config.organic = new FkBean();
        config.backShowMode = 1;
        config.preRiskFlag = 1;
        FkManager.sRiskConfig = config;
        launchSplash();
        // The paused progress animator shows that the dialog halted the splash run.
        assertTrue(splash.progressAnimator.isPaused());
    }

    @Test
    public void consentAskedDuringRun_declineClosesWithoutBrowser() {
        launchSplashAskingConsentDuringRun();
        PolicyDialog policy = shownPolicyDialog();

        click(policy, com.brivatec.gremorelib.R.id.btn_cancel);
        click(shownPolicyDialog(), com.brivatec.gremorelib.R.id.btn_exit);
        controller.destroy();
        idle(11000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** A configuration change while the dialog holds the run: the closing splash opens nothing. */
    @Test
    public void consentAskedDuringRun_recreatedSplashOpensNothing() {
        launchSplashAskingConsentDuringRun();
        // recreate destroys the splash and builds a new one; splash still refers to the old
        // instance, whose queue must stay empty after the delayed steps run out.
        controller.recreate();
        idle(11000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** With ads on, a failed reward-video load still runs the gated action, every time. */
    @Test
    public void rewardGate_noAdFromSdk_actionStillRuns() {
        // Consent is stored, the SDK initialised and the open level set to full, so the reward
        // path is taken rather than skipped.
        SPUtils.getInstance().put(StepProcessor.IS_AGREE_POLICY, true);
        AdManager.get().initSdk(RuntimeEnvironment.getApplication());
        AdManager.setAdOpenLevel(AdManager.AD_FULL_LEVEL, "test");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda count runs, since it may only capture effectively
        // final locals.
        int[] runs = new int[1];
        OutRewardAdProcessor.showRewardAd(activity, "open_history", () -> runs[0]++);
        // The flag is set right after the call: a load started instead of the action running at
        // once.
        assertTrue(AppHelpers.rewardLoading);
        idle(100);
        assertEquals(1, runs[0]);
        // A second call must run the action again, so the earlier load leaves nothing that blocks
        // a repeat.
        OutRewardAdProcessor.showRewardAd(activity, "open_history", () -> runs[0]++);
        idle(100);
        assertEquals(2, runs[0]);
    }

    /** The ad SDK opening a full-screen video is passed on as shown, its closing as closed. */
    @Test
    public void fullScreenVideoAd_openedIsShownNotDismissed() {
        FullScreenLoader loader = new FullScreenLoader();
        loader.callback = params -> null;
        // 7 is passed through unchanged as the dispatcher's second argument.
        AdEventDispatcher dispatcher = new AdEventDispatcher(loader, 7);
        dispatcher.onADReceive();
        List<Object> events = new ArrayList<>();
        // loader.ad is read only after onADReceive, and each event's params carry the event under
        // key -99999987, which is collected in order.
        loader.ad.callback = params -> events.add(params.get(-99999987));
        dispatcher.onADOpened();
        dispatcher.onADClosed();
        assertEquals(Arrays.asList(InterstitialAd.EVENT_SHOW, InterstitialAd.EVENT_CLOSE), events);
    }
}
