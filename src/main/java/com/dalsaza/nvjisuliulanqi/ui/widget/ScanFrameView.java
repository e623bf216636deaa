/*
 * Draws a square viewfinder centred in the view, made of four rounded corner brackets and a
 * glowing horizontal line that sweeps down and back up inside it. An animator created on attach
 * writes the current position into progress and invalidates the view. onDraw reads progress to
 * place the line, so that one field is the only state shared between animation and drawing. The
 * animator is cancelled on detach, and a new one is built on every attach.
 */
package com.dalsaza.nvjisuliulanqi.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * 扫描取景框：四角圆角括弧 + 上下往返移动的发光扫描线
 * （{@link AccelerateDecelerateInterpolator}，REVERSE），颜色取 {@code nova_mint}。
 */
public class ScanFrameView extends View {
	public static final int DEFAULT_STYLE = 0;

    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Path is reused for every bracket in onDraw and reset before each corner, so drawing
     * allocates no paths.
     */
    public final Path path = new Path();
    public final int color;

    public float progress = 0f;   // 扫描线位置 0~1
    public ValueAnimator scanAnimator;

    public ScanFrameView(Context context) {
        this(context, null);
    }

    public ScanFrameView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The colour is read once and shared by the bracket stroke, the scan line fill and its
        // glow.
        color = ContextCompat.getColor(context, R.color.nova_mint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dp(2));
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(color);
        glowPaint.setColor(color);
        // setShadowLayer 需要软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public final float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The value runs from 0 to 1 in 1200ms and, with REVERSE, back from 1 to 0 in the next
        // 1200ms, repeating without end. A full down-and-up cycle therefore takes 2400ms.
        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(1200);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scanAnimator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        scanAnimator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        // The null check covers a detach with no earlier attach. Cancelling stops the updates, so
        // the listener no longer invalidates a detached view.
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // The frame is the largest square that fits, centred along the longer axis. In a 300x500
        // view, size is 300, left is 0 and top is 100.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        float right = left + size;
        float bottom = top + size;
        // Each bracket arm is 32dp long. Its corner is a quadratic curve of 8dp radius that uses
        // the true corner as the control point.
        float len = dp(32);
        float r = dp(8);

        // 四角括弧
        // 左上
        path.reset();
        path.moveTo(left, top + len);
        path.lineTo(left, top + r);
        path.quadTo(left, top, left + r, top);
        path.lineTo(left + len, top);
        c.drawPath(path, strokePaint);
        // 右上
        path.reset();
        path.moveTo(right - len, top);
        path.lineTo(right - r, top);
        path.quadTo(right, top, right, top + r);
        path.lineTo(right, top + len);
        c.drawPath(path, strokePaint);
        // 左下
        path.reset();
        path.moveTo(left, bottom - len);
        path.lineTo(left, bottom - r);
        path.quadTo(left, bottom, left + r, bottom);
        path.lineTo(left + len, bottom);
        c.drawPath(path, strokePaint);
        // 右下
        path.reset();
        path.moveTo(right - len, bottom);
        path.lineTo(right - r, bottom);
        path.quadTo(right, bottom, right, bottom - r);
        path.lineTo(right, bottom - len);
        c.drawPath(path, strokePaint);

        // 扫描线
        float padding = dp(8);
        // The line is 2dp tall, so it travels the square's size minus 8dp padding on each side
        // minus its own height. With size 300px at density 1, sweepRange is 282 and lineY runs
        // from top+8 to top+290, which puts the line's bottom edge 8px above the frame's bottom.
        float sweepRange = size - 2 * padding - dp(2);
        float lineY = top + padding + progress * sweepRange;
        // A 6dp blur in the line's own colour with no offset, drawn around the line as its glow.
        glowPaint.setShadowLayer(dp(6), 0, 0, color);
        c.drawRoundRect(
                new RectF(left + padding, lineY, right - padding, lineY + dp(2)),
                dp(2), dp(2), glowPaint);
    }
}
