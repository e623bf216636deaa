/*
 * Supplies the shared frame for the app's bottom sheets: a fixed theme, a root layout with an
 * optional title row, and a content slot that subclasses fill. onCreateView inflates the frame,
 * shows or hides the title from getTitle(), then hands the content container to populateContent().
 * onStart, which runs after the view exists, gives the sheet its rounded background, opens it
 * fully expanded and passes the content container to SheetWindowHelper.
 */
package com.dalsaza.nvjisuliulanqi.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalsaza.nvjisuliulanqi.R;

import viewutil.SheetWindowHelper;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView and null until then, which is why onStart checks it before use.
     */
    public FrameLayout contentContainer;

    /**
     * Called once from onCreateView after the title is set up; implementations must add their own
     * views to the container, because nothing else is placed there.
     */
    public abstract void populateContent(LayoutInflater inflater, FrameLayout container);

    /**
     * A null or empty result hides the title row, so subclasses without a title need not override
     * this.
     */
    public String getTitle() { return null; }

    @Override
    public final int getTheme() {
        return R.style.Theme_Nova_BottomSheet;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment attaches the returned view itself.
        View root = inflater.inflate(R.layout.sheet_base, container, false);
        contentContainer = root.findViewById(R.id.sheetContent);

        TextView tvTitle = root.findViewById(R.id.tvSheetTitle);
        String title = getTitle();
        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // Runs last, so subclasses see a container that is already found and a title that is
        // already decided.
        populateContent(inflater, contentContainer);
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Only a BottomSheetDialog has the design_bottom_sheet view; any other dialog skips the
        // styling but still reaches the content step below.
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            View bottomSheet = ((BottomSheetDialog) dialog).findViewById(
                    com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(R.drawable.bg_sheet_top);
                // Open fully expanded and skip the collapsed state when dragging down.
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        }

        // Guards the case where onCreateView did not run or did not return a view.
        if (contentContainer != null) {
            SheetWindowHelper.apply(contentContainer);
        }
    }
}
