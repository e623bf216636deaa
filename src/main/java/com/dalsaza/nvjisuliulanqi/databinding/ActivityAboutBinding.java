/*
 * Binds the views of the about screen layout. inflate builds the view tree from
 * R.layout.activity_about and hands it to bind, which looks up eight required children by id and
 * wraps them with the root in a holder of final fields. Any absent child stops binding with an
 * exception naming it, so a returned instance always has every field set.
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
import com.dalsaza.nvjisuliulanqi.ui.widget.RowView;
import com.dalsaza.nvjisuliulanqi.ui.widget.TopBarView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TopBarView layoutHeader;

  @NonNull
  public final RowView rowCollected;

  @NonNull
  public final RowView rowFeedback;

  @NonNull
  public final RowView rowPrivacy;

  @NonNull
  public final RowView rowShared;

  @NonNull
  public final RowView rowTerms;

  @NonNull
  public final TextView tvAboutVersion;

  /**
   * Stores the views without checking them; only bind verifies they exist.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TopBarView layoutHeader, @NonNull RowView rowCollected,
      @NonNull RowView rowFeedback, @NonNull RowView rowPrivacy, @NonNull RowView rowShared,
      @NonNull RowView rowTerms, @NonNull TextView tvAboutVersion) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutHeader = layoutHeader;
    this.rowCollected = rowCollected;
    this.rowFeedback = rowFeedback;
    this.rowPrivacy = rowPrivacy;
    this.rowShared = rowShared;
    this.rowTerms = rowTerms;
    this.tvAboutVersion = tvAboutVersion;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false so the result is the layout's own root, not
    // parent; attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the missing view; e.g. if
      // rowFeedback is absent, id holds R.id.rowFeedback and the four later lookups never run.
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

      id = R.id.rowCollected;
      RowView rowCollected = ViewBindings.findChildViewById(rootView, id);
      if (rowCollected == null) {
        break missingId;
      }

      id = R.id.rowFeedback;
      RowView rowFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rowFeedback == null) {
        break missingId;
      }

      id = R.id.rowPrivacy;
      RowView rowPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rowPrivacy == null) {
        break missingId;
      }

      id = R.id.rowShared;
      RowView rowShared = ViewBindings.findChildViewById(rootView, id);
      if (rowShared == null) {
        break missingId;
      }

      id = R.id.rowTerms;
      RowView rowTerms = ViewBindings.findChildViewById(rootView, id);
      if (rowTerms == null) {
        break missingId;
      }

      id = R.id.tvAboutVersion;
      TextView tvAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutVersion == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new ActivityAboutBinding((LinearLayout) rootView, adContainer, layoutHeader,
          rowCollected, rowFeedback, rowPrivacy, rowShared, rowTerms, tvAboutVersion);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
