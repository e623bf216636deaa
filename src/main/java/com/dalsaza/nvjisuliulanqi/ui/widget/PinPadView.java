/*
 * A four-digit PIN pad built entirely in code: a row of four indicator dots, a 4x3 grid of keys
 * and a confirm button below them. Every key edits one shared StringBuilder and then calls
 * updateIndicators, which recolors and scales the dots and fades the clear and confirm buttons
 * according to the current length. Digit keys stop accepting input at four characters and notify
 * the listener when the fourth is entered. The confirm button sends the same value again if it is
 * pressed with four digits present. Clear and delete only change the buffer and never call the
 * listener.
 */
package com.dalsaza.nvjisuliulanqi.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalsaza.nvjisuliulanqi.R;

import lock.OnPinCompleteListener;

/**
 * 数字 PIN 面板：自绘数字锁屏键盘。
 * 顶部 4 圆点进度指示，12 键键盘（1-9 + 清空 + 0 + 删除），无系统键盘干扰。
 */
public class PinPadView extends LinearLayout {

    /**
     * The entered digits; it never exceeds four characters, because digit keys append only below
     * that length.
     */
    public final StringBuilder input = new StringBuilder();
    /**
     * One indicator per digit; the array length also sets how many dots the constructor creates.
     */
    public final View[] dots = new View[4];
    public final TextView confirmButton;
    /**
     * Not final because it is assigned inside the key loop; updateIndicators checks it for null.
     */
    public TextView clearButton;
    /**
     * Receives the four-digit string; it may be null, in which case input is still collected.
     */
    public OnPinCompleteListener listener;

    // 各颜色
    public final int dotFilledColor;        // nova_mint_deep: 已输入
    public final int dotEmptyColor;         // track_off: 未输入
    public final int keyTextColor;          // text_primary
    public final int keyBackgroundColor;    // addr_bar_bg
    public final int deleteTintColor;       // text_secondary
    public final int clearTextColor;        // nova_peach


    // 数字键排列：1-9 + clear + 0 + del
    public static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "clear", "0", "del"};
    public PinPadView(Context context) {
        this(context, null);
    }

    public PinPadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinPadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colors are resolved once here and do not follow theme changes until the view is
        // recreated.
        dotFilledColor = ContextCompat.getColor(context, R.color.nova_mint_deep);
        keyTextColor = ContextCompat.getColor(context, R.color.text_primary);
        deleteTintColor = ContextCompat.getColor(context, R.color.text_secondary);
        clearTextColor = ContextCompat.getColor(context, R.color.nova_peach);
        dotEmptyColor = ContextCompat.getColor(context, R.color.track_off);
        keyBackgroundColor = ContextCompat.getColor(context, R.color.addr_bar_bg);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 顶部 4 圆点进度指示
        LinearLayout dotsLayout = new LinearLayout(getContext());
        dotsLayout.setOrientation(HORIZONTAL);
        dotsLayout.setGravity(Gravity.CENTER);
        // Each dot is a 14 dp square with 6 dp on each side; its round shape comes from the
        // drawables set in updateIndicators.
        for (int i = 0; i < dots.length; i++) {
            View dot = new View(getContext());
            LayoutParams dotParams = new LayoutParams(dp(14), dp(14));
            dotParams.leftMargin = dp(6);
            dotParams.rightMargin = dp(6);
            dot.setLayoutParams(dotParams);
            dots[i] = dot;
            dotsLayout.addView(dot);
        }
        addView(dotsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // 数字键盘：12 键（数字键为圆形按钮，键间留边距）
        LinearLayout keysColumn = new LinearLayout(getContext());
        keysColumn.setOrientation(VERTICAL);
        keysColumn.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams columnParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        columnParams.topMargin = dp(32);
        // Keys are read row by row at index row*3+col, so the last row is clear, 0 and delete.
        for (int row = 0; row < 4; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                String key = KEYS[row * 3 + col];
                // Every key is 64 dp square with 8 dp margins, which takes 80 dp per cell.
                LayoutParams keyParams = new LayoutParams(dp(64), dp(64));
                keyParams.setMargins(dp(8), dp(8), dp(8), dp(8));
                View keyView;
                // The two special keys are recognized by comparing against the KEYS entries.
                if (key.equals("clear")) {
                    TextView clearTextView = new TextView(getContext());
                    keyView = clearTextView;
                    clearTextView.setText(R.string.lock_clear);
                    clearTextView.setGravity(Gravity.CENTER);
                    clearTextView.setTextColor(clearTextColor);
                    clearTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    clearTextView.setTypeface(clearTextView.getTypeface(), Typeface.BOLD);
                    keyView.setLayoutParams(keyParams);
                    // Clear empties the buffer whatever its length.
                    keyView.setOnClickListener(v -> {
                        input.setLength(0);
                        updateIndicators();
                    });
                    clearButton = clearTextView;
                } else if (key.equals("del")) {
                    ImageView deleteImageView = new ImageView(getContext());
                    keyView = deleteImageView;
                    deleteImageView.setImageResource(R.drawable.ic_delete_key);
                    deleteImageView.setImageTintList(ColorStateList.valueOf(deleteTintColor));
                    deleteImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    keyView.setLayoutParams(keyParams);
                    // 19 dp padding on a 64 dp key leaves 26 dp for the icon, which CENTER_INSIDE
                    // fits without enlarging.
                    int padding = dp(19);
                    keyView.setPadding(padding, padding, padding, padding);
                    keyView.setOnClickListener(v -> {
                        // Does nothing when the buffer is already empty.
                        if (input.length() > 0) {
                            input.deleteCharAt(input.length() - 1);
                            updateIndicators();
                        }
                    });
                } else {
                    TextView keyTextView = new TextView(getContext());
                    keyView = keyTextView;
                    keyTextView.setText(key);
                    keyTextView.setGravity(Gravity.CENTER);
                    keyTextView.setTextColor(keyTextColor);
                    keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    keyTextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    GradientDrawable keyDrawable = new GradientDrawable();
                    keyDrawable.setShape(GradientDrawable.OVAL);
                    keyDrawable.setColor(keyBackgroundColor);
                    // Each key gets its own oval drawable, so the keys do not share drawable
                    // state.
                    keyView.setBackground(keyDrawable);
                    keyView.setElevation(dp(1));
                    keyView.setLayoutParams(keyParams);
                    // The lambda captures this iteration's key, so each button appends its own
                    // digit.
                    keyView.setOnClickListener(v -> {
                        if (input.length() < 4) {
                            input.append(key);
                            updateIndicators();
                            // Fires only on reaching exactly four digits; later presses fail the
                            // length check, so each fill produces one call.
                            if (input.length() == 4 && listener != null) {
                                listener.onComplete(input.toString());
                            }
                        }
                    });
                }
                rowLayout.addView(keyView);
            }
            keysColumn.addView(rowLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        addView(keysColumn, columnParams);

        // 确认按钮：白色文字 + 渐变背景
        confirmButton = new TextView(getContext());
        confirmButton.setText(R.string.lock_ok);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        confirmButton.setTypeface(confirmButton.getTypeface(), Typeface.BOLD);
        confirmButton.setBackgroundResource(R.drawable.gradient_primary);
        LayoutParams confirmParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(52));
        confirmParams.topMargin = dp(32);
        confirmParams.leftMargin = dp(32);
        confirmParams.rightMargin = dp(32);
        confirmButton.setLayoutParams(confirmParams);
        confirmButton.setOnClickListener(v -> {
            // Uses the same condition as automatic completion, so pressing with fewer digits does
            // nothing.
            if (input.length() == 4 && listener != null) {
                listener.onComplete(input.toString());
            }
        });
        addView(confirmButton);

        // Runs last, after clearButton and confirmButton exist, so the initial state shows four
        // empty dots and both buttons faded.
        updateIndicators();
    }

    /** 获取当前已输入的 PIN 字符串。 */
    public String getValue() {
        // The digits entered so far, from none up to four characters.
        return input.toString();
    }

    /** 设置 PIN 输入完成监听器。 */
    public void setOnCompleteListener(@Nullable OnPinCompleteListener listener) {
        this.listener = listener;
    }

    /** dp 转 px，按设备密度自适应。 */
    public final int dp(int dpVal) {
        // dp(14) at density 2.75 is 38.5, which rounds to 39 px.
        return Math.round(dpVal * getResources().getDisplayMetrics().density);
    }

    /** 根据已输入长度更新 4 圆点颜色、缩放，以及清除/确认按钮透明度。 */
    public final void updateIndicators() {
        for (int i = 0; i < dots.length; i++) {
            // Each call builds a new drawable per dot. With two digits, dots 0 and 1 get the
            // filled color at 110% scale, and dots 2 and 3 get the empty color at normal scale.
            GradientDrawable dotDrawable = new GradientDrawable();
            dotDrawable.setShape(GradientDrawable.OVAL);
            boolean filled = i < input.length();
            dotDrawable.setColor(filled ? dotFilledColor : dotEmptyColor);
            dots[i].setBackground(dotDrawable);
            dots[i].setScaleX(filled ? 1.1f : 1.0f);
            dots[i].setScaleY(filled ? 1.1f : 1.0f);
        }
        if (clearButton != null) {
            // 仅当输入非空时高亮清除按钮，空时降低透明度
            clearButton.setAlpha(input.length() == 0 ? 0.3f : 1f);
        }
        if (confirmButton != null) {
            // 输入不足 4 位时降低确认按钮透明度
            confirmButton.setAlpha(input.length() < 4 ? 0.3f : 1f);
        }
    }
}
