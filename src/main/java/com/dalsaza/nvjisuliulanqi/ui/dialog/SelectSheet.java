/*
 * Shows a vertical list of choices, one row per SelectOption, and marks the row whose value equals
 * selectedValue. The caller fills title, options, selectedValue and listener before showing the
 * sheet. The rows are built once in populateContent, and each row's click goes to a
 * RowClickListener that is given this sheet and that row's option.
 */
package com.dalsaza.nvjisuliulanqi.ui.dialog;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.RowClickListener;
import com.dalsaza.nvjisuliulanqi.R;

import java.util.ArrayList;

import sheets.OptionSelectListener;
import sheets.SelectOption;

public class SelectSheet extends BaseBottomSheetFragment {

    /**
     * Returned by getTitle; leaving it null or empty hides the header.
     */
    public String title;
    public String selectedValue;
    /**
     * Rows appear in list order; an empty list gives an empty padded list with no rows.
     */
    public final ArrayList<SelectOption> options = new ArrayList<>();
    public OptionSelectListener listener;

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final void populateContent(LayoutInflater inflater, FrameLayout container) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts dp to pixels with rounding; at density 2.5 this gives 10px top and 30px bottom
        // padding.
        int px4 = Math.round(4 * getResources().getDisplayMetrics().density);
        int px12 = Math.round(12 * getResources().getDisplayMetrics().density);
        list.setPadding(0, px4, 0, px12);

        // Only the night bits of uiMode are compared, so other uiMode flags do not affect the
        // dark-mode highlight.
        boolean isDark = (getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
        int mintDeep = ContextCompat.getColor(requireContext(), R.color.nova_mint_deep);

        for (SelectOption opt : options) {
            View item = inflater.inflate(R.layout.item_select_option, list, false);
            TextView tvLabel = item.findViewById(R.id.optLabel);
            TextView tvHint = item.findViewById(R.id.optHint);
            ImageView ivCheck = item.findViewById(R.id.optCheck);

            tvLabel.setText(opt.label);
            if (opt.hint != null && !opt.hint.isEmpty()) {
                tvHint.setText(opt.hint);
                tvHint.setVisibility(View.VISIBLE);
            } else {
                tvHint.setVisibility(View.GONE);
            }

            // A null option value is never selected, and every option whose value equals
            // selectedValue is highlighted, so duplicate values mark more than one row.
            boolean isSelected = opt.value != null && opt.value.equals(selectedValue);
            if (isSelected) {
                tvLabel.setTextColor(mintDeep);
                tvLabel.setTypeface(Typeface.DEFAULT_BOLD);
                ivCheck.setVisibility(View.VISIBLE);
                // A new drawable is made per selected row so that rows do not share drawable
                // state.
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(Math.round(16 * getResources().getDisplayMetrics().density));
                // Translucent mint highlight, stronger in dark mode.
                bg.setColor(isDark ? 0x337AD0C0 : 0x267AD0C0);
                item.findViewById(R.id.optRoot).setBackground(bg);
            }

            // Each row gets its own listener that holds this sheet and the row's option.
            item.setOnClickListener(new RowClickListener(7, this, opt));

            list.addView(item);
        }

        container.addView(list,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
