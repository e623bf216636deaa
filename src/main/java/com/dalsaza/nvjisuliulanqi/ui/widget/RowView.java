/*
 * Builds a horizontal settings or info row by inflating view_row into itself and exposing each
 * inflated child as a public final field, so callers can change text, icons and right-side widgets
 * either directly or through the helper setters. Every constructor chains down to the
 * three-argument one. That constructor sets fixed dp padding and a minimum height before it
 * inflates. The setters then switch child visibility, hiding the icon badge, the subtitle or the
 * value label when there is nothing to show.
 */
package com.dalsaza.nvjisuliulanqi.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * 统一样式的设置/信息行：[图标徽章] + [标题 / 副标题] + [右侧区域]。
 * 右侧区域包含标签文字（value）、自定义插槽（trailing）与箭头（chevron）。
 */
public class RowView extends LinearLayout {

    public final FrameLayout iconBlock;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final FrameLayout trailing;
    public final TextView value;
    public final ImageView chevron;

    public RowView(@NonNull Context context) {
        this(context, null);
    }

    public RowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The minimum height is 56dp converted to pixels. At density 2.0 that is 112px, and the
        // padding below becomes 32px on the sides and 20px on the top and bottom.
        setMinimumHeight(Math.round(56 * getResources().getDisplayMetrics().density));
        int hp = Math.round(16 * getResources().getDisplayMetrics().density);
        int vp = Math.round(10 * getResources().getDisplayMetrics().density);
        setPadding(hp, vp, hp, vp);

        // Inflating with attachToRoot set to true adds the layout's views as children of this row.
        // The findViewById lookups below search those children, so they must run after inflation
        // to find anything.
        LayoutInflater.from(context).inflate(R.layout.view_row, this, true);
        iconBlock = findViewById(R.id.rowIconBlock);
        icon = findViewById(R.id.rowIcon);
        title = findViewById(R.id.rowTitle);
        subtitle = findViewById(R.id.rowSubtitle);
        trailing = findViewById(R.id.rowTrailing);
        value = findViewById(R.id.rowValue);
        chevron = findViewById(R.id.rowChevron);
    }

    /** 图标徽章：传 iconRes=0 可隐藏徽章块（纯文字行）。 */
    public final void setIconStyle(@DrawableRes int iconRes, @ColorInt int bgColor, @ColorInt int fgColor) {
        // A zero resource id marks a text-only row. The badge is hidden with GONE so it takes no
        // space, and its previous image and background are left as they were.
        if (iconRes == 0) {
            iconBlock.setVisibility(GONE);
            return;
        }
        iconBlock.setVisibility(VISIBLE);
        icon.setImageResource(iconRes);
        icon.setImageTintList(ColorStateList.valueOf(fgColor));
        // A new rounded background is built on each call so every row can have its own badge
        // colour. The 12dp radius is rounded to whole pixels first.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(Math.round(12 * getResources().getDisplayMetrics().density));
        bg.setColor(bgColor);
        iconBlock.setBackground(bg);
    }

    /** Icon badge with the icon's tint first and the badge colour second (AboutActivity's order). */
    public final void setIcon(@DrawableRes int iconRes, @ColorInt int tintColor, @ColorInt int bgColor) {
        // Only swaps the two colour arguments before delegating, so both setters share the
        // hide-on-zero rule.
        setIconStyle(iconRes, bgColor, tintColor);
    }

    /** Shows the row as a link to another page: the chevron on the right. */
    public final void refresh() {
        showChevron();
    }

    public final void setSubtitle(@StringRes int textRes) {
        // Resolves the string resource and passes it to the String overload, so an empty resource
        // string also hides the subtitle.
        setSubtitle(getContext().getString(textRes));
    }

    public final void setSubtitle(String text) {
        // Null or empty text hides the subtitle with GONE instead of leaving a blank line. The old
        // text stays in the view.
        if (text == null || text.length() == 0) {
            subtitle.setVisibility(GONE);
        } else {
            subtitle.setText(text);
            subtitle.setVisibility(VISIBLE);
        }
    }

    /** 右侧显示箭头，并隐藏标签文字。 */
    public final void showChevron() {
        // The value label is hidden so the chevron alone fills the right side. The trailing slot
        // is not changed.
        chevron.setVisibility(VISIBLE);
        value.setVisibility(GONE);
    }

    /** 设置整行的点击监听；传 null 时整行不可点击。 */
    public void setRowOnClickListener(@Nullable OnClickListener listener) {
        // View.setOnClickListener only ever turns clickability on, so it is set here to match the
        // listener. Passing null clears the listener and also makes the row unclickable.
        super.setOnClickListener(listener);
        setClickable(listener != null);
    }
}
