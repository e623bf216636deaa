/*
 * Removes the image at a fixed position from the ad complaint's three parallel lists, then redraws
 * the image grid and the submit button.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

public final class AdImageRemoveListener implements View.OnClickListener {
    public final AdComplaintActivity activity;
    public final int position;
    public AdImageRemoveListener(AdComplaintActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AdComplaintActivity activity = this.activity;
        int position = this.position;
        // The bounds check uses selectedImages only, so the three lists must stay the same length.
        // A position that is out of range does nothing.
        if (position >= 0 && position < activity.selectedImages.size()) {
            activity.selectedImages.remove(position);
            activity.imageViews.remove(position);
            activity.selectedSizes.remove(position);
            activity.refreshImageGrid();
            activity.updateSubmitButton();
            return;
        }
    }
}
