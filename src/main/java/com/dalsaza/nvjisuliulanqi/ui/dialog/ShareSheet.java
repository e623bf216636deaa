/*
 * Lays out four fixed share targets as colored tiles in a four-column grid. Each target carries a
 * key string, a label, an icon and a color resource. populateContent builds one tile per target,
 * gives it a rounded background in the target's color with a white icon, and routes its click to a
 * RowClickListener holding this sheet and the target.
 */
package com.dalsaza.nvjisuliulanqi.ui.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.RowClickListener;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.databinding.ItemToolActionBinding;
import com.dalsaza.nvjisuliulanqi.ui.MainActivityRef;

import sheets.ShareTarget;

public class ShareSheet extends BaseBottomSheetFragment {

    public MainActivityRef actionHandler;

    @Override
    public final String getTitle() {
        return getString(R.string.share_to);
    }

    @Override
    public final void populateContent(LayoutInflater inflater, FrameLayout container) {
        GridLayout grid = new GridLayout(requireContext());
        // With four targets and four columns, the tiles fill exactly one row.
        grid.setColumnCount(4);
        grid.setPadding(dpToPx(20), dpToPx(6), dpToPx(20), dpToPx(16));

        // Tiles appear in array order; the first argument is a string key kept with each target.
        ShareTarget[] targets = {
                new ShareTarget("link", R.string.share_link, R.drawable.ic_link, R.color.share_link),
                new ShareTarget("qr", R.string.share_qr, R.drawable.ic_qr, R.color.share_qr),
                new ShareTarget("system", R.string.share_system, R.drawable.ic_share_nodes, R.color.share_system),
                new ShareTarget("newtab", R.string.share_newtab, R.drawable.ic_tab_plus, R.color.share_tab)
        };

        for (ShareTarget target : targets) {
            ItemToolActionBinding binding = ItemToolActionBinding.inflate(inflater, grid, false);

            binding.icon.setImageResource(target.iconRes);
            binding.label.setText(target.labelRes);

            // A separate drawable is made per tile so that each one can carry its own color.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dpToPx(16));
            bg.setColor(ContextCompat.getColor(requireContext(), target.colorRes));
            binding.background.setBackground(bg);

            // The icon is tinted white to stand out on every colored tile background.
            binding.icon.setImageTintList(ColorStateList.valueOf(Color.WHITE));

            // Each tile's listener holds this sheet and the tile's target.
            binding.getRoot().setOnClickListener(new RowClickListener(8, this, target));

            grid.addView(binding.getRoot());
        }

        container.addView(grid,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Rounds dp times screen density, so at density 3, 16dp becomes 48px; the same rule is
     * repeated in ToolboxSheet.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
