/*
 * Wraps the feedback form layout so callers get its contact field, description field, submit
 * button and top bar as typed fields instead of looking each one up by id. A caller either
 * inflates the layout through one of the inflate overloads, which always end in bind, or passes an
 * already inflated root straight to bind. bind resolves each child by id in a fixed order and
 * either builds the instance or throws, so a binding returned by bind never holds a null view.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.widget.TopBarView;

/**
 * Holds the views of activity_product_feedback. The description field etProductDesc is exposed
 * under both names its callers use, feedbackInput and contentInput.
 */
public final class ActivityProductFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TopBarView topBar;

  public ActivityProductFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contactInput, @NonNull EditText feedbackInput,
      @NonNull TextView submitButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.contactInput = contactInput;
    // The constructor has no separate contentInput parameter, so this field gets the feedbackInput
    // argument and listeners or text set through either field act on the same EditText.
    this.contentInput = feedbackInput;
    this.feedbackInput = feedbackInput;
    this.submitButton = submitButton;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_product_feedback, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.etProductContact;
      EditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.etProductDesc;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.btnProductSubmit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityProductFeedbackBinding((LinearLayout) rootView, contactInput,
          feedbackInput, submitButton, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
