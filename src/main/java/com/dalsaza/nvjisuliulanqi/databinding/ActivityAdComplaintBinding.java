/*
 * Binds the views of the ad complaint layout. inflate creates the tree from
 * R.layout.activity_ad_complaint and passes it to bind, which finds seven required children by id,
 * in field order, and stores them with the root as final fields. Binding either succeeds with
 * every field non-null or throws, naming the first child it could not find.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.widget.TopBarView;

public final class ActivityAdComplaintBinding implements ViewBinding {
  /**
   * Layout root, cast from the inflated view; a non-LinearLayout root fails the cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAdSubmit;

  @NonNull
  public final EditText etAdContact;

  @NonNull
  public final EditText etAdDesc;

  @NonNull
  public final GridLayout gridUpload;

  @NonNull
  public final TopBarView layoutHeader;

  @NonNull
  public final TextView tvAdTip;

  @NonNull
  public final TextView tvUploadCount;

  /**
   * Assigns the views as passed; no lookup or null check happens here.
   */
  public ActivityAdComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdSubmit, @NonNull EditText etAdContact, @NonNull EditText etAdDesc,
      @NonNull GridLayout gridUpload, @NonNull TopBarView layoutHeader, @NonNull TextView tvAdTip,
      @NonNull TextView tvUploadCount) {
    this.rootView = rootView;
    this.btnAdSubmit = btnAdSubmit;
    this.etAdContact = etAdContact;
    this.etAdDesc = etAdDesc;
    this.gridUpload = gridUpload;
    this.layoutHeader = layoutHeader;
    this.tvAdTip = tvAdTip;
    this.tvUploadCount = tvUploadCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attach false keeps
    // the returned view as that root.
    View root = inflater.inflate(R.layout.activity_ad_complaint, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdComplaintBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each id is written before its lookup so the shared variable names whichever view breaks
      // out; e.g. a missing gridUpload leaves id at R.id.gridUpload and skips the last three
      // lookups.
      id = R.id.btnAdSubmit;
      TextView btnAdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAdSubmit == null) {
        break missingId;
      }

      id = R.id.etAdContact;
      EditText etAdContact = ViewBindings.findChildViewById(rootView, id);
      if (etAdContact == null) {
        break missingId;
      }

      id = R.id.etAdDesc;
      EditText etAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (etAdDesc == null) {
        break missingId;
      }

      id = R.id.gridUpload;
      GridLayout gridUpload = ViewBindings.findChildViewById(rootView, id);
      if (gridUpload == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      TopBarView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tvAdTip;
      TextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      id = R.id.tvUploadCount;
      TextView tvUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCount == null) {
        break missingId;
      }

      // Only reached after all seven lookups found a view.
      return new ActivityAdComplaintBinding((LinearLayout) rootView, btnAdSubmit, etAdContact,
          etAdDesc, gridUpload, layoutHeader, tvAdTip, tvUploadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
