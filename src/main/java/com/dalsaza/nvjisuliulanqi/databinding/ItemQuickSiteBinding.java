/*
 * Binds one quick-site tile: inflate creates it unattached, optionally adds it to a parent, and
 * bind looks up the icon block, its letter and the name by id. bind wraps them with the root
 * LinearLayout, or throws naming the first missing view.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * Holds the views of item_quick_site: the coloured icon block with its letter and the site name.
 */
public final class ItemQuickSiteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with id siteBlock.
   */
  @NonNull
  public final FrameLayout iconBg;

  /**
   * Holds the view with id siteChar.
   */
  @NonNull
  public final TextView tvIcon;

  /**
   * Holds the view with id siteName.
   */
  @NonNull
  public final TextView tvName;

  public ItemQuickSiteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconBg,
      @NonNull TextView tvIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconBg = iconBg;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the tile itself is returned; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_quick_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickSiteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.siteBlock;
      FrameLayout iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.siteChar;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the tile root is not a LinearLayout.
      return new ItemQuickSiteBinding((LinearLayout) rootView, iconBg, tvIcon, tvName);
    }
    // id still holds the failed lookup, so the message names that view; with siteBlock missing the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
