/*
 * A vertical placeholder for empty screens. It pads itself, inflates an icon, a title and a hint
 * into itself, and exposes all three views as fields for the caller to fill.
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

/** 空状态占位：大图标 + 主文案 + 副文案。 */
public class EmptyView extends LinearLayout {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView hintView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A single column with children centered horizontally.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        // 32 dp at the sides and 64 dp at top and bottom; at density 3.0 that is 96 px and 192 px.
        int hPadding = Math.round(32 * density);
        int vPadding = Math.round(64 * density);
        setPadding(hPadding, vPadding, hPadding, vPadding);

        // The layout is inflated straight into this view, so the findViewById calls below search
        // its new children, and each field holds whatever its lookup returns.
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        iconView = findViewById(R.id.ivEmptyIcon);
        titleView = findViewById(R.id.tvEmptyText);
        hintView = findViewById(R.id.tvEmptyHint);
    }

}
