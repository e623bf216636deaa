/*
 * Sets up a feedback screen. It inflates the layout and adjusts the status bar and header inset.
 * It gives the back button and two cards their own FeedbackHubClickListener instances, and then
 * queues a FeedbackHubRunnable on the root view.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.os.Bundle;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityFeedbackHubBinding;

import util.SheetWindowHelper;

public class FeedbackHubActivity extends BaseActivity {
    public ActivityFeedbackHubBinding binding;
    public boolean refundShown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackHubBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SheetWindowHelper.setLightStatusBar(this, !AppHelpers.isNightMode(this));
        SheetWindowHelper.applyTopInset(binding.layoutHeader);

        binding.layoutHeader.setTitle(R.string.feedback_hub_title);
        // The same listener class is built with the codes 0, 1 and 2, so each of the three views
        // gets its own instance.
        binding.layoutHeader.setOnBackClickListener(new FeedbackHubClickListener(this, 0));
        binding.cardAd.setOnClickListener(new FeedbackHubClickListener(this, 1));
        binding.cardProduct.setOnClickListener(new FeedbackHubClickListener(this, 2));

        // 等布局完成后再执行
        binding.getRoot().post(new FeedbackHubRunnable(this, 0));
    }
}
