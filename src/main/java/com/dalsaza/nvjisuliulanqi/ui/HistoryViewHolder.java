/*
 * Holds an inflated history-row binding so HistoryAdapter can set its title, URL, time and click
 * targets without looking views up on each bind.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaza.nvjisuliulanqi.databinding.ItemHistoryBinding;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final ItemHistoryBinding binding;

    public HistoryViewHolder(ItemHistoryBinding itemHistoryBinding) {
        super(itemHistoryBinding.rootView);
        this.binding = itemHistoryBinding;
    }
}
