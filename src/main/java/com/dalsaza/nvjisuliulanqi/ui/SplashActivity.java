/*
 * Runs the splash screen: it hides the system bars, warms up the WebView engine, starts looping
 * logo and glow animations with staggered fade-ins, and hands control to StepProcessor through two
 * listeners. Once startProgressAnimation runs, a 0 to 100 progress animation plays three times.
 * Its end calls proceedToNextScreen, which opens the privacy-lock check or MainActivity and
 * finishes the splash. Looping animators are kept in a list and the progress animator in its own
 * field so onDestroy can cancel them. Back presses are ignored.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import app.download.SettingsRepository;
import helper.SheetWindowHelper;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.databinding.ActivitySplashBinding;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {
    public ActivitySplashBinding binding;

    /**
     * Holds each infinitely repeating animator started in onCreate so onDestroy can cancel them
     * all.
     */
    public final ArrayList<Animator> animators = new ArrayList<>();

    /**
     * Null until startProgressAnimation runs; SplashPolicyCallback checks whether it is paused
     * before choosing to resume it or start a new one.
     */
    public ValueAnimator progressAnimator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SheetWindowHelper.applyStatusBarStyle(this, true);

        // 隐藏状态栏和导航栏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // 低版本使用沉浸标志
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        } else {
            // From Android R on, the insets controller is used instead of the visibility flags;
            // only the navigation bar is hidden, and a swipe brings it back transiently.
            getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                );
            }
        }
        // 预加载 WebView 引擎
        try {
            // Calling getInstance makes the WebView engine load now rather than on the first page;
            // any Throwable is swallowed so a broken WebView does not stop the splash.
            CookieManager.getInstance();
        } catch (Throwable ignored) {
        }

        // 动画
        float density = getResources().getDisplayMetrics().density;
        // Moves the logo up by 6 dp and back every 4 s, without end; at density 2.0 that is 0,
        // then -12 px, then 0.
        ObjectAnimator logoFloat = ObjectAnimator.ofFloat(binding.logo, View.TRANSLATION_Y,
                0f, -Math.round(6 * density), 0f);
        logoFloat.setDuration(4000);
        logoFloat.setRepeatCount(ValueAnimator.INFINITE);
        logoFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        animators.add(logoFloat);
        logoFloat.start();

        ObjectAnimator aX = createPulseAnimator(binding.glow, "scaleX", 1.3f);
        animators.add(aX);
        aX.start();

        ObjectAnimator aY = createPulseAnimator(binding.glow, "scaleY", 1.3f);
        animators.add(aY);
        aY.start();

        ObjectAnimator aAlpha = createPulseAnimator(binding.glow, "alpha", 0.55f);
        animators.add(aAlpha);
        aAlpha.start();

        // Delays of 0, 100 and 200 ms make the name, slogan and loading group appear one after
        // another.
        fadeInView(binding.appName, 0);
        fadeInView(binding.slogan, 100);
        fadeInView(binding.loadingGroup, 200);

        // Both listeners wrap this activity so StepProcessor can call back into it; nothing in
        // onCreate itself starts the progress animation.
        StepProcessor.setSplashListener(new SplashListener(this));
        StepProcessor.preCheckLoading(new SplashLoadingListener(this));
    }

    /**
     * Tells StepProcessor that loading has ended, then picks the next screen. When the privacy
     * lock setting is on and the 'privacy_unlocked' flag in 'nova_settings' is false or absent,
     * PrivacyLockActivity opens in verify mode; otherwise MainActivity opens.
     */
    public static void proceedToNextScreen(SplashActivity activity) {
        StepProcessor.stepInLoadingEnd(activity, new ProgressRemovalListener(activity));

        Intent next;
        // 开启隐私锁且尚未解锁时，先进入验证页
        if (SettingsRepository.getInstance().getSettings(activity).privacyLock
                && !activity.getApplicationContext().getSharedPreferences("nova_settings", MODE_PRIVATE)
                .getBoolean("privacy_unlocked", false)) {
            next = new Intent(activity, PrivacyLockActivity.class)
                    .putExtra("extra_mode", "verify");
        } else {
            next = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(next);
        activity.finish();

        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Builds an animator that swings a float property from 1 to max and back every 1.2 s, without
     * end; for scaleX with max 1.3 the glow grows to 130% and shrinks back.
     */
    public static ObjectAnimator createPulseAnimator(View target, String property, float max) {
        ObjectAnimator a = ObjectAnimator.ofFloat(target, property, 1f, max);
        a.setDuration(1200);
        a.setRepeatCount(ValueAnimator.INFINITE);
        a.setRepeatMode(ValueAnimator.REVERSE);
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        return a;
    }

    /**
     * Starts the view invisible and 10 dp lower, then animates it to full opacity at its own
     * position over 420 ms after the given delay.
     */
    public final void fadeInView(View v, long delay) {
        float density = getResources().getDisplayMetrics().density;
        v.setAlpha(0f);
        v.setTranslationY(Math.round(10 * density));
        v.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(delay)
                .setDuration(420)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Reports loading start to StepProcessor, then plays 0 to 100 over 3.3 s three times (one run
     * plus two repeats), about 9.9 s in all, passing each value to updateProgress.
     */
    public final void startProgressAnimation() {
        StepProcessor.stepInLoadingStart(this);

        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.setDuration(3300);
        // 重复 2 次，共播放 3 遍后结束
        progressAnimator.setRepeatCount(2);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addUpdateListener(anim -> {
            int value = (int) anim.getAnimatedValue();
            updateProgress(value);
        });
        // onAnimationEnd also runs after cancel(): a cancel from the ad flow goes on to the next
        // screen, one from a closing splash (declined policy, onDestroy) does not.
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // 跳转进入
                if (!isFinishing() && !isChangingConfigurations()) proceedToNextScreen(SplashActivity.this);
            }
        });
        progressAnimator.start();
    }

    /**
     * Clamps the value to 0 to 100, shows it as text, and sizes the fill bar as that share of its
     * parent's width; progress 37 in a 500 px parent gives round(185.0) = 185 px. While the parent
     * has no width yet, only the text changes.
     */
    public final void updateProgress(int progress) {
        if (binding == null) {
            return;
        }
        int safe = Math.max(0, Math.min(100, progress));
        binding.percentText.setText(getString(R.string.splash_percent, safe));
        View v = binding.progressFill;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        View parent = (View) v.getParent();
        int full = parent.getWidth();
        if (full > 0) {
            lp.width = Math.round(full * safe / 100f);
            v.setLayoutParams(lp);
        }
    }

    @Override
    public final void onDestroy() {
        // 取消动画
        for (Animator a : animators) a.cancel();
        animators.clear();
        if (progressAnimator != null) progressAnimator.cancel();
        super.onDestroy();
    }

    /**
     * Left empty so Back cannot leave the splash while loading runs.
     */
    @Override
    public final void onBackPressed() {
    }
}
