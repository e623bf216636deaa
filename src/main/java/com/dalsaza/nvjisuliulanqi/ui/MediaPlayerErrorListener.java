/*
 * Media3 player listener that, on any playback error, hides the player view and shows the error
 * view in the media viewer.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class MediaPlayerErrorListener implements Player.Listener {
    public final MediaViewerActivity activity;
    public MediaPlayerErrorListener(MediaViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(PlaybackException playbackException) {
        MediaViewerActivity activity = this.activity;
        activity.binding.playerView.setVisibility(View.GONE);
        activity.binding.errorView.setVisibility(View.VISIBLE);
    }
}
