/*
 * RecyclerView adapter that shows the bookmarks held in the owning BookmarksActivity's list,
 * reading that list directly instead of keeping a copy. Each row shows a title and URL and gets
 * two BookmarkItemClickListener instances, one to open the entry and one to remove it.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;
import com.dalsaza.nvjisuliulanqi.databinding.ItemBookmarkBinding;

public final class BookmarksAdapter extends RecyclerView.Adapter {
    public final BookmarksActivity activity;
    public BookmarksAdapter(BookmarksActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the activity's list, so list changes appear only after the
        // adapter is notified.
        return this.activity.bookmarks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookmarkViewHolder vh = (BookmarkViewHolder) holder;
        // The cast holds because onCreateViewHolder only creates BookmarkViewHolder instances.
        BookmarkEntity entry = (BookmarkEntity) this.activity.bookmarks.get(position);

        String title = entry.title;
        vh.binding.titleText.setText(title);

        String url = entry.url;
        ItemBookmarkBinding binding = vh.binding;
        binding.urlText.setText(url);

        View openButton = binding.openButton;
        
        // Listeners are rebuilt on every bind, so a recycled row always acts on the entry it now
        // shows and not on the one it held before.
        BookmarkItemClickListener openListener = new BookmarkItemClickListener(this, entry, 0);
        openButton.setOnClickListener(openListener);

        View removeButton = binding.removeButton;
        BookmarkItemClickListener removeListener = new BookmarkItemClickListener(this, entry, 1);
        removeButton.setOnClickListener(removeListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout params resolve.
        boolean attachToRoot = false;
        ItemBookmarkBinding binding = ItemBookmarkBinding.inflate(inflater, parent, attachToRoot);
        BookmarkViewHolder vh = new BookmarkViewHolder(binding);
        return vh;
    }
}
