/*
 * Wraps the refund tutorial layout and hands its header and three step containers to the screen as
 * typed fields. Both inflate overloads create the root without attaching it, optionally add it to
 * the parent, and then pass it to bind. bind checks layoutHeader first, then llAlipaySteps,
 * llTimeline and llWechatSteps, and throws naming the first id it cannot find.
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

/**
 * Holds the views of activity_refund_tutorial: the header and the three step containers that the
 * screen fills from its string arrays.
 */
public final class ActivityRefundTutorialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopBarView layoutHeader;

  @NonNull
  public final LinearLayout llAlipaySteps;

  @NonNull
  public final LinearLayout llTimeline;

  @NonNull
  public final LinearLayout llWechatSteps;

  public ActivityRefundTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull TopBarView layoutHeader, @NonNull LinearLayout llAlipaySteps,
      @NonNull LinearLayout llTimeline, @NonNull LinearLayout llWechatSteps) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.llAlipaySteps = llAlipaySteps;
    this.llTimeline = llTimeline;
    this.llWechatSteps = llWechatSteps;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root gets no layout params from
    // a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refund_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.layoutHeader;
      TopBarView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.llAlipaySteps;
      LinearLayout llAlipaySteps = ViewBindings.findChildViewById(rootView, id);
      if (llAlipaySteps == null) {
        break missingId;
      }

      id = R.id.llTimeline;
      LinearLayout llTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llTimeline == null) {
        break missingId;
      }

      id = R.id.llWechatSteps;
      LinearLayout llWechatSteps = ViewBindings.findChildViewById(rootView, id);
      if (llWechatSteps == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException even when all four
      // children were found.
      return new ActivityRefundTutorialBinding((LinearLayout) rootView, layoutHeader,
          llAlipaySteps, llTimeline, llWechatSteps);
    }
    // Reached only through a break, so id still holds the id that failed, and getResourceName
    // turns it into the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
