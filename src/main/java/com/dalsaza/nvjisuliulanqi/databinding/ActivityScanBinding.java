/*
 * Wraps the camera scan layout, giving the scan screen its preview surface, back and torch buttons
 * and bottom album bar as typed fields. The inflate overloads create the root detached, attach it
 * only on request, and always hand it to bind. bind looks up btnBack, btnTorch, previewView and
 * scanBottomBar in that order and stops at the first one that is missing, so a binding returned by
 * bind always has all four.
 */
package com.dalsaza.nvjisuliulanqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * Holds the views of activity_scan: the camera preview, back, torch and the album bar.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnTorch;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout scanBottomBar;

  /**
   * Takes views that were already found, so calling this directly skips the id checks in bind and
   * the caller must pass views from this layout.
   */
  public ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnTorch, @NonNull PreviewView previewView,
      @NonNull LinearLayout scanBottomBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTorch = btnTorch;
    this.previewView = previewView;
    this.scanBottomBar = scanBottomBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTorch;
      ImageView btnTorch = ViewBindings.findChildViewById(rootView, id);
      if (btnTorch == null) {
        break missingId;
      }

      id = R.id.previewView;
      // PreviewView is the CameraX view, and finding it here only checks that the layout holds one
      // without starting any camera.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanBottomBar;
      LinearLayout scanBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (scanBottomBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout or this
      // throws ClassCastException.
      return new ActivityScanBinding((FrameLayout) rootView, btnBack, btnTorch, previewView,
          scanBottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
