/*
 * Binds the views of the collected-information layout. inflate builds
 * R.layout.activity_collected_info and bind looks up four required children, two of them
 * LinearLayout containers, storing them with the root as final fields or throwing for the first
 * one absent.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.widget.TopBarView;

public final class ActivityCollectedInfoBinding implements ViewBinding {
  /**
   * Root of the layout, obtained by casting the inflated view to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TopBarView layoutHeader;

  @NonNull
  public final LinearLayout llCollected;

  @NonNull
  public final LinearLayout llCollectedApp;

  /**
   * Plain assignment; use bind to get the lookups and the missing-view check.
   */
  public ActivityCollectedInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TopBarView layoutHeader,
      @NonNull LinearLayout llCollected, @NonNull LinearLayout llCollectedApp) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutHeader = layoutHeader;
    this.llCollected = llCollected;
    this.llCollectedApp = llCollectedApp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; attaching to parent, when asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_collected_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectedInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it identifies the absent view; e.g. a
      // missing llCollectedApp, the last lookup, leaves id at R.id.llCollectedApp after the other
      // three succeeded.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      TopBarView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.llCollected;
      LinearLayout llCollected = ViewBindings.findChildViewById(rootView, id);
      if (llCollected == null) {
        break missingId;
      }

      id = R.id.llCollectedApp;
      LinearLayout llCollectedApp = ViewBindings.findChildViewById(rootView, id);
      if (llCollectedApp == null) {
        break missingId;
      }

      // All four children were found, so every field is non-null.
      return new ActivityCollectedInfoBinding((LinearLayout) rootView, adContainer, layoutHeader,
          llCollected, llCollectedApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
