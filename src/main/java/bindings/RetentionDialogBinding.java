/*
 * View-binding holder for the retention dialog. The constructor stores views already looked up,
 * and getRoot hands the root to setContentView.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of gremorelib's dialog_retention_v3 that PolicyDialog uses.
 */
public final class RetentionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView tvContent;

  public RetentionDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView btnAgree,
      @NonNull TextView btnExit, @NonNull TextView tvContent) {
    this.root = root;
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
