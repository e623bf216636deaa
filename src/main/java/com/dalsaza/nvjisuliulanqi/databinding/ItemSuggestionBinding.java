/*
 * Binds one suggestion row: inflate builds it unattached and optionally adds it to a parent. bind
 * looks up the icon, suggested text and hint views by id and wraps them with the root
 * LinearLayout. If one is missing, bind stops and throws with that view's resource name.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * Holds one row of the search overlay's suggestion list: icon, suggested text and its hint.
 */
public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with id sugIcon.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView suggestionText;

  /**
   * Holds the view with id sugEngine.
   */
  @NonNull
  public final TextView hintText;

  public ItemSuggestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView suggestionText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.suggestionText = suggestionText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    // Attaching is done here by hand; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Order of lookups decides the error: icon, then text, then the sugEngine hint.
      id = R.id.sugIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.sugText;
      TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionText == null) {
        break missingId;
      }

      id = R.id.sugEngine;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new ItemSuggestionBinding((LinearLayout) rootView, iconView, suggestionText, hintText);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
