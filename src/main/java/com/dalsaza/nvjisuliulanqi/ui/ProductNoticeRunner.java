/*
 * Runnable for the product feedback screen, chosen by action code. Code 0 shows a notice dialog
 * once per activity, guarded by noticeShown. It fills a NoticeDialog's title, three paragraphs and
 * button text from string resources, inflates dialog_notice and adds one styled TextView per
 * paragraph. It then builds a Dialog sized to the screen width minus 48dp and shows it. Any other
 * code finishes the activity.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.datepicker.CloseClickListener;
import com.dalsaza.nvjisuliulanqi.R;

import popup.NoticeDialog;

public final class ProductNoticeRunner implements Runnable {
    public final int action;
    public final ProductFeedbackActivity activity;

    public ProductNoticeRunner(ProductFeedbackActivity productFeedbackActivity, int action) {
        this.action = action;
        this.activity = productFeedbackActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        ProductFeedbackActivity productFeedbackActivity = this.activity;
        switch (i) {
            case 0:
                // A finishing activity gets no dialog. The flag is set before the dialog is built,
                // so a repeated post returns here instead of showing a second one.
                if (productFeedbackActivity.noticeShown || productFeedbackActivity.isFinishing()) {
                    return;
                }
                productFeedbackActivity.noticeShown = true;
                NoticeDialog noticeDialog = new NoticeDialog(productFeedbackActivity);
                noticeDialog.title = productFeedbackActivity.getString(R.string.product_notice_title);
                noticeDialog.paragraphs = new String[]{productFeedbackActivity.getString(R.string.product_notice_p1), productFeedbackActivity.getString(R.string.product_notice_p2), productFeedbackActivity.getString(R.string.product_notice_p3)};
                noticeDialog.buttonText = productFeedbackActivity.getString(R.string.product_notice_ok);
                noticeDialog.cancelable = true;
                // There is no parent yet; the view is handed to the dialog later through
                // setContentView.
                View view = LayoutInflater.from(productFeedbackActivity).inflate(R.layout.dialog_notice, null);
                TextView titleView = (TextView) view.findViewById(R.id.tvNoticeTitle);
                ViewGroup container = (LinearLayout) view.findViewById(R.id.noticeContainer);
                TextView okButton = (TextView) view.findViewById(R.id.btnNoticeOk);
                String title = noticeDialog.title;
                // The null checks leave the layout's own text in place when no title or button
                // text was set on the NoticeDialog.
                if (title != null) {
                    titleView.setText(title);
                }
                String buttonText = noticeDialog.buttonText;
                if (buttonText != null) {
                    okButton.setText(buttonText);
                }
                // density converts dp to pixels. At density 3.0, the 4dp line spacing becomes 12px
                // and the 12dp paragraph margin becomes 36px.
                float density = productFeedbackActivity.getResources().getDisplayMetrics().density;
                int textColor = ContextCompat.getColor(productFeedbackActivity, R.color.text_secondary);
                // One text view per notice paragraph
                for (String paragraph : noticeDialog.paragraphs) {
                    TextView paragraphView = new TextView(productFeedbackActivity);
                    paragraphView.setText(paragraph);
                    // The size is in scale-independent pixels, so it follows the user's system
                    // font size.
                    paragraphView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.5f);
                    paragraphView.setTextColor(textColor);
                    // Extra spacing of 4dp is added to each line, with a multiplier of 1.0, so
                    // line height grows only by that amount.
                    paragraphView.setLineSpacing(Math.round(4.0f * density), 1.0f);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each paragraph gets a bottom margin, so consecutive paragraphs are separated
                    // even though the container adds no spacing of its own.
                    params.bottomMargin = Math.round(12.0f * density);
                    paragraphView.setLayoutParams(params);
                    container.addView(paragraphView);
                }
                // The Dialog is stored on the NoticeDialog so that the CloseClickListener on the
                // OK button can reach it.
                noticeDialog.dialog = new Dialog(productFeedbackActivity, R.style.Theme_Nova_Dialog);
                // requestWindowFeature has to be called before setContentView; Android throws if
                // the order is reversed.
                noticeDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                noticeDialog.dialog.setContentView(view);
                // The same cancelable flag, set true above, controls both the back key and touches
                // outside the dialog.
                noticeDialog.dialog.setCancelable(noticeDialog.cancelable);
                noticeDialog.dialog.setCanceledOnTouchOutside(noticeDialog.cancelable);
                okButton.setOnClickListener(new CloseClickListener(noticeDialog, 6));
                Window window = noticeDialog.dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets the layout's own background show,
                    // without the default dialog frame around it.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Width is the screen width minus 48dp, leaving 24dp on each side. For
                    // example, 1080px at density 3.0 gives 1080 - 144 = 936px.
                    window.setLayout((int) (productFeedbackActivity.getResources().getDisplayMetrics().widthPixels - density * 48.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                }
                noticeDialog.dialog.show();
                return;
            // Any code other than 0 finishes the activity.
            default:
                productFeedbackActivity.finish();
                return;
        }
    }
}
