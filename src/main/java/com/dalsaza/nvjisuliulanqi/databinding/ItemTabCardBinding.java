/*
 * Binds one tab card: inflate creates it unattached and optionally adds it to a parent. bind looks
 * up the close button, icon, thumbnail frame, thumbnail icon and title by id. It wraps them with
 * the root MaterialCardView, which the constructor stores both as rootView and as card. A missing
 * child makes bind throw with that view's resource name.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one tab card of the tab overview; the root is the MaterialCardView, also held as card for
 * its stroke.
 */
public final class ItemTabCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Not a separate view: always the same object as rootView.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout previewBackground;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final TextView titleView;

  /**
   * Takes no card argument; card is derived from rootView below.
   */
  public ItemTabCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView closeButton,
      @NonNull ImageView iconView, @NonNull FrameLayout previewBackground,
      @NonNull ImageView previewIcon, @NonNull TextView titleView) {
    this.rootView = rootView;
    // Aliases the root, so styling card also changes the root.
    this.card = rootView;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.previewBackground = previewBackground;
    this.previewIcon = previewIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.item_tab_card, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run close, icon, thumbnail frame, thumbnail icon, title; the first null one is the
      // one reported.
      id = R.id.tabCardClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tabCardIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tabCardThumb;
      FrameLayout previewBackground = ViewBindings.findChildViewById(rootView, id);
      if (previewBackground == null) {
        break missingId;
      }

      id = R.id.tabCardThumbIcon;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      id = R.id.tabCardTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView.
      return new ItemTabCardBinding((MaterialCardView) rootView, closeButton, iconView,
          previewBackground, previewIcon, titleView);
    }
    // id still holds the failed lookup, so getResourceName names that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
