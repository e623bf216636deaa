/*
 * Binds the views of the feedback hub layout: inflate builds R.layout.activity_feedback_hub and
 * bind finds three required children, two LinearLayout cards and the header, returning them with
 * the root or throwing for the first that is missing.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.widget.TopBarView;

public final class ActivityFeedbackHubBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardAd;

  @NonNull
  public final LinearLayout cardProduct;

  @NonNull
  public final TopBarView layoutHeader;

  /**
   * Assigns the views as given, with no checks.
   */
  public ActivityFeedbackHubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardAd, @NonNull LinearLayout cardProduct,
      @NonNull TopBarView layoutHeader) {
    this.rootView = rootView;
    this.cardAd = cardAd;
    this.cardProduct = cardProduct;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackHubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root rather than parent; adding to parent is
    // done by hand next.
    View root = inflater.inflate(R.layout.activity_feedback_hub, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackHubBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so a break reports the right view; e.g. a missing cardProduct
      // leaves id at R.id.cardProduct and layoutHeader is not searched.
      id = R.id.cardAd;
      LinearLayout cardAd = ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.cardProduct;
      LinearLayout cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      TopBarView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      return new ActivityFeedbackHubBinding((LinearLayout) rootView, cardAd, cardProduct,
          layoutHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
