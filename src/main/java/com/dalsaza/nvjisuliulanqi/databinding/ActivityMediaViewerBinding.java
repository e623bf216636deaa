/*
 * Binds the media viewer layout to typed fields for an image, a video in a media3 PlayerView, or
 * audio through a separate PlayerControlView, plus a state area with an icon and text. inflate
 * parses activity_media_viewer and passes the root to bind. bind finds twelve child views, stops
 * at the first missing one, and hands them to the constructor. The binding only holds references
 * and creates no player.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.widget.TopBarView;

/**
 * Holds the views of activity_media_viewer: the image, the video player, the audio panel and the
 * state message.
 */
public final class ActivityMediaViewerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * From id audioPlayer; this is a control bar only, with no video surface.
   */
  @NonNull
  public final PlayerControlView audioControlView;

  @NonNull
  public final ImageView audioCover;

  /**
   * From id audioLayout.
   */
  @NonNull
  public final LinearLayout audioPanel;

  /**
   * From id mediaContainer.
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * From id tvAudioEmpty, despite the name errorView.
   */
  @NonNull
  public final TextView errorView;

  @NonNull
  public final ImageView photoView;

  /**
   * From id videoPlayer.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * From id placeholder; stateIcon and stateText below come from phIcon and phLabel.
   */
  @NonNull
  public final LinearLayout stateContainer;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView stateText;

  /**
   * A TopBarView from id layoutTopBar. activity_main uses the same id for a LinearLayout, so the
   * type depends on which layout is bound.
   */
  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvAudioName;

  /**
   * Takes twelve views plus the root, in the order bind passes them. Parameters of the same type
   * can be swapped without a compile error, so keep this order in step with the call in bind.
   */
  public ActivityMediaViewerBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerControlView audioControlView, @NonNull ImageView audioCover,
      @NonNull LinearLayout audioPanel, @NonNull FrameLayout contentContainer,
      @NonNull TextView errorView, @NonNull ImageView photoView, @NonNull PlayerView playerView,
      @NonNull LinearLayout stateContainer, @NonNull ImageView stateIcon,
      @NonNull TextView stateText, @NonNull TopBarView topBar, @NonNull TextView tvAudioName) {
    this.rootView = rootView;
    this.audioControlView = audioControlView;
    this.audioCover = audioCover;
    this.audioPanel = audioPanel;
    this.contentContainer = contentContainer;
    this.errorView = errorView;
    this.photoView = photoView;
    this.playerView = playerView;
    this.stateContainer = stateContainer;
    this.stateIcon = stateIcon;
    this.stateText = stateText;
    this.topBar = topBar;
    this.tvAudioName = tvAudioName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_media_viewer, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in alphabetical order of layout id, audioCover first and videoPlayer last, which
   * differs from the field order. With several views missing, the one named is the earliest id.
   */
  @NonNull
  public static ActivityMediaViewerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is set before its lookup so that a break leaves it naming the missing view.
    missingId: {
      id = R.id.audioCover;
      ImageView audioCover = ViewBindings.findChildViewById(rootView, id);
      if (audioCover == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      LinearLayout audioPanel = ViewBindings.findChildViewById(rootView, id);
      if (audioPanel == null) {
        break missingId;
      }

      id = R.id.audioPlayer;
      PlayerControlView audioControlView = ViewBindings.findChildViewById(rootView, id);
      if (audioControlView == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.phIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.phLabel;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      LinearLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.tvAudioEmpty;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.tvAudioName;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root must also be a FrameLayout or the
      // cast throws ClassCastException.
      return new ActivityMediaViewerBinding((FrameLayout) rootView, audioControlView, audioCover,
          audioPanel, contentContainer, errorView, photoView, playerView, stateContainer, stateIcon,
          stateText, topBar, tvAudioName);
    }
    // For a missing videoPlayer the message ends in :id/videoPlayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
