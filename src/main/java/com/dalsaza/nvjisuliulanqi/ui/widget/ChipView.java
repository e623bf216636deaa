/*
 * A horizontal pill that inflates its icon-and-text layout into itself and keeps only the text
 * view. Callers set the label's content and color through getTextView.
 */
package com.dalsaza.nvjisuliulanqi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalsaza.nvjisuliulanqi.R;

/** 胶囊徽标：图标 + 文字。 */
public class ChipView extends LinearLayout {

    public final TextView textView;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children sit in one row, centered vertically.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // The dp padding is converted to whole pixels; at density 2.0 this is 20 px left and right
        // and 10 px top and bottom.
        setPadding(Math.round(10 * density), Math.round(5 * density),
                Math.round(10 * density), Math.round(5 * density));

        // With attachToRoot true, the layout's children are added directly under this view, so the
        // id lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.view_chip, this, true);
        ImageView iconView = findViewById(R.id.ivChipIcon);
        textView = findViewById(R.id.tvChipText);
    }

    /** 获取文字视图以便设置内容/颜色。 */
    public TextView getTextView() {
        return textView;
    }
}
