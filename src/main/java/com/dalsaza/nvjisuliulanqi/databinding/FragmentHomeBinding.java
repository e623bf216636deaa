/*
 * Gives the home page typed access to its search bar, engine label, quick-site grid, two feed tabs
 * with a live dot, the feed list and an ad container, all under a ScrollView root. Many fields are
 * named differently from their layout ids, so bind holds the mapping from each id to its field.
 * Both inflate overloads end in bind, which looks up the eight children in a fixed order and
 * throws on the first missing one, naming its id.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * Holds the views of fragment_home: search box, engine label, quick-site grid, the hot/news feed
 * tabs with their live dot, the feed list and the ad slot.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns the scrolling container and bind casts to that
   * type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView chipHot;

  @NonNull
  public final TextView chipNews;

  @NonNull
  public final LinearLayout feedContainer;

  /**
   * pulseDot is a plain View, so any widget type under the liveDot id is accepted.
   */
  @NonNull
  public final View pulseDot;

  /**
   * quickSites is the platform android.widget.GridLayout, not the AndroidX one, so the layout must
   * use the same class or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final GridLayout quickSites;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView tvEngine;

  public FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView chipHot, @NonNull TextView chipNews, @NonNull LinearLayout feedContainer,
      @NonNull View pulseDot, @NonNull GridLayout quickSites, @NonNull LinearLayout searchBar,
      @NonNull TextView tvEngine) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.chipHot = chipHot;
    this.chipNews = chipNews;
    this.feedContainer = feedContainer;
    this.pulseDot = pulseDot;
    this.quickSites = quickSites;
    this.searchBar = searchBar;
    this.tvEngine = tvEngine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // chipHot and chipNews are filled from the two feedTab ids, so an id renamed in the layout
      // must be renamed here too.
      id = R.id.feedTabBaidu;
      TextView chipHot = ViewBindings.findChildViewById(rootView, id);
      if (chipHot == null) {
        break missingId;
      }

      id = R.id.feedTab163;
      TextView chipNews = ViewBindings.findChildViewById(rootView, id);
      if (chipNews == null) {
        break missingId;
      }

      id = R.id.feedList;
      LinearLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.liveDot;
      View pulseDot = ViewBindings.findChildViewById(rootView, id);
      if (pulseDot == null) {
        break missingId;
      }

      id = R.id.quickGrid;
      GridLayout quickSites = ViewBindings.findChildViewById(rootView, id);
      if (quickSites == null) {
        break missingId;
      }

      // searchBar is a LinearLayout found under the btnHomeSearch id, so the search entry is a
      // container rather than a Button.
      id = R.id.btnHomeSearch;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvHomeEngine;
      TextView tvEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvEngine == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed, so every field is non-null.
      return new FragmentHomeBinding((ScrollView) rootView, adContainer, chipHot, chipNews,
          feedContainer, pulseDot, quickSites, searchBar, tvEngine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
