/*
 * View-binding holder: the constructor stores views already looked up, and getRoot returns the
 * layout root, which DialogBase passes to setContentView.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the buttons of gremorelib's dialog_exit_v3.
 */
public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnExit;

  public ExitDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView btnCancel,
      @NonNull ImageView btnClose, @NonNull TextView btnExit) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
