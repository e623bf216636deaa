/*
 * A vertical grid cell that inflates an icon container, an icon and a text label into itself. It
 * keeps only the icon's container as a public field.
 */
package com.dalsaza.nvjisuliulanqi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * 网格项视图：图标容器 + 图标 + 文字标签。
 */
public class GridItemView extends LinearLayout {

    public final FrameLayout iconBlock;

    public GridItemView(Context context) {
        this(context, null);
    }

    public GridItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stacks the inflated children top to bottom, centered horizontally.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // This must run before the lookups, because the ids exist only after the layout is
        // attached to this view.
        LayoutInflater.from(context).inflate(R.layout.view_grid_item, this, true);
        // The field is final, so it is assigned once here and then exposed for styling the icon's
        // container.
        iconBlock = findViewById(R.id.gridIconBlock);
        ImageView icon = findViewById(R.id.gridIcon);
        TextView label = findViewById(R.id.gridLabel);
    }
}
