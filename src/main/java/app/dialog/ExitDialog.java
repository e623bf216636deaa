/*
 * Builds the exit-confirmation dialog's view binding and wires its three buttons. inflateBinding
 * inflates dialog_exit_v3, checks that six child views exist, and returns an ExitDialogBinding.
 * bindViews then reads that binding and gives each button an ExitDialogClickListener carrying the
 * action code that the listener switches on.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dialog.DialogBase;
import bindings.ExitDialogBinding;

import com.brivatec.gremorelib.R;

public final class ExitDialog extends DialogBase {

    /**
     * Activity that the exit action finishes and that the cancel action passes to the interstitial
     * call; it is kept apart from the context handed to the superclass.
     */
    public final Activity activity;

    public ExitDialog(Activity context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final ViewBinding inflateBinding() {

        View view = this.getLayoutInflater().inflate(R.layout.dialog_exit_v3, null, false);
        // i always holds the ID last looked up, so a failed check reports that view; e.g. if
        // btn_close is absent the nested ifs stop there with i equal to R.id.btn_close.
        int i = R.id.ad_container;
        FrameLayout adContainer = ViewBindings.findChildViewById(view, i);
        if (adContainer != null) {
            i = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(view, i);
            if (btnCancel != null) {
                i = R.id.btn_close;
                ImageView btnClose = ViewBindings.findChildViewById(view, i);
                if (btnClose != null) {
                    i = R.id.btn_exit;
                    TextView btnExit = ViewBindings.findChildViewById(view, i);
                    if (btnExit != null) {
                        i = R.id.iv_top;
                        ImageView ivTop = ViewBindings.findChildViewById(view, i);
                        if (ivTop != null) {
                            i = R.id.tv_content;
                            TextView tvContent = ViewBindings.findChildViewById(view, i);
                            if (tvContent != null) {
                                return new ExitDialogBinding((ConstraintLayout) view, btnCancel, btnClose, btnExit);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void bindViews() {
        // The cast relies on this.binding being the object inflateBinding returned, which in this
        // class is always an ExitDialogBinding.
        ExitDialogBinding binding = (ExitDialogBinding) this.binding;
        // Codes 0, 1 and 2 mean close, exit and cancel in ExitDialogClickListener.onClick; any
        // code other than 0 or 1 takes the cancel path.
        binding.btnClose.setOnClickListener(new ExitDialogClickListener(this, 0));
        binding.btnExit.setOnClickListener(new ExitDialogClickListener(this, 1));
        binding.btnCancel.setOnClickListener(new ExitDialogClickListener(this, 2));
    }
}
