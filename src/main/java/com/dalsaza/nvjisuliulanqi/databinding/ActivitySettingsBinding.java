/*
 * Gives the settings screen typed access to its top bar, thirteen RowView rows, a ScrollView and a
 * footer TextView, so the screen never calls findViewById itself. Both inflate overloads route
 * into bind, which looks up the sixteen children in alphabetical order of field name and builds
 * the binding only once every one is found. The first missing id ends the lookup with a
 * NullPointerException that names it, so the later ids are never checked. Adding a row means
 * adding a field, a constructor parameter, an assignment and a lookup step, all in matching order.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.widget.RowView;
import com.dalsaza.nvjisuliulanqi.ui.widget.TopBarView;

/**
 * Holds the views of activity_settings: the top bar, the scrolling list of rows and the footer.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot, which bind casts to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopBarView layoutHeader;

  /**
   * This class only stores the thirteen row views and sets no text, state or listeners on them.
   */
  @NonNull
  public final RowView rowAdBlock;

  @NonNull
  public final RowView rowClearCache;

  @NonNull
  public final RowView rowClearCookies;

  @NonNull
  public final RowView rowClearHistory;

  @NonNull
  public final RowView rowDefaultBrowser;

  @NonNull
  public final RowView rowDownloadPath;

  @NonNull
  public final RowView rowEngine;

  @NonNull
  public final RowView rowFont;

  @NonNull
  public final RowView rowJs;

  @NonNull
  public final RowView rowLock;

  @NonNull
  public final RowView rowNight;

  @NonNull
  public final RowView rowNoImage;

  @NonNull
  public final RowView rowRestore;

  @NonNull
  public final ScrollView scrollSettings;

  @NonNull
  public final TextView tvSettingsFooter;

  /**
   * Every parameter is stored as given with no null check, so a caller building the binding
   * directly must pass views from this layout, and bind is the path that checks them.
   */
  public ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TopBarView layoutHeader, @NonNull RowView rowAdBlock,
      @NonNull RowView rowClearCache, @NonNull RowView rowClearCookies,
      @NonNull RowView rowClearHistory, @NonNull RowView rowDefaultBrowser,
      @NonNull RowView rowDownloadPath, @NonNull RowView rowEngine, @NonNull RowView rowFont,
      @NonNull RowView rowJs, @NonNull RowView rowLock, @NonNull RowView rowNight,
      @NonNull RowView rowNoImage, @NonNull RowView rowRestore,
      @NonNull ScrollView scrollSettings, @NonNull TextView tvSettingsFooter) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.rowAdBlock = rowAdBlock;
    this.rowClearCache = rowClearCache;
    this.rowClearCookies = rowClearCookies;
    this.rowClearHistory = rowClearHistory;
    this.rowDefaultBrowser = rowDefaultBrowser;
    this.rowDownloadPath = rowDownloadPath;
    this.rowEngine = rowEngine;
    this.rowFont = rowFont;
    this.rowJs = rowJs;
    this.rowLock = rowLock;
    this.rowNight = rowNight;
    this.rowNoImage = rowNoImage;
    this.rowRestore = rowRestore;
    this.scrollSettings = scrollSettings;
    this.tvSettingsFooter = tvSettingsFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent, where the root is inflated detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each step writes the id before its lookup so that, after a break, id names the view that
      // was missing.
      id = R.id.layoutHeader;
      TopBarView layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rowAdBlock;
      RowView rowAdBlock = ViewBindings.findChildViewById(rootView, id);
      if (rowAdBlock == null) {
        break missingId;
      }

      id = R.id.rowClearCache;
      RowView rowClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rowClearCache == null) {
        break missingId;
      }

      id = R.id.rowClearCookies;
      RowView rowClearCookies = ViewBindings.findChildViewById(rootView, id);
      if (rowClearCookies == null) {
        break missingId;
      }

      id = R.id.rowClearHistory;
      RowView rowClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (rowClearHistory == null) {
        break missingId;
      }

      id = R.id.rowDefaultBrowser;
      RowView rowDefaultBrowser = ViewBindings.findChildViewById(rootView, id);
      if (rowDefaultBrowser == null) {
        break missingId;
      }

      id = R.id.rowDownloadPath;
      RowView rowDownloadPath = ViewBindings.findChildViewById(rootView, id);
      if (rowDownloadPath == null) {
        break missingId;
      }

      id = R.id.rowEngine;
      RowView rowEngine = ViewBindings.findChildViewById(rootView, id);
      if (rowEngine == null) {
        break missingId;
      }

      id = R.id.rowFont;
      RowView rowFont = ViewBindings.findChildViewById(rootView, id);
      if (rowFont == null) {
        break missingId;
      }

      id = R.id.rowJs;
      RowView rowJs = ViewBindings.findChildViewById(rootView, id);
      if (rowJs == null) {
        break missingId;
      }

      id = R.id.rowLock;
      RowView rowLock = ViewBindings.findChildViewById(rootView, id);
      if (rowLock == null) {
        break missingId;
      }

      id = R.id.rowNight;
      RowView rowNight = ViewBindings.findChildViewById(rootView, id);
      if (rowNight == null) {
        break missingId;
      }

      id = R.id.rowNoImage;
      RowView rowNoImage = ViewBindings.findChildViewById(rootView, id);
      if (rowNoImage == null) {
        break missingId;
      }

      id = R.id.rowRestore;
      RowView rowRestore = ViewBindings.findChildViewById(rootView, id);
      if (rowRestore == null) {
        break missingId;
      }

      // scrollSettings is looked up like any other child, so it must be a descendant of the root
      // and not the root itself.
      id = R.id.scrollSettings;
      ScrollView scrollSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollSettings == null) {
        break missingId;
      }

      // This is the last lookup, so if tvSettingsFooter is missing every earlier view was found
      // and the message names only this footer id.
      id = R.id.tvSettingsFooter;
      TextView tvSettingsFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsFooter == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySettingsBinding((LinearLayout) rootView, layoutHeader, rowAdBlock,
          rowClearCache, rowClearCookies, rowClearHistory, rowDefaultBrowser, rowDownloadPath,
          rowEngine, rowFont, rowJs, rowLock, rowNight, rowNoImage, rowRestore, scrollSettings,
          tvSettingsFooter);
    }
    // getResourceName gives the package:type/entry form of the id, so the exception text names the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
