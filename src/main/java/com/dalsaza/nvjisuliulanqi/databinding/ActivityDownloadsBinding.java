/*
 * Binds the views of the downloads layout. inflate builds R.layout.activity_downloads and passes
 * the root to bind, which looks up five required children by id and keeps them with the root as
 * final fields. The first child not found stops the lookups and raises an exception with its
 * resource name.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.widget.EmptyView;
import com.dalsaza.nvjisuliulanqi.ui.widget.TopBarView;

public final class ActivityDownloadsBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to LinearLayout in bind; a different root type fails that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout catChips;

  @NonNull
  public final EmptyView emptyDownloads;

  @NonNull
  public final TopBarView layoutHeader;

  @NonNull
  public final RecyclerView rvDownloads;

  /**
   * Stores views unchecked; bind is where presence is verified.
   */
  public ActivityDownloadsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout catChips,
      @NonNull EmptyView emptyDownloads, @NonNull TopBarView layoutHeader,
      @NonNull RecyclerView rvDownloads) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.catChips = catChips;
    this.emptyDownloads = emptyDownloads;
    this.layoutHeader = layoutHeader;
    this.rvDownloads = rvDownloads;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root, while a given parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_downloads, parent, false);
    // A null parent together with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is assigned first on each step so a break leaves it at the missing view; e.g. without
      // catChips, id is R.id.catChips and the three lookups after it are skipped.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.catChips;
      LinearLayout catChips = ViewBindings.findChildViewById(rootView, id);
      if (catChips == null) {
        break missingId;
      }

      id = R.id.emptyDownloads;
      EmptyView emptyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (emptyDownloads == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      TopBarView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rvDownloads;
      RecyclerView rvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloads == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new ActivityDownloadsBinding((LinearLayout) rootView, adContainer, catChips,
          emptyDownloads, layoutHeader, rvDownloads);
    }
    // Looks up the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
