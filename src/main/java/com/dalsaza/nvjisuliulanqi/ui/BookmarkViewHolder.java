/*
 * ViewHolder for a bookmark row that keeps the inflated ItemBookmarkBinding, so the adapter can
 * reach the row's views directly.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaza.nvjisuliulanqi.databinding.ItemBookmarkBinding;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public final ItemBookmarkBinding binding;

    public BookmarkViewHolder(ItemBookmarkBinding binding) {
        super(binding.rootView); // Pass the root view to the parent constructor
        this.binding = binding;
    }
}
