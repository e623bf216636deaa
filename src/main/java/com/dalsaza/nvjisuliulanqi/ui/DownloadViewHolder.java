/*
 * ViewHolder for a download row that keeps the inflated ItemDownloadBinding, so the adapter can
 * reach the row's views directly.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaza.nvjisuliulanqi.databinding.ItemDownloadBinding;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final ItemDownloadBinding binding;

    public DownloadViewHolder(ItemDownloadBinding binding) {
        super(binding.rootView); // Pass the root view to the parent constructor
        this.binding = binding;
    }
}
