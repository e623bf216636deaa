/*
 * Binds one tool tile: inflate creates it unattached and optionally adds it to a parent. bind
 * looks up the coloured block, icon and label by id and wraps them with the root LinearLayout. If
 * a child is missing, bind throws naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * Holds one tile of the toolbox and share sheets: the coloured block, its icon and the label.
 */
public final class ItemToolActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with id actionBlock.
   */
  @NonNull
  public final FrameLayout background;

  /**
   * Holds the view with id actionIcon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public ItemToolActionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout background,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.item_tool_action, parent, false);
    // Attaching is done by hand; attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Block, icon and label are checked in that order, so with the block and label both missing
      // only actionBlock is reported.
      id = R.id.actionBlock;
      FrameLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.actionLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Throws ClassCastException if the tile root is not a LinearLayout.
      return new ItemToolActionBinding((LinearLayout) rootView, background, icon, label);
    }
    // id still holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
