/*
 * Click handler for the ad complaint screen, with the action code choosing the button. Code 0
 * closes the activity, 1 validates and submits the complaint, and any other value opens the system
 * photo picker to add an image. Submission sends the text and the selected image URIs through
 * OutApiProcessor, then closes the screen after a short delay through ActivityTaskRunnable.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.brivatec.gremorelib.outmanager.OutApiProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;

import java.util.ArrayList;

public final class AdComplaintClickListener implements View.OnClickListener {
    public final int action;
    public final AdComplaintActivity activity;
    public AdComplaintClickListener(AdComplaintActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        AdComplaintActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;

            case 1:
                if (!activity.isFormValid()) {
                    AppHelpers.showToast(activity, activity.getString(R.string.toast_ad_invalid));
                    return;
                }
                
                // Description and contact are trimmed and joined with '#', so a description of
                // "pop-up" and a contact of "123" are sent as "pop-up#123".
                OutApiProcessor.feedback("ad", activity.binding.etAdDesc.getText().toString().trim() + "#" + activity.binding.etAdContact.getText().toString().trim());
                
                ArrayList<String> imagePaths = new ArrayList<>();
                // Images are sent as URI strings. selectedImages is cast to a list of Uri, so it
                // must hold only Uri values.
                for (Uri uri : (ArrayList<Uri>) activity.selectedImages) {
                    imagePaths.add(uri.toString());
                }
                
                OutApiProcessor.feedbackImage(imagePaths, null);
                AppHelpers.showToast(activity, activity.getString(R.string.toast_ad_submitted));
                // ActivityTaskRunnable with action 2 finishes the activity 700 ms later, which
                // leaves the toast time to appear before the screen closes.
                activity.binding.rootView.postDelayed(new ActivityTaskRunnable(activity, 2), 700L);
                return;

            default:
                // At most five images are allowed. With 5 already selected, only a toast is shown
                // and the picker is not opened.
                if (activity.selectedImages.size() >= 5) {
                    AppHelpers.showToast(activity, activity.getString(R.string.toast_ad_max_imgs));
                } else {
                    StepProcessor.setCanAwakeSplash(false);
                    activity.pickMediaLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build());
                }
                return;
        }
    }
}
