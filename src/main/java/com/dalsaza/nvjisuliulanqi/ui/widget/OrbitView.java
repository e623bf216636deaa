/*
 * Draws two faint rings, each carrying one dot, that turn in opposite directions around the view's
 * center. An animator started on attach only calls invalidate on each frame. onDraw derives each
 * ring's angle from the time elapsed since attach, so the speed does not depend on the frame rate.
 * The outer ring makes a clockwise turn every 26 s and the inner ring a counterclockwise turn
 * every 18 s. Detaching cancels the animator, which ends the redraw loop.
 */
package com.dalsaza.nvjisuliulanqi.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * 双轨道旋转动画视图：
 * - 两条圆环沿中心以不同速度旋转（一圈 26s / 18s）
 * - 圆环端点各带一个小圆点，增强"轨道"视觉
 * - 使用 ValueAnimator 驱动，View 附着/分离时自动启动/停止
 * - 颜色来自 nova_mint_deep 与 nova_lilac
 */
public class OrbitView extends View {

    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final int mintColor;
    public final int lilacColor;

    /**
     * A new animator is created on every attach; the previous one was cancelled on the preceding
     * detach.
     */
    public ValueAnimator animator;
    /**
     * Uptime at attach. Angles are measured from here, so both rings restart at zero after each
     * attach.
     */
    public long startTime;

    public OrbitView(Context context) {
        this(context, null);
    }

    public OrbitView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrbitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mintColor = ContextCompat.getColor(context, R.color.nova_mint_deep);
        lilacColor = ContextCompat.getColor(context, R.color.nova_lilac);
        ringPaint.setStyle(Paint.Style.STROKE);
        // The ring stroke is 1 dp converted to pixels.
        ringPaint.setStrokeWidth(1f * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTime = SystemClock.uptimeMillis();
        // 动画只负责触发重绘，旋转角度按经过的时间计算
        animator = ValueAnimator.ofFloat(0f, 1f);
        // The duration only sets the repeat cycle and the animated value is never read; infinite
        // repeats keep invalidate firing on every frame.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> invalidate());
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling stops the update callbacks, so a detached view is no longer invalidated.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float minSize = Math.min(getWidth(), getHeight());
        if (minSize <= 0) return;
        // The outer radius stops 4 dp short of half the shorter side, so the 4 dp dot centered on
        // the ring stays inside the view. The inner radius is 36% of the shorter side.
        float outerR = minSize * 0.5f - getResources().getDisplayMetrics().density * 4f;
        float innerR = minSize * 0.36f;

        long now = SystemClock.uptimeMillis() - startTime;
        // The remainder keeps each angle within one turn; at 39,000 ms the outer ring is at
        // 13,000/26,000 of a turn (180°) and the inner ring at -(3,000/18,000)*360 = -60°.
        float outerAngle = (now % 26000) / 26000f * 360f;
        float innerAngle = -((now % 18000) / 18000f) * 360f;

        // 外轨：薄荷绿
        canvas.save();
        canvas.rotate(outerAngle, cx, cy);
        // Ring and dot reuse the color's RGB with new alpha bytes, and the ring is much fainter
        // than its dot.
        ringPaint.setColor((mintColor & 0x00FFFFFF) | 0x26000000);
        canvas.drawCircle(cx, cy, outerR, ringPaint);
        dotPaint.setColor((mintColor & 0x00FFFFFF) | 0x99000000);
        // The dot is drawn at the top of the ring in rotated coordinates, so it travels around
        // with the canvas rotation.
        canvas.drawCircle(cx, cy - outerR, 4f * getResources().getDisplayMetrics().density, dotPaint);
        canvas.restore();

        // 内轨：薰衣草紫（反向）
        canvas.save();
        canvas.rotate(innerAngle, cx, cy);
        ringPaint.setColor((lilacColor & 0x00FFFFFF) | 0x33000000);
        canvas.drawCircle(cx, cy, innerR, ringPaint);
        dotPaint.setColor((lilacColor & 0x00FFFFFF) | 0x99000000);
        // The inner dot starts at the left of its ring; save and restore keep each ring's rotation
        // from affecting the other ring.
        canvas.drawCircle(cx - innerR, cy, 5f * getResources().getDisplayMetrics().density, dotPaint);
        canvas.restore();
    }

}
