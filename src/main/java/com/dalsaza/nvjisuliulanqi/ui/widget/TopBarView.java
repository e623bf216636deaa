/*
 * Builds a top bar by inflating view_top_bar into a vertical layout and keeping its back button,
 * title texts and right slot as public fields. By default the back button finishes the hosting
 * Activity, until setOnBackClickListener replaces that action. Callers fill the right slot with
 * any views, or with a text action through setRightAction. applyOverlayStyle then tints the texts
 * and icons white, and because it walks the slot's current children, it must run after the slot is
 * filled to reach those icons.
 */
package com.dalsaza.nvjisuliulanqi.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * 通用顶栏：后退按钮 + 标题(+副标题) + 右侧插槽（自定义动作按钮）。
 */
public class TopBarView extends LinearLayout {
	public static final int DEFAULT_STYLE = 0;

    public final View backButton;
    public final View titleWrap;
    public final TextView title;
    public final TextView subtitle;
    public final FrameLayout rightSlot;

    public TopBarView(@NonNull Context context) {
        this(context, null);
    }

    public TopBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
		setBackgroundResource(R.color.top_bar_bg);
        // Setting attachToRoot to true makes the layout's views children of this bar, which the
        // lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_top_bar, this, true);
        backButton = findViewById(R.id.btnTopBack);
        titleWrap = findViewById(R.id.topTitleWrap);
        title = findViewById(R.id.tvTopTitle);
        subtitle = findViewById(R.id.tvTopSubtitle);
        rightSlot = findViewById(R.id.topRightSlot);
        // The default back action finishes the host only when the context is an Activity;
        // otherwise a tap does nothing. setOnBackClickListener replaces this action.
        backButton.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
    }

    public final void setTitle(@StringRes int res) {
        title.setText(getContext().getString(res));
    }

    public final void setSubtitle(String text) {
        // Null or empty text hides the subtitle with GONE, so no blank line is left under the
        // title.
        if (text == null || text.length() == 0) {
            subtitle.setVisibility(GONE);
        } else {
            subtitle.setText(text);
            subtitle.setVisibility(VISIBLE);
        }
    }

    public final int dp(int v) {
        // Rounds to whole pixels, so 12dp at density 2.75 is 33px.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public final void setOnBackClickListener(OnClickListener listener) {
        // Replaces the default finish action outright. Passing null leaves the button with no
        // click action.
        backButton.setOnClickListener(listener);
    }

    /**
     * 浅色内容变体：标题、副标题、返回图标及右侧插槽中的图标改为白色。
     */
    public final void applyOverlayStyle() {
        int white = ContextCompat.getColor(getContext(), R.color.white);
        title.setTextColor(white);
        // The subtitle gets white at alpha 0x80, about half opacity, independent of the white
        // colour resource.
        subtitle.setTextColor(0x80FFFFFF);
        // The back icon is tinted only when the button is a FrameLayout whose first child is an
        // ImageView. Any other structure keeps its icon colour.
        if (backButton instanceof FrameLayout && ((FrameLayout) backButton).getChildCount() > 0) {
            View child = ((FrameLayout) backButton).getChildAt(0);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageTintList(ColorStateList.valueOf(white));
            }
        }
        // Tints only the icons in the slot right now. Views added later keep their own colours.
        tintIcons(rightSlot, white);
    }

    /**
     * Recurses depth first through nested groups and tints every ImageView it finds. Other views,
     * TextViews included, are left as they are.
     */
    public static void tintIcons(ViewGroup group, int color) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageTintList(ColorStateList.valueOf(color));
            } else if (child instanceof ViewGroup) {
                tintIcons((ViewGroup) child, color);
            }
        }
    }

    /**
     * 给右侧插槽放一个文字动作按钮（取消/完成…）。{@code visible=false} 时只清空插槽。
     */
    public final void setRightAction(@StringRes int textRes, @ColorRes int textColorRes,
                                boolean visible, @Nullable OnClickListener listener) {
        // The slot is always emptied first, so each call replaces the previous action and
        // visible=false simply clears it.
        rightSlot.removeAllViews();
        if (!visible) return;
        TextView action = new TextView(getContext());
        action.setText(textRes);
        // 13 is in sp, the TextView default unit, while the padding and minimum height are dp
        // values converted through dp().
        action.setTextSize(13);
        action.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        action.setGravity(Gravity.CENTER);
        action.setPadding(dp(12), 0, dp(12), 0);
        action.setMinHeight(dp(36));
        action.setBackgroundResource(R.drawable.bg_ripple_pill);
        // A null listener still shows the button but gives it no click action.
        action.setOnClickListener(listener);
        rightSlot.addView(action, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    public FrameLayout getRightSlot() {
        return rightSlot;
    }
}
