/*
 * Gives the in-app web page screen typed access to its top bar, its WebView and a loading overlay
 * with its text. The inflate overloads create the root detached, attach it only when asked and
 * always finish in bind. bind resolves layoutHeader, loadingOverlay, tvWebLoading and webView in
 * turn and either builds the binding or throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dalsaza.nvjisuliulanqi.ui.widget.TopBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * Holds the views of activity_web_page: the top bar, the page and the loading overlay over it.
 */
public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopBarView layoutHeader;

  /**
   * loadingLayout is bound from the loadingOverlay id and loadingText from tvWebLoading, so the
   * field names differ from the ids.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final WebView webView;

  public ActivityWebPageBinding(@NonNull LinearLayout rootView, @NonNull TopBarView layoutHeader,
      @NonNull LinearLayout loadingLayout, @NonNull TextView loadingText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.layoutHeader;
      TopBarView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tvWebLoading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.webView;
      // Finding the WebView only fetches the view the inflater already built, and no page is
      // loaded and no settings are applied here.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top or
      // this throws ClassCastException.
      return new ActivityWebPageBinding((LinearLayout) rootView, layoutHeader, loadingLayout,
          loadingText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
