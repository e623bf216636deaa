/*
 * Lists saved bookmarks in a RecyclerView, with an empty-state view shown when there are none.
 * onCreate wires the header, adapter and empty view once. Each onResume calls reloadBookmarks,
 * which re-reads every record from the bookmark DAO into the bookmarks list and notifies the
 * adapter. It then sets the list and empty-view visibility, the subtitle count and the header
 * clear action, and after that the ad container is filled.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityBookmarksBinding;
import com.dalsaza.nvjisuliulanqi.ui.widget.EmptyView;
import com.dalsaza.nvjisuliulanqi.ui.widget.TopBarView;
import util.SheetWindowHelper;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import app.download.ActionHandler;
import app.dialogs.BookmarkDao;

import java.util.ArrayList;
import java.util.List;

public class BookmarksActivity extends BaseActivity {
    public ActivityBookmarksBinding binding;
    /**
     * Refilled in place by reloadBookmarks and never reassigned, so any reference to this list
     * stays current.
     */
    public final ArrayList bookmarks = new ArrayList<>();
    public BookmarksAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookmarksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SheetWindowHelper.applyStatusBarStyle(this, !AppHelpers.isNightMode(this));
        SheetWindowHelper.applyHeaderInsets(this, R.id.layoutHeader);

        TopBarView header = binding.layoutHeader;
        header.setTitle(R.string.bookmarks_title);
        header.setOnBackClickListener(new BookmarksClickListener(this, 0));

        adapter = new BookmarksAdapter(this);
        binding.rvBookmarks.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBookmarks.setAdapter(adapter);

        EmptyView emptyView = binding.emptyBookmarks;
        emptyView.iconView.setImageResource(R.drawable.ic_star);
        emptyView.titleView.setText(R.string.bookmarks_empty);
        TextView hintView = emptyView.hintView;
        hintView.setText(R.string.bookmarks_empty_hint);
        hintView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume picks up bookmarks that were added or removed on other screens
        // while this one was in the background.
        reloadBookmarks();
        // Show the bookmarks page native ad.
        OutNativeProcessor.showNativeAd(BookmarksActivity.this, binding.adContainer, "bookmarks");
    }

    public final void reloadBookmarks() {
        bookmarks.clear();
        // The database is the target field of the ActionHandler singleton, cast to NovaDatabase.
        // getAll runs on the calling thread, and its result is used right away.
        NovaDatabase database = (NovaDatabase) ActionHandler.getInstance().target;
        BookmarkDao bookmarkDao = database.bookmarkDao();
        List records = bookmarkDao.getAll();
        bookmarks.addAll(records);
        adapter.notifyDataSetChanged();

        // With zero records the list is hidden and the empty view is shown; with any records it is
        // the other way round.
        boolean isEmpty = bookmarks.isEmpty();
        binding.rvBookmarks.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.emptyBookmarks.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        binding.layoutHeader.setSubtitle(getString(R.string.bookmarks_count_sub, bookmarks.size()));
        // The clear action is passed !isEmpty, so its state follows whether any bookmark exists.
        // Its listener uses code 1, next to the back button's 0.
        binding.layoutHeader.setRightAction(R.string.bookmarks_clear,
                R.color.nova_peach, !isEmpty, new BookmarksClickListener(this, 1));
    }
}
