/*
 * Delivers the result of a file picker started by a WebFragment to the page's pending file chooser
 * callback, then clears that callback so each request is answered once. Multiple picks arrive as
 * ClipData and become one Uri per item, a single pick uses the intent's data, and anything else
 * gives null. A helper also writes the find-in-page match count into the fragment's binding.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.viewbinding.ViewBinding;

import com.dalsaza.nvjisuliulanqi.databinding.FragmentWebBinding;

public final class WebFileChooserCallback implements ActivityResultCallback {
    public final WebFragment fragment;

    public WebFileChooserCallback(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    public final void updateProgress(int current, int total) {
        ViewBinding viewBinding = this.fragment.binding;
        if (viewBinding != null) {
            FragmentWebBinding fragmentWebBinding = (FragmentWebBinding) viewBinding;
            // A total of zero or below shows 0/0; otherwise current 3 and total 12 reads 3/12.
            // Nothing is written once the view is gone.
            String countText = total <= 0 ? "0/0" : current + "/" + total;
            fragmentWebBinding.tvFindCount.setText(countText);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        WebFragment webFragment = this.fragment;
        // With no pending callback the result is dropped, which also ignores a second delivery
        // after the callback was cleared.
        if (webFragment.fileChooserCallback != null) {
            Uri[] uriArr = null;
            // On cancel or empty data, null is still delivered so the chooser
            // request is always answered.
            if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
                Intent data = activityResult.getData();
                ClipData clipData = data.getClipData();
                // ClipData is checked first because a multi-select result carries its items there,
                // e.g. three picked files give a three-element array.
                if (clipData != null) {
                    Uri[] uriArr2 = new Uri[clipData.getItemCount()];
                    for (int index = 0; index < clipData.getItemCount(); index++) {
                        uriArr2[index] = clipData.getItemAt(index).getUri();
                    }
                    uriArr = uriArr2;
                } else if (data.getData() != null) {
                    uriArr = new Uri[]{data.getData()};
                }
            }
            webFragment.fileChooserCallback.onReceiveValue(uriArr);
            // Cleared after use so a later result cannot answer the same request again.
            webFragment.fileChooserCallback = null;
        }
    }
}
