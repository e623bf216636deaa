/*
 * Builds three numbered lists at runtime inside the layout's containers, one row per string-array
 * entry, through createStep. onCreate sets up the content view and top bar first, then fills
 * llTimeline from two parallel arrays, then llAlipaySteps and llWechatSteps from one array each.
 * The views are created in code, so changing text needs only the arrays; changing the row style
 * means editing createStep.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityRefundTutorialBinding;
import util.SheetWindowHelper;

/**
 * Refund tutorial: a numbered timeline of the refund steps, then the steps in Alipay and in
 * WeChat Pay. Everything shown comes from the refund_* and pay_* string arrays; the back button
 * keeps the top bar's default action, which finishes the screen.
 */
public class RefundTutorialActivity extends BaseActivity {

    /**
     * Set in onCreate and null before it runs.
     */
    public ActivityRefundTutorialBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView and before any use of layoutHeader or the step
        // containers.
        binding = ActivityRefundTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The flag passed is true except in night mode.
        SheetWindowHelper.applyStatusBarStyle(this, !AppHelpers.isNightMode(this));
        SheetWindowHelper.applyTopBarInsets(binding.layoutHeader);
        binding.layoutHeader.setTitle(R.string.refund_title);

        // The two timeline arrays are read in parallel: entry i of the titles goes with entry i
        // of the descriptions.
        String[] titles = getResources().getStringArray(R.array.refund_steps_title);
        String[] descs = getResources().getStringArray(R.array.refund_steps_desc);
        // The loop runs over titles, so titles decide the count; extra entries in descs are never
        // shown.
        for (int i = 0; i < titles.length; i++) {
            // Numbers start at 1, e.g. index 0 becomes badge "1". A title with no matching
            // description, because descs is shorter, gets null and is drawn as a plain, non-bold
            // step.
            binding.llTimeline.addView(createStep(i + 1, titles[i], i < descs.length ? descs[i] : null));
        }
        String[] alipaySteps = getResources().getStringArray(R.array.pay_alipay_steps);
        for (int i = 0; i < alipaySteps.length; i++) {
            // Each list restarts at 1, since the badge comes from this loop's own index.
            binding.llAlipaySteps.addView(createStep(i + 1, alipaySteps[i], null));
        }
        String[] wechatSteps = getResources().getStringArray(R.array.pay_wechat_steps);
        for (int i = 0; i < wechatSteps.length; i++) {
            binding.llWechatSteps.addView(createStep(i + 1, wechatSteps[i], null));
        }
    }

    /**
     * One step: a mint number badge, then the text. With a description the text is a bold title
     * and the description goes under it in the secondary colour.
     */
    public final LinearLayout createStep(int number, String text, String desc) {
        // Computed once and reused for the vertical padding of the row.
        int pad8 = AppHelpers.dpToPx(this, 8);

        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Integer halving: a pad8 of 17 px gives 8 px above and below.
        row.setPadding(0, pad8 / 2, 0, pad8 / 2);

        TextView badge = new TextView(this);
        badge.setText(String.valueOf(number));
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(ContextCompat.getColor(this, R.color.nova_mint_deep));
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        badge.setTypeface(Typeface.DEFAULT_BOLD);
        badge.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_num_mint));
        int badgeSize = AppHelpers.dpToPx(this, 22);
        // Square badge, 22 dp on each side, so the bg_num_mint background is drawn at equal width
        // and height.
        row.addView(badge, new LinearLayout.LayoutParams(badgeSize, badgeSize));

        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 lets the text column take all width left after the badge and its
        // 12 dp margin, so long text wraps instead of pushing past the row.
        LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        textsParams.leftMargin = AppHelpers.dpToPx(this, 12);
        row.addView(texts, textsParams);

        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        texts.addView(textView);
        // Only the timeline passes a description, so only its titles turn bold; the Alipay and
        // WeChat steps stay regular weight.
        if (desc != null) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            TextView descView = new TextView(this);
            descView.setText(desc);
            descView.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
            descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.5f);
            texts.addView(descView);
        }
        return row;
    }
}
