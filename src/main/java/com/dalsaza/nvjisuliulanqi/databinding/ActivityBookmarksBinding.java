/*
 * Binds the views of the bookmarks layout: inflate builds it from R.layout.activity_bookmarks, and
 * bind finds four required children by id and keeps them with the root as final fields. A missing
 * child ends binding with an exception that names it.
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

public final class ActivityBookmarksBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EmptyView emptyBookmarks;

  @NonNull
  public final TopBarView layoutHeader;

  @NonNull
  public final RecyclerView rvBookmarks;

  /**
   * Keeps the views as given; existence is checked only in bind.
   */
  public ActivityBookmarksBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull EmptyView emptyBookmarks,
      @NonNull TopBarView layoutHeader, @NonNull RecyclerView rvBookmarks) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.emptyBookmarks = emptyBookmarks;
    this.layoutHeader = layoutHeader;
    this.rvBookmarks = rvBookmarks;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root; parent, if given, still supplies
    // layout params, and adding is done below.
    View root = inflater.inflate(R.layout.activity_bookmarks, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarksBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Setting id ahead of each lookup keeps it pointing at the view that failed; e.g. with
      // emptyBookmarks missing, the exception names R.id.emptyBookmarks and layoutHeader and
      // rvBookmarks are never looked up.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.emptyBookmarks;
      EmptyView emptyBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (emptyBookmarks == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      TopBarView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rvBookmarks;
      RecyclerView rvBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmarks == null) {
        break missingId;
      }

      return new ActivityBookmarksBinding((LinearLayout) rootView, adContainer, emptyBookmarks,
          layoutHeader, rvBookmarks);
    }
    // Resolves the id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
