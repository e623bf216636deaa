/*
 * View-binding holder for the policy dialog. The constructor stores views already looked up, and
 * getRoot hands the root to setContentView.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of gremorelib's dialog_policy_v3 that PolicyDialog uses.
 */
public final class PolicyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * The agree control is a LinearLayout rather than a TextView, so a click listener set on it
   * covers the whole row.
   */
  @NonNull
  public final LinearLayout btnAgree;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public PolicyDialogBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout btnAgree, @NonNull TextView btnCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.adContainer = adContainer;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
