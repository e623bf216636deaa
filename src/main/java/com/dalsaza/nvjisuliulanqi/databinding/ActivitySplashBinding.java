/*
 * Gives the splash screen typed access to the logo, the glow dot behind it, the brand-name block,
 * the slogan, and the loading block with its fill bar and percentage text. Several fields carry
 * names other than their layout ids, so bind is where the mapping between them lives. Both inflate
 * overloads end in bind, which finds the seven views in a fixed order, builds the binding when all
 * are present and otherwise throws naming the first absent id.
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

/**
 * Holds the views of activity_splash that SplashActivity animates: glow is the sun dot behind the
 * logo, appName the brand-name block, slogan the slogan text, loadingGroup the progress block,
 * percentText its percentage.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout appName;

  @NonNull
  public final View glow;

  @NonNull
  public final LinearLayout loadingGroup;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView percentText;

  /**
   * progressFill is typed as a plain View, so only generic View properties such as width, scale or
   * translation are available on it without a cast.
   */
  @NonNull
  public final View progressFill;

  @NonNull
  public final TextView slogan;

  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout appName,
      @NonNull View glow, @NonNull LinearLayout loadingGroup, @NonNull ImageView logo,
      @NonNull TextView percentText, @NonNull View progressFill, @NonNull TextView slogan) {
    this.rootView = rootView;
    this.appName = appName;
    this.glow = glow;
    this.loadingGroup = loadingGroup;
    this.logo = logo;
    this.percentText = percentText;
    this.progressFill = progressFill;
    this.slogan = slogan;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The field appName is filled from the brandIcon id, and the later steps likewise map sunDot
      // to glow, progressWrap to loadingGroup, tvPercent to percentText and tvSlogan to slogan, so
      // renaming an id in the layout means changing it here too.
      id = R.id.brandIcon;
      LinearLayout appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.sunDot;
      // glow is stored as a plain View, so whatever widget type sunDot has in the layout is
      // accepted.
      View glow = ViewBindings.findChildViewById(rootView, id);
      if (glow == null) {
        break missingId;
      }

      id = R.id.progressWrap;
      LinearLayout loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.progressFill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      // The FrameLayout cast means the layout's top element must be a FrameLayout, or this throws
      // ClassCastException after every child was found.
      return new ActivitySplashBinding((FrameLayout) rootView, appName, glow, loadingGroup, logo,
          percentText, progressFill, slogan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
