/*
 * Implements a fixed-size on/off switch whose track is a layered drawable and whose thumb is a
 * child view that slides 19dp right when on. The checked flag drives both parts: animateTrack
 * fades the track's second layer toward full or zero alpha, and setChecked moves the thumb either
 * at once or over 200ms. A tap flips the state with animation and notification. Notification reads
 * the listener as a settings callback whose action number selects what to do: toggle night mode,
 * save one settings flag, or open the privacy-lock screen to set or verify a lock.
 */
package com.dalsaza.nvjisuliulanqi.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.PrivacyLockActivity;
import com.dalsaza.nvjisuliulanqi.ui.SettingsActivity;
import com.dalsaza.nvjisuliulanqi.ui.SettingsResultCallback;

import settings.SettingsStore;

import callback.OnChangedListener;

/**
 * 自绘滑动开关：圆角轨道 + 带阴影的白色滑块；
 * 切换时轨道填充层淡入淡出，滑块平移。
 */
public class SwitchView extends FrameLayout {

    public LayerDrawable track;
    public Drawable trackFill;
    public View thumb;
    public ValueAnimator animator;
    public boolean checked;

    /** 轨道填充层的显示进度 0~1。 */
    public float trackProgress = 0f;

    /**
     * Stores the progress and maps it to an alpha of 0 to 255 on the fill layer. For example, 0.5
     * gives 127.5, which rounds to 128.
     */
    private void setTrackProgress(float p) {
        trackProgress = p;
        trackFill.setAlpha(Math.round(p * 255f));
    }

    public OnChangedListener onChangedListener;

    public SwitchView(Context context) {
        super(context);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public final void init() {
        // Layer index 1 of the track drawable is used as the fill layer, so the drawable needs at
        // least two layers. The fill's alpha alone shows the on state.
        track = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bg_switch_track);
        trackFill = track.getDrawable(1);
        setBackground(track);

        thumb = new View(getContext());
        thumb.setBackgroundResource(R.drawable.bg_switch_thumb);
        // The switch is 46x27dp and the thumb is 21dp with a 3dp left margin, leaving 3dp above
        // and below. Shifted by 19dp, the thumb's right edge lands at 43dp, 3dp from the right
        // side.
        LayoutParams lp = new LayoutParams(dp(21), dp(21));
        lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        lp.leftMargin = dp(3);
        addView(thumb, lp);
        thumb.setElevation(dp(2));

        // checked is still false here, so the fill starts fully transparent with no animation.
        animateTrack(false);
        // A tap both animates and notifies, while setChecked(boolean) does neither.
        setOnClickListener((v) -> setChecked(!checked, true, true));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs are ignored, so the switch always measures exactly 46 by 27dp
        // whatever the parent offers.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(dp(46), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dp(27), MeasureSpec.EXACTLY));
    }

    public void setChecked(boolean checked) {
        // Changes made in code jump straight to the new state and skip the listener, so restoring
        // a stored value neither saves it again nor launches anything.
        setChecked(checked, false, false);
    }

    public void setOnChangedListener(@Nullable OnChangedListener listener) {
        this.onChangedListener = listener;
    }

    public void setChecked(boolean checked, boolean animate, boolean notify) {
        this.checked = checked;
        animateTrack(animate);
        // The thumb rests at translation 0 when off and 19dp when on. An animated move starts from
        // the current translation, so a tap during a run reverses smoothly.
        float targetX = checked ? dp(19) : 0f;
        if (animate) {
            thumb.animate().translationX(targetX).setDuration(200).start();
        } else {
            thumb.setTranslationX(targetX);
        }
        // The listener is used as a SettingsResultCallback, and its action picks the branch.
        // Actions 4 to 7 write one flag and save the whole settings object.
        if (notify && onChangedListener != null) {
            // When notifying, the listener must be a SettingsResultCallback. The activity and
            // action read from it decide what gets changed.
            SettingsResultCallback callback = (SettingsResultCallback) onChangedListener;
            SettingsActivity activity = callback.activity;
            switch (callback.action) {
                case 3:
                    // Action 3 ignores the new checked value and just passes the activity to
                    // AppHelpers.toggleNightMode.
                    AppHelpers.toggleNightMode(activity);
                    break;
                case 4:
                    activity.settings.smartNoImage = checked;
                    SettingsStore.getInstance().save(activity, activity.settings);
                    break;
                case 5:
                    activity.settings.restoreLastSession = checked;
                    SettingsStore.getInstance().save(activity, activity.settings);
                    break;
                case 6:
                    activity.settings.adBlock = checked;
                    SettingsStore.getInstance().save(activity, activity.settings);
                    break;
                case 7:
                    activity.settings.javascript = checked;
                    SettingsStore.getInstance().save(activity, activity.settings);
                    break;
                default: {
                    // 开启时设置隐私锁，关闭时先验证
                    Intent intent = new Intent(activity, PrivacyLockActivity.class);
                    // Every action not matched above lands here, so the choice between the two
                    // launchers rests only on the new state. The switch already shows that state
                    // while the lock screen is open.
                    if (checked) {
                        intent.putExtra("extra_mode", "set");
                        activity.setLockLauncher.launch(intent);
                        break;
                    }
                    intent.putExtra("extra_mode", "verify");
                    activity.verifyLockLauncher.launch(intent);
                    break;
                }
            }
        }
    }

    public final void animateTrack(boolean animate) {
        // The target comes from the current checked field, so callers must update checked first,
        // as setChecked does.
        final float target = checked ? 1f : 0f;
        // A running fade is cancelled first so that two animators never write alpha at once. The
        // new one starts from the stored trackProgress, so a half-faded track continues from where
        // it stopped.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            setTrackProgress(target);
            return;
        }
        animator = ValueAnimator.ofFloat(trackProgress, target);
        animator.setDuration(200);
        // Each frame updates both trackProgress and the fill alpha, so a later call can resume
        // from the stored value.
        animator.addUpdateListener(animation -> setTrackProgress((Float) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Stops the track fade and drops the reference, so the next animateTrack call builds a
        // fresh animator.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
