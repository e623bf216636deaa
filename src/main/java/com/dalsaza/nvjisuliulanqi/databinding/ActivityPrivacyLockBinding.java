/*
 * Binds the lock screen layout, which holds a PinPadView and a PatternPadView, to typed fields.
 * inflate parses activity_privacy_lock and passes the root to bind. bind finds ten child views,
 * stops at the first missing one, and hands them to the constructor, which also points lockRoot at
 * the root. Both pads are always bound; nothing here picks which one is shown.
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
import com.dalsaza.nvjisuliulanqi.ui.widget.PatternPadView;
import com.dalsaza.nvjisuliulanqi.ui.widget.PinPadView;

/**
 * Holds the views of activity_privacy_lock; lockRoot is the layout root itself, the other fields
 * are the lock screen's views found under it.
 */
public final class ActivityPrivacyLockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Has no lookup or parameter; the constructor copies the root into it, so lockRoot == rootView
   * always.
   */
  @NonNull
  public final LinearLayout lockRoot;

  /**
   * From id btnBack, the same id activity_main uses for its btnBack field.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * From id typeSwitch; tabPassword and tabPattern below come from btnPassword and btnPattern.
   */
  @NonNull
  public final LinearLayout typeTabs;

  @NonNull
  public final TextView tabPassword;

  @NonNull
  public final TextView tabPattern;

  /**
   * From id tvTitle; hintText below comes from tvHint.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final PinPadView pinPad;

  /**
   * From id patternWrap. patternPad is looked up separately under the root, so bind does not
   * require it to sit inside this container.
   */
  @NonNull
  public final FrameLayout patternContainer;

  @NonNull
  public final PatternPadView patternPad;

  /**
   * A TextView from id btnCancel, separate from backButton.
   */
  @NonNull
  public final TextView cancelButton;

  /**
   * Takes ten views plus the root, in the order bind passes them. Keep this order in step with
   * that call, since same-typed parameters can be swapped without a compile error.
   */
  public ActivityPrivacyLockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout typeTabs,
      @NonNull TextView tabPassword, @NonNull TextView tabPattern, @NonNull TextView titleText,
      @NonNull TextView hintText, @NonNull PinPadView pinPad,
      @NonNull FrameLayout patternContainer, @NonNull PatternPadView patternPad,
      @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.lockRoot = rootView;
    this.backButton = backButton;
    this.typeTabs = typeTabs;
    this.tabPassword = tabPassword;
    this.tabPattern = tabPattern;
    this.titleText = titleText;
    this.hintText = hintText;
    this.pinPad = pinPad;
    this.patternContainer = patternContainer;
    this.patternPad = patternPad;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_lock, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in constructor order, backButton first, so with several views missing the one named
   * is the earliest in that order.
   */
  @NonNull
  public static ActivityPrivacyLockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is set before its lookup so that a break leaves it naming the missing view; for
    // example, a layout without pinPad fails with a message ending in :id/pinPad.
    missingId: {
      id = R.id.btnBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.typeSwitch;
      LinearLayout typeTabs = ViewBindings.findChildViewById(rootView, id);
      if (typeTabs == null) {
        break missingId;
      }

      id = R.id.btnPassword;
      TextView tabPassword = ViewBindings.findChildViewById(rootView, id);
      if (tabPassword == null) {
        break missingId;
      }

      id = R.id.btnPattern;
      TextView tabPattern = ViewBindings.findChildViewById(rootView, id);
      if (tabPattern == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.pinPad;
      PinPadView pinPad = ViewBindings.findChildViewById(rootView, id);
      if (pinPad == null) {
        break missingId;
      }

      id = R.id.patternWrap;
      FrameLayout patternContainer = ViewBindings.findChildViewById(rootView, id);
      if (patternContainer == null) {
        break missingId;
      }

      id = R.id.patternPad;
      PatternPadView patternPad = ViewBindings.findChildViewById(rootView, id);
      if (patternPad == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityPrivacyLockBinding((LinearLayout) rootView, backButton, typeTabs,
          tabPassword, tabPattern, titleText, hintText, pinPad, patternContainer, patternPad,
          cancelButton);
    }
    // Reached only through a break; resolving the id to its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
