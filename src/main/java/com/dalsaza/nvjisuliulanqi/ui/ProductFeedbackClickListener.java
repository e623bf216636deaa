/*
 * Click handler for the product feedback screen. Action 0 closes it, and any other value validates
 * and submits the feedback. Content must not be blank, but the contact may be empty.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.brivatec.gremorelib.outmanager.OutApiProcessor;

public final class ProductFeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final ProductFeedbackActivity activity;
    public ProductFeedbackClickListener(ProductFeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        ProductFeedbackActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;

            default:
                if (activity.binding.contentInput.getText().toString().trim().isEmpty()) {
                    AppHelpers.showToast(activity, activity.getString(R.string.toast_product_invalid));
                    return;
                }
                
                // Trimmed content and contact are joined with '#', so content "slow" with an empty
                // contact is sent as "slow#".
                OutApiProcessor.feedback("product", activity.binding.contentInput.getText().toString().trim() + "#" + activity.binding.contactInput.getText().toString().trim());
                AppHelpers.showToast(activity, activity.getString(R.string.toast_product_submitted));
                // ProductNoticeRunner with action 1 runs 700 ms later, after the submitted toast
                // has appeared.
                activity.binding.rootView.postDelayed(new ProductNoticeRunner(activity, 1), 700L);
                return;
        }
    }
}
