/*
 * Binds one hot-list row: inflate builds the row unattached, optionally attaches it, then bind
 * finds rank, title and badge by id. If any child is missing, bind throws instead of returning a
 * partial binding.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * Holds the views of item_feed_hot: rank, title and badge of one hot-list row.
 */
public final class ItemFeedHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with id hotTag.
   */
  @NonNull
  public final TextView tvBadge;

  /**
   * Holds the view with id hotRank.
   */
  @NonNull
  public final TextView tvRank;

  /**
   * Holds the view with id hotTitle.
   */
  @NonNull
  public final TextView tvTitle;

  public ItemFeedHotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBadge,
      @NonNull TextView tvRank, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBadge = tvBadge;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the row; with attachToParent true the
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_feed_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedHotBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.hotTag;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.hotRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.hotTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemFeedHotBinding((LinearLayout) rootView, tvBadge, tvRank, tvTitle);
    }
    // id holds whichever lookup failed last, so the message names that view; with hotRank missing
    // it reports hotRank and never reaches hotTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
