/*
 * Media3 player listener that, on a playback error, shows the viewer's video error state through
 * showState with the video icon and failure message.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.dalsaza.nvjisuliulanqi.R;

public final class MediaVideoErrorListener implements Player.Listener {
    public final MediaViewerActivity activity;
    public MediaVideoErrorListener(MediaViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(PlaybackException playbackException) {
        int iconRes = R.drawable.ic_video;
        int msgResId = R.string.media_video_fail;
        activity.showState(iconRes, msgResId);
    }
}
