/*
 * Base dialog that removes the title and makes the window background transparent, then builds its
 * content lazily. Subclasses supply inflateBinding and bindViews, and attachBinding calls them in
 * that order only the first time. Window features must be requested before setContentView, which
 * this class calls only in attachBinding.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

/**
 * Base of gremorelib's dialogs: the subclass inflates its binding and wires its views when the
 * dialog is attached to its window.
 */
public abstract class DialogBase extends android.app.Dialog {

    public ViewBinding binding;

    public DialogBase(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract ViewBinding inflateBinding();

    /**
     * Runs after setContentView, so the binding's views are already in the dialog when listeners
     * are wired.
     */
    public abstract void bindViews();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachBinding();
    }

    /** Inflates the binding, makes its root the content and wires the views, once. */
    public void attachBinding() {
        // A non-null binding means the views already exist. Reattaching the window therefore
        // neither re-inflates the views nor wires their listeners twice.
        if (binding != null) return;
        binding = inflateBinding();
        setContentView(binding.getRoot());
        bindViews();
    }
}
