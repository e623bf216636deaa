/*
 * Shows the browser toolbox as a four-column grid of twelve fixed tool tiles. Three tiles
 * (incognito, desktop mode, night mode) reflect on/off flags that the caller sets before showing
 * the sheet. Those flags are read only in populateContent, so an open sheet does not repaint when
 * they change. Each tile's click goes to a RowClickListener holding this sheet and the tile's
 * ToolItem.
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

import java.util.ArrayList;

import sheets.ToolItem;

public class ToolboxSheet extends BaseBottomSheetFragment {

    /**
     * These three flags are read only when the grid is built; set them before the sheet is shown.
     */
    public boolean incognitoEnabled;
    public boolean pcModeEnabled;
    public boolean nightModeEnabled;
    public MainActivityRef actionHandler;

    @Override
    public final String getTitle() {
        return getString(R.string.toolbox);
    }

    @Override
    public final void populateContent(LayoutInflater inflater, FrameLayout container) {
        GridLayout grid = new GridLayout(requireContext());
        // Twelve items in four columns make three full rows.
        grid.setColumnCount(4);
        grid.setPadding(dpToPx(16), dpToPx(6), dpToPx(16), dpToPx(14));

        // These colors are resolved once here and reused for every tile.
        int activeBg = ContextCompat.getColor(requireContext(), R.color.nova_mint);
        int inactiveBg = ContextCompat.getColor(requireContext(), R.color.icon_block_normal);
        int inactiveIcon = ContextCompat.getColor(requireContext(), R.color.text_primary);

        // List order is grid order, filled row by row; the string in each item is its key, while
        // the last argument is its on/off state.
        ArrayList<ToolItem> items = new ArrayList<>();
        items.add(new ToolItem(R.string.tool_bookmark, R.drawable.ic_star, "bookmark", false));
        items.add(new ToolItem(R.string.tool_bookmarks, R.drawable.ic_star_filled, "bookmarks", false));
        items.add(new ToolItem(R.string.tool_history, R.drawable.ic_history, "history", false));
        items.add(new ToolItem(R.string.tool_downloads, R.drawable.ic_folder_mini, "downloads", false));
        // Only this item and the pc and night items take a caller flag; every other item is always
        // built as off.
        items.add(new ToolItem(R.string.tool_incognito, R.drawable.ic_incognito, "incognito", incognitoEnabled));
        items.add(new ToolItem(R.string.tool_screenshot, R.drawable.ic_camera, "screenshot", false));
        items.add(new ToolItem(R.string.tool_pc, R.drawable.ic_monitor, "pc", pcModeEnabled));
        items.add(new ToolItem(R.string.tool_find, R.drawable.ic_find, "find", false));
        items.add(new ToolItem(R.string.tool_night, R.drawable.ic_moon, "night", nightModeEnabled));
        items.add(new ToolItem(R.string.tool_refresh, R.drawable.ic_refresh, "refresh", false));
        // This item shows the about label with the user icon, but its key is "mine".
        items.add(new ToolItem(R.string.tool_about, R.drawable.ic_user, "mine", false));
        items.add(new ToolItem(R.string.tool_settings, R.drawable.ic_gear, "settings", false));

        for (ToolItem item : items) {
            ItemToolActionBinding binding = ItemToolActionBinding.inflate(inflater, grid, false);

            binding.icon.setImageResource(item.iconRes);
            binding.label.setText(item.labelRes);

            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dpToPx(16));
            // An enabled tile gets the mint background and a white icon, while a disabled tile
            // gets the neutral background and a text_primary icon tint.
            bg.setColor(item.enabled ? activeBg : inactiveBg);
            binding.background.setBackground(bg);

            binding.icon.setImageTintList(ColorStateList.valueOf(item.enabled ? Color.WHITE : inactiveIcon));

            // Each tile's listener holds this sheet and its ToolItem, which carries the key and
            // the state.
            binding.getRoot().setOnClickListener(new RowClickListener(9, this, item));

            grid.addView(binding.getRoot());
        }

        container.addView(grid,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to pixels by rounding dp times density, so 16dp at density 2 is 32px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
