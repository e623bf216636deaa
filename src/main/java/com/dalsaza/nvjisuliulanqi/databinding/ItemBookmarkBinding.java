/*
 * Binds the bookmark row layout: the inflate methods create the row without attaching it,
 * optionally add it to a parent by hand, then hand it to bind. bind looks up the three required
 * children by id and wraps them together with the root. The root LinearLayout also serves as
 * openButton, so callers keep one object and reach the row through getRoot() and the public
 * fields.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * Holds the views of item_bookmark; the whole row (itemRoot) is the open button.
 */
public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both, so a click listener set here
   * covers the whole row.
   */
  @NonNull
  public final LinearLayout openButton;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView urlText;

  public ItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout openButton,
      @NonNull ImageView removeButton, @NonNull TextView titleText, @NonNull TextView urlText) {
    this.rootView = rootView;
    this.openButton = openButton;
    this.removeButton = removeButton;
    this.titleText = titleText;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row's root layout_* attributes get no parent-derived LayoutParams,
    // and the row is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false so the call returns the row itself, not the
    // parent; attaching happens below. With attachToParent true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btnBmRemove;
      ImageView btnBmRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnBmRemove == null) {
        break missingId;
      }

      id = R.id.tvBmTitle;
      TextView tvBmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBmTitle == null) {
        break missingId;
      }

      id = R.id.tvBmUrl;
      TextView tvBmUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvBmUrl == null) {
        break missingId;
      }

      // The root itself is itemRoot.
      LinearLayout itemRoot = (LinearLayout) rootView;
      // Throws ClassCastException if the layout's root is not a LinearLayout; rootView and
      // openButton receive the same object.
      return new ItemBookmarkBinding((LinearLayout) rootView, itemRoot, btnBmRemove, tvBmTitle,
          tvBmUrl);
    }
    // id still holds the lookup that failed, so the message names that view; a row lacking tvBmUrl
    // reports the full resource name of tvBmUrl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
