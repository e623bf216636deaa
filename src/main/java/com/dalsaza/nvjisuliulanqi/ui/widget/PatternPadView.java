/*
 * A 3x3 pattern pad that is drawn and hit-tested entirely in code. Touch events build an ordered
 * list of dot indices 0–8, numbered row by row. A press starts a new list, movement adds each
 * newly touched dot once, and lifting the finger sends the indices joined with '-' to the
 * listener. onDraw reads the same list and touch point; it draws the connecting lines first and
 * then all nine dots on top. getDotCenter gives the dot layout for both drawing and hit testing,
 * inside a centered square as wide as the view's shorter side.
 */
package com.dalsaza.nvjisuliulanqi.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalsaza.nvjisuliulanqi.R;

import java.util.ArrayList;

import lock.OnPatternCompleteListener;

/**
 * 自绘九宫格图案锁面板。
 * 3x3 九个圆点，手指经过即可选中，无需逐个单击。
 */
public class PatternPadView extends View {

    // 各颜色
    public final int activeDotColor;      // nova_mint_deep: 已选圆点内圆
    /**
     * ARGB literals used as-is, unlike the resource-based active core color.
     */
    public final int activeRingColor;     // 已选圆点外环
    public final int idleRingColor;       // 空闲圆点外环
    public final int idleDotColor;        // 空闲圆点内圆
    // 画笔
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Insertion order is the pattern order, and contains checks keep each index in the list at
     * most once.
     */
    public final ArrayList<Integer> selectedDots = new ArrayList<>();  // 已选圆点索引
    /**
     * Last touch point, which is the loose end of the line that follows the finger.
     */
    public float touchX, touchY;            // 当前触摸位置（画线终点）
    /**
     * True from a press until its release or cancel; the trailing line to the finger is drawn only
     * while it is set.
     */
    public boolean isDrawing = false;       // 是否正在绘制
    /**
     * Called only on a finger lift with at least one dot selected; it may be null.
     */
    public OnPatternCompleteListener listener;
    public PatternPadView(Context context) {
        this(context, null);
    }

    public PatternPadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternPadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The night bits are read once at construction, so the idle colors do not follow a later
        // theme switch unless the view is recreated.
        int currentNightMode = getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkMode = (currentNightMode == Configuration.UI_MODE_NIGHT_YES);

        activeDotColor = ContextCompat.getColor(context, R.color.nova_mint_deep);
        activeRingColor = 0x337AD0C0;
        idleRingColor = isDarkMode ? 0x1AFFFFFF : 0x99FFFFFF;
        idleDotColor = isDarkMode ? 0x40FFFFFF : 0x33000000;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke width is set in onDraw instead, because it scales with the cell size.
        linePaint.setColor(0x9948B3A0);

    }

    /** 获取已选圆点数量，用于判定图案是否符合最短长度等条件。 */
    public int getCount() {
        // The count of distinct dots in the current or last pattern; it stays valid after release
        // until the next press.
        return selectedDots.size();
    }

    /** 设置完成监听器，用于接收输入的图案字符串。 */
    public void setOnCompleteListener(@Nullable OnPatternCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The board is a centered square; a 900x1200 view gives size 900, cellSize 300, startX 0,
        // startY 150 and a dot radius of 105.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) return;
        float cellSize = size / 3f;
        float startX = (getWidth() - size) / 2f;
        float startY = (getHeight() - size) / 2f;
        float dotRadius = cellSize * 0.35f;

        // 先绘制所有已选线段，圆点由下方统一绘制
        linePaint.setStrokeWidth(cellSize * 0.06f);
        for (int i = 0; i < selectedDots.size(); i++) {
            float[] start = getDotCenter(selectedDots.get(i), startX, startY, cellSize);
            // With a single dot, only the trailing line to the finger is drawn. Once more dots
            // exist, this branch draws nothing.
            if (i == 0) {
                if (selectedDots.size() == 1 && isDrawing) {
                    canvas.drawLine(start[0], start[1], touchX, touchY, linePaint);
                }
            } else {
                // Each later dot is joined to the one before it, and only the last dot also gets a
                // line to the finger.
                float[] prev = getDotCenter(selectedDots.get(i - 1), startX, startY, cellSize);
                canvas.drawLine(prev[0], prev[1], start[0], start[1], linePaint);
                if (i == selectedDots.size() - 1 && isDrawing) {
                    canvas.drawLine(start[0], start[1], touchX, touchY, linePaint);
                }
            }
        }

        // 绘制九个圆点
        for (int i = 0; i < 9; i++) {
            float[] center = getDotCenter(i, startX, startY, cellSize);
            // contains is a linear scan over at most nine entries.
            boolean isSelected = selectedDots.contains(i);
            // 外环
            dotPaint.setColor(isSelected ? activeRingColor : idleRingColor);
            canvas.drawCircle(center[0], center[1], dotRadius, dotPaint);
            // 内核
            centerPaint.setColor(isSelected ? activeDotColor : idleDotColor);
            // Selected cores are drawn larger, at 15% of a cell instead of 10%.
            canvas.drawCircle(center[0], center[1], cellSize * (isSelected ? 0.15f : 0.1f), centerPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Every press starts a fresh pattern, even a press that misses all dots.
                selectedDots.clear();
                isDrawing = true;
                touchX = x;
                touchY = y;
                int dot = findDotAt(x, y);
                if (dot >= 0) {
                    selectedDots.add(dot);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves without a preceding down in this view are consumed but ignored.
                if (!isDrawing) return true;
                touchX = x;
                touchY = y;
                int touchedDot = findDotAt(x, y);
                // A dot already in the pattern is skipped. A dot crossed between two move samples
                // without being hit is not added, because only sampled points are tested.
                if (touchedDot >= 0 && !selectedDots.contains(touchedDot)) {
                    selectedDots.add(touchedDot);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The selection is kept after release, so the finished pattern stays on screen
                // until the next press.
                isDrawing = false;
                invalidate();
                // 仅在手指抬起时触发完成回调，取消时不触发
                if (event.getAction() == MotionEvent.ACTION_UP
                        && listener != null && !selectedDots.isEmpty()) {
                    // The string is built in selection order; a diagonal from top left to bottom
                    // right yields "0-4-8".
                    StringBuilder patternBuilder = new StringBuilder();
                    for (int i = 0; i < selectedDots.size(); i++) {
                        if (i > 0) patternBuilder.append('-');
                        patternBuilder.append(selectedDots.get(i));
                    }
                    listener.onComplete(patternBuilder.toString());
                }
                return true;
        }
        // Other actions fall through to View's default handling.
        return super.onTouchEvent(event);
    }

    /** 根据触摸坐标判断是否命中某个圆点，容差范围 1.2 倍圆点半径。 */
    public final int findDotAt(float x, float y) {
        // Recomputes the same geometry as onDraw, so hits line up with the drawn dots.
        float size = Math.min(getWidth(), getHeight());
        float cellSize = size / 3f;
        float startX = (getWidth() - size) / 2f;
        float startY = (getHeight() - size) / 2f;
        float dotRadius = cellSize * 0.35f;

        // The first dot in index order that is within 1.2 × 0.35 = 0.42 of a cell wins. This is
        // less than half the one-cell spacing, so the hit areas never overlap.
        for (int i = 0; i < 9; i++) {
            float[] center = getDotCenter(i, startX, startY, cellSize);
            float dx = x - center[0];
            float dy = y - center[1];
            // 1.44 = 1.2 的平方
            if (dx * dx + dy * dy <= dotRadius * dotRadius * 1.44f) {
                return i;
            }
        }
        // -1 means no dot was hit; callers add an index only when it is non-negative.
        return -1;
    }

    /** 根据序号计算圆点中心坐标，序号从左上到右下按行排列。 */
    public static float[] getDotCenter(int index, float startX, float startY, float cellSize) {
        // Index 5 gives column 2 and row 1, so its center is at startX + 2.5 cells and startY +
        // 1.5 cells.
        int col = index % 3;
        int row = index / 3;
        return new float[]{
                startX + (col + 0.5f) * cellSize,
                startY + (row + 0.5f) * cellSize
        };
    }
}
