/*
 * Glide request listener for the media viewer's image. On failure it shows the image error state
 * in the activity.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalsaza.nvjisuliulanqi.R;


public final class MediaLoadListener implements RequestListener {
    public final MediaViewerActivity activity;

    public MediaLoadListener(MediaViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        this.activity.showState(R.drawable.ic_image, R.string.media_image_fail);
        // Returning false lets Glide continue its usual failure handling for the request.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Returning false lets Glide deliver the resource to the target as usual.
        return false;
    }
}
