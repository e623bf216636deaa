/*
 * Gives the browsing fragment typed access to its WebView, to the mode bar with URL text and chip
 * row, to the find-in-page bar with its input, previous, next, count and close controls, and to a
 * container for full-screen content, all under a FrameLayout root. Several fields differ from
 * their layout ids, and bind is where each id is matched to its field. Both inflate overloads end
 * in bind, which resolves the eleven children in a fixed order and either builds the binding or
 * throws naming the first absent id.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * Holds the views of fragment_web: the page, its mode bar with URL and chips, the find bar and the
 * container that takes a page's full-screen video.
 */
public final class FragmentWebBinding implements ViewBinding {
  /**
   * Held as a FrameLayout, so the fragment's views sit in one stacked container, and bind casts
   * the inflated root to this type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addressBar;

  @NonNull
  public final LinearLayout chipContainer;

  @NonNull
  public final LinearLayout findBar;

  @NonNull
  public final TextView findClose;

  @NonNull
  public final EditText findInput;

  @NonNull
  public final ImageView findNext;

  @NonNull
  public final ImageView findPrev;

  /**
   * fullscreenContainer is only stored here, and nothing in this class moves views into or out of
   * it.
   */
  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final TextView tvFindCount;

  @NonNull
  public final TextView urlText;

  @NonNull
  public final WebView webView;

  public FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addressBar,
      @NonNull LinearLayout chipContainer, @NonNull LinearLayout findBar,
      @NonNull TextView findClose, @NonNull EditText findInput, @NonNull ImageView findNext,
      @NonNull ImageView findPrev, @NonNull FrameLayout fullscreenContainer,
      @NonNull TextView tvFindCount, @NonNull TextView urlText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.addressBar = addressBar;
    this.chipContainer = chipContainer;
    this.findBar = findBar;
    this.findClose = findClose;
    this.findInput = findInput;
    this.findNext = findNext;
    this.findPrev = findPrev;
    this.fullscreenContainer = fullscreenContainer;
    this.tvFindCount = tvFindCount;
    this.urlText = urlText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // addressBar comes from modeBar, chipContainer from modeChips and urlText from modeUrl, so
      // the three mode-bar views use the mode ids.
      id = R.id.modeBar;
      LinearLayout addressBar = ViewBindings.findChildViewById(rootView, id);
      if (addressBar == null) {
        break missingId;
      }

      id = R.id.modeChips;
      LinearLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.findBar;
      LinearLayout findBar = ViewBindings.findChildViewById(rootView, id);
      if (findBar == null) {
        break missingId;
      }

      // findClose is a TextView bound from btnFindDone and findInput an EditText bound from
      // etFind, so the find bar's field names follow each view's role rather than its id.
      id = R.id.btnFindDone;
      TextView findClose = ViewBindings.findChildViewById(rootView, id);
      if (findClose == null) {
        break missingId;
      }

      id = R.id.etFind;
      EditText findInput = ViewBindings.findChildViewById(rootView, id);
      if (findInput == null) {
        break missingId;
      }

      // findNext and findPrev are ImageViews, so a layout that turns either into a Button or
      // TextView makes this assignment throw ClassCastException.
      id = R.id.btnFindNext;
      ImageView findNext = ViewBindings.findChildViewById(rootView, id);
      if (findNext == null) {
        break missingId;
      }

      id = R.id.btnFindPrev;
      ImageView findPrev = ViewBindings.findChildViewById(rootView, id);
      if (findPrev == null) {
        break missingId;
      }

      id = R.id.fullscreenContainer;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.tvFindCount;
      TextView tvFindCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCount == null) {
        break missingId;
      }

      id = R.id.modeUrl;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      // webView is looked up last, so a missing WebView is reported only after all ten other views
      // were found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebBinding((FrameLayout) rootView, addressBar, chipContainer, findBar,
          findClose, findInput, findNext, findPrev, fullscreenContainer, tvFindCount, urlText,
          webView);
    }
    // id still holds the id of the failed step here, since each step sets it before its lookup and
    // the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
