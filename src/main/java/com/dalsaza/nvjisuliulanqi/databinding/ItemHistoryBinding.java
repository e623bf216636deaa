/*
 * Binds one history row: inflate creates the row unattached, optionally attaches it, and bind
 * looks up four required children by id. The root LinearLayout is stored both as rootView and as
 * layoutItem, and the remove button is exposed as btnAction. If any child is missing, bind throws
 * an exception that names it.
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
 * Holds the views of item_history; the whole row (itemRoot) opens the entry.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with id btnHisRemove.
   */
  @NonNull
  public final ImageView btnAction;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  public ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAction,
      @NonNull LinearLayout layoutItem, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.layoutItem = layoutItem;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row is returned; with attachToParent true a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Order of lookups decides which id is reported when several are missing: remove button,
      // time, title, then URL.
      id = R.id.btnHisRemove;
      ImageView btnHisRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnHisRemove == null) {
        break missingId;
      }

      id = R.id.tvHisTime;
      TextView tvHisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHisTime == null) {
        break missingId;
      }

      id = R.id.tvHisTitle;
      TextView tvHisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHisTitle == null) {
        break missingId;
      }

      id = R.id.tvHisUrl;
      TextView tvHisUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvHisUrl == null) {
        break missingId;
      }

      // The root itself is itemRoot.
      LinearLayout itemRoot = (LinearLayout) rootView;
      // Throws ClassCastException if the layout root is not a LinearLayout; btnHisRemove becomes
      // btnAction and the root becomes layoutItem.
      return new ItemHistoryBinding((LinearLayout) rootView, btnHisRemove, itemRoot, tvHisTime,
          tvHisTitle, tvHisUrl);
    }
    // id still holds the failed lookup, so the message names that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
