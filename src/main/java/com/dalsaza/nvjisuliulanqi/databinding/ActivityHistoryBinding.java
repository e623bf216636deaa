/*
 * Binds the views of the history layout. inflate builds R.layout.activity_history and bind looks
 * up four required children by id, storing them with the root as final fields, so an instance
 * exists only when every child was found; otherwise the first absent one is named in an exception.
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

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * Layout root; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EmptyView emptyHistory;

  @NonNull
  public final TopBarView layoutHeader;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Direct construction skips the lookups bind performs.
   */
  public ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull EmptyView emptyHistory, @NonNull TopBarView layoutHeader,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.emptyHistory = emptyHistory;
    this.layoutHeader = layoutHeader;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attach is false; parent only informs layout params here.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // Dereferences parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break names the missing view; e.g. without
      // rvHistory, id ends at R.id.rvHistory after the first three lookups succeeded.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.emptyHistory;
      EmptyView emptyHistory = ViewBindings.findChildViewById(rootView, id);
      if (emptyHistory == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      TopBarView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((LinearLayout) rootView, adContainer, emptyHistory,
          layoutHeader, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException naming the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
