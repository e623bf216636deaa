/*
 * Robolectric tests that follow the privacy lock from start to end. SettingsActivity's lock switch
 * starts PrivacyLockActivity for a result in "set" mode, the test enters a PIN or a pattern twice,
 * and the lock's result code is handed back to Settings as the system would. nextStart reruns the
 * application's onCreate and the splash screen to see which screen a new launch opens. Verify-mode
 * lock screens are then driven with wrong and right entries. Stored settings are read through
 * SettingsScreenTest.stored, and PIN keys are found by their text through
 * SettingsScreenTest.findText.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.dalsaza.nvjisuliulanqi.ui.PrivacyLockActivity;
import com.dalsaza.nvjisuliulanqi.ui.SettingsActivity;
import com.dalsaza.nvjisuliulanqi.ui.SplashActivity;
import com.dalsaza.nvjisuliulanqi.ui.widget.PatternPadView;
import com.dalsaza.nvjisuliulanqi.ui.widget.SwitchView;

import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;


/**
 * The privacy lock as a user meets it: set from Settings (PIN or pattern, entered twice), asked
 * at the next start and refusing a wrong entry, and turned off again from Settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPrivacyLockTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the pin pad view whose text is each digit and clicks it, in order. It idles once,
     * after the last digit.
     */
    private static void typePin(PrivacyLockActivity lock, String pin) {
        for (char digit : pin.toCharArray()) {
            SettingsScreenTest.findText(lock.binding.pinPad, String.valueOf(digit)).performClick();
        }
        idle();
    }

    /** Drags a finger over the given dots of the 3x3 pad and lifts it. */
    private static void draw(PatternPadView pad, int... dots) {
        // A pad that has never been laid out has width 0, which would put every dot center at the
        // same point. Laying it out at 900x900 gives the dots real positions.
        if (pad.getWidth() == 0) {
            pad.layout(0, 0, 900, 900);
        }
        // Dots sit in the centered square of the pad. For a 900x900 pad, size is 900, both starts
        // are 0 and each cell is 300, and those values go to getDotCenter.
        float size = Math.min(pad.getWidth(), pad.getHeight());
        float startX = (pad.getWidth() - size) / 2f;
        float startY = (pad.getHeight() - size) / 2f;
        float[] at = null;
        for (int i = 0; i < dots.length; i++) {
            at = PatternPadView.getDotCenter(dots[i], startX, startY, size / 3f);
            // The first dot sends ACTION_DOWN and the rest send ACTION_MOVE, then ACTION_UP is
            // sent at the last dot. dots must not be empty, since with none, at stays null when
            // the UP event is built.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0], at[1], 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1], 0));
        idle();
    }

    private static SwitchView lockSwitch(SettingsActivity settings) {
        return settings.lockSwitch;
    }

    /** Settings' lock switch turned on: the lock screen it opens, in "set" mode. */
    private static PrivacyLockActivity openSetLock(SettingsActivity settings, Intent[] launched) {
        // Tapping the switch while it is off starts the lock screen for a result. That intent's
        // extra_mode must be "set".
        lockSwitch(settings).performClick();
        launched[0] = shadowOf(settings).getNextStartedActivityForResult().intent;
        // Also drains the plain started-activity queue, so later checks of what settings started
        // see only newer starts.
        shadowOf(settings).getNextStartedActivity();
        assertEquals("set", launched[0].getStringExtra("extra_mode"));
        PrivacyLockActivity lock = Robolectric.buildActivity(PrivacyLockActivity.class, launched[0]).setup().get();
        // Gives the lock screen a calling activity, as a real start for a result would.
        shadowOf(lock).setCallingActivity(settings.getComponentName());
        idle();
        return lock;
    }

    /** Hands the lock screen's result back to Settings, as the system does. */
    private static void returnResult(SettingsActivity settings, PrivacyLockActivity lock, Intent launched) {
        // The lock must already be finishing. Its result code is handed to settings with no data
        // intent, and idle runs whatever settings does with it.
        assertTrue(lock.isFinishing());
        shadowOf(settings).receiveResult(launched, shadowOf(lock).getResultCode(), null);
        idle();
    }

    /**
     * After the first PIN entry the title turns to the confirm title. A matching second entry sets
     * RESULT_OK before the result goes back to Settings.
     */
    private static SettingsActivity setPinFromSettings(String pin) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent[] launched = new Intent[1];
        PrivacyLockActivity lock = openSetLock(settings, launched);
        typePin(lock, pin);
        assertEquals(lock.getString(R.string.lock_confirm_title), lock.binding.titleText.getText().toString());
        typePin(lock, pin);
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
        returnResult(settings, lock, launched[0]);
        return settings;
    }

    /** A new run of the app from its launcher screen, up to the screen the splash hands on to. */
    private static Intent nextStart() {
        ((NovaApplication) RuntimeEnvironment.getApplication()).onCreate();
        // The policy flag is stored as agreed before the splash screen is built.
        SPUtils.getInstance().put(StepProcessor.IS_AGREE_POLICY, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper 2 s and then 11 s of virtual time, 13 s in total, so delayed
        // work posted by the splash runs and starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void pin_setTwice_isAskedAtNextStart_wrongRefused_rightOpensBrowser() {
        SettingsActivity settings = setPinFromSettings("1357");
        assertTrue(lockSwitch(settings).checked);
        assertEquals(settings.getString(R.string.toast_lock_on), ShadowToast.getTextOfLatestToast());
        Settings s = SettingsScreenTest.stored();
        assertTrue(s.privacyLock);
        assertEquals("password", s.privacyLockType);
        // The stored secret carries a pbkdf2, 12000, sha256 prefix and never contains the PIN
        // itself.
        assertTrue(s.privacyLockSecret.startsWith("pbkdf2$12000$sha256$"));
        assertFalse(s.privacyLockSecret.contains("1357"));

        // With the lock on, a new launch opens the lock screen in verify mode instead of the
        // browser.
        Intent next = nextStart();
        assertEquals(PrivacyLockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("verify", next.getStringExtra("extra_mode"));
        PrivacyLockActivity lock = Robolectric.buildActivity(PrivacyLockActivity.class, next).setup().get();

        // Entering "246" and then "8" forms the four-digit entry 2468, which is refused. The
        // screen stays open, starts nothing and shows the fail hint.
        typePin(lock, "246");
        assertEquals(1, Arrays.stream(lock.binding.pinPad.dots).filter(dot -> dot.getScaleX() == 1f).count());
        typePin(lock, "8");
        assertFalse(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertEquals(lock.getString(R.string.lock_verify_fail), lock.binding.hintText.getText().toString());

        // The right PIN finishes the lock screen and starts MainActivity.
        typePin(lock, "1357");
        assertTrue(lock.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pattern_setTwice_thenVerifyRefusesAnotherPattern() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent[] launched = new Intent[1];
        PrivacyLockActivity lock = openSetLock(settings, launched);
        // Switching to the pattern tab shows the pattern container in place of the pin pad.
        lock.binding.tabPattern.performClick();
        idle();
        assertEquals(View.VISIBLE, lock.binding.patternContainer.getVisibility());
        draw(lock.binding.patternPad, 0, 1, 2);
        assertEquals(lock.getString(R.string.lock_pattern_hint), lock.binding.hintText.getText().toString());
        draw(lock.binding.patternPad, 0, 4, 8, 5);
        draw(lock.binding.patternPad, 0, 4, 8, 5);
        returnResult(settings, lock, launched[0]);
        assertEquals("pattern", SettingsScreenTest.stored().privacyLockType);
        assertTrue(SettingsScreenTest.stored().privacyLock);

        // A verify intent built directly, without the splash screen. The stored type is pattern,
        // so the pattern container shows.
        Intent verify = new Intent(settings, PrivacyLockActivity.class).putExtra("extra_mode", "verify");
        PrivacyLockActivity check = Robolectric.buildActivity(PrivacyLockActivity.class, verify).setup().get();
        idle();
        assertEquals(View.VISIBLE, check.binding.patternContainer.getVisibility());
        // Pattern 2-4-6-7 differs from the stored one and leaves the screen open. 0-4-8-5 matches
        // and finishes it.
        draw(check.binding.patternPad, 2, 4, 6, 7);
        assertFalse(check.isFinishing());
        draw(check.binding.patternPad, 0, 4, 8, 5);
        assertTrue(check.isFinishing());
    }

    @Test
    public void lockTurnedOffFromSettings_afterRightPin_settingsStaysAndLockIsOff() {
        SettingsActivity settings = setPinFromSettings("1357");

        // Tapping the switch while it is on starts the lock screen for a result in verify mode, so
        // turning the lock off needs the right PIN.
        lockSwitch(settings).performClick();
        Intent launched = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).getNextStartedActivity();
        assertEquals("verify", launched.getStringExtra("extra_mode"));
        PrivacyLockActivity lock = Robolectric.buildActivity(PrivacyLockActivity.class, launched).setup().get();
        shadowOf(lock).setCallingActivity(settings.getComponentName());
        typePin(lock, "1357");
        // In this mode a right PIN starts no browser. The lock only returns its result to
        // Settings.
        assertNull(shadowOf(lock).getNextStartedActivity());
        returnResult(settings, lock, launched);

        // Settings stays open, the switch reads off, the lock flag is false, the secret is stored
        // as an empty string, and the off toast shows.
        assertFalse(settings.isFinishing());
        assertFalse(lockSwitch(settings).checked);
        assertFalse(SettingsScreenTest.stored().privacyLock);
        assertEquals("", SettingsScreenTest.stored().privacyLockSecret);
        assertEquals(settings.getString(R.string.toast_lock_off), ShadowToast.getTextOfLatestToast());
    }
}
