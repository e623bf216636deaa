/*
 * Sets up the product feedback screen: system bar styling, a top inset and a title. It wires the
 * back button, the text input and the submit button to listener objects whose integer argument is
 * passed as is. A notice runner is posted to the root view, so it runs on the main thread after
 * onCreate returns.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.os.Bundle;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityProductFeedbackBinding;

import util.SheetWindowHelper;

/**
 * 产品反馈页。
 */
public class ProductFeedbackActivity extends BaseActivity {
    public ActivityProductFeedbackBinding binding;

    public boolean noticeShown = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SheetWindowHelper.applySystemBars(this, !AppHelpers.isNightMode(this));

        // 顶部栏避开系统状态栏
        SheetWindowHelper.applyTopInset(binding.topBar);

        binding.topBar.setTitle(R.string.product_feedback_title);
        binding.topBar.setOnBackClickListener(new ProductFeedbackClickListener(this, 0));

        // 监听输入变化
        binding.feedbackInput.addTextChangedListener(new SearchTextWatcher(this, 2));

        binding.submitButton.setOnClickListener(new ProductFeedbackClickListener(this, 1));
        // 输入为空时提交按钮半透明
        binding.submitButton.setAlpha(!binding.feedbackInput.getText().toString().trim().isEmpty() ? 1.0f : 0.5f);

        binding.getRoot().post(new ProductNoticeRunner(this, 0));
    }
}
