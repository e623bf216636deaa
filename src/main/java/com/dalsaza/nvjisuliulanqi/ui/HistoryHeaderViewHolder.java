/*
 * Holds the binding for a header row in the history list, so the adapter can set its views without
 * looking them up again; the binding's root view is passed to the base ViewHolder.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaza.nvjisuliulanqi.databinding.ItemHistoryHeaderBinding;

public final class HistoryHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemHistoryHeaderBinding binding;

    public HistoryHeaderViewHolder(ItemHistoryHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
