/*
 * Binds the download row layout: inflate creates the row unattached, optionally adds it to a
 * parent, and bind then looks up six required children by id. A missing child stops the lookup
 * with an exception naming it; otherwise the root LinearLayout is wrapped with the children. The
 * root is stored twice, as rootView and itemContent, and several fields take names that differ
 * from their view ids, so the mapping in bind is the reference for which view each field holds.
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
 * Holds the views of item_download; the whole row (itemRoot) opens the file, btnDlRemove deletes
 * it.
 */
public final class ItemDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with id btnDlRemove; the field name and the id differ.
   */
  @NonNull
  public final ImageView btnMenu;

  /**
   * Holds the dlIconBlock frame.
   */
  @NonNull
  public final FrameLayout iconBackground;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  public ItemDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMenu,
      @NonNull FrameLayout iconBackground, @NonNull LinearLayout itemContent,
      @NonNull ImageView ivIcon, @NonNull TextView tvAction, @NonNull TextView tvName,
      @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.iconBackground = iconBackground;
    this.itemContent = itemContent;
    this.ivIcon = ivIcon;
    this.tvAction = tvAction;
    this.tvName = tvName;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root returned is the row itself; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null one ends the block, so with both
      // dlIconBlock and tvDlSub missing only dlIconBlock is reported.
      id = R.id.btnDlRemove;
      ImageView btnDlRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnDlRemove == null) {
        break missingId;
      }

      id = R.id.dlIconBlock;
      FrameLayout dlIconBlock = ViewBindings.findChildViewById(rootView, id);
      if (dlIconBlock == null) {
        break missingId;
      }

      id = R.id.ivDlIcon;
      ImageView ivDlIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDlIcon == null) {
        break missingId;
      }

      id = R.id.tvDlAction;
      TextView tvDlAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDlAction == null) {
        break missingId;
      }

      id = R.id.tvDlName;
      TextView tvDlName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlName == null) {
        break missingId;
      }

      id = R.id.tvDlSub;
      TextView tvDlSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDlSub == null) {
        break missingId;
      }

      // The root itself is itemRoot.
      LinearLayout itemRoot = (LinearLayout) rootView;
      // Arguments follow constructor order: btnDlRemove to btnMenu, dlIconBlock to iconBackground,
      // the root to itemContent, then icon, action, name and sub views. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemDownloadBinding((LinearLayout) rootView, btnDlRemove, dlIconBlock, itemRoot,
          ivDlIcon, tvDlAction, tvDlName, tvDlSub);
    }
    // id still holds the failed lookup's resource id, so getResourceName names that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
