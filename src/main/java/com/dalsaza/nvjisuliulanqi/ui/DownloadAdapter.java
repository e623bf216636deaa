/*
 * Binds rows of the downloads list from the activity's filteredDownloads list. The adapter reads
 * that list directly both for the item count and for each bound position, so the activity must
 * notify the adapter whenever it replaces or changes the list. Each row shows the item's name and
 * a subtitle with its size and date. Its icon and tint are picked from the item's category string,
 * and a null or unknown category falls back to the document icon and colour. Clicks on the row
 * body and on the menu button go to DownloadItemClickListener with action codes 0 and 1.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;
import com.dalsaza.nvjisuliulanqi.databinding.ItemDownloadBinding;

import java.util.Date;

import util.FormatUtils;

public final class DownloadAdapter extends RecyclerView.Adapter<DownloadViewHolder> {
    public final DownloadsActivity activity;

    public DownloadAdapter(DownloadsActivity downloadsActivity) {
        this.activity = downloadsActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final DownloadViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflated row is not attached to the parent here, because RecyclerView attaches each
        // holder's view itself when it lays the row out.
        return new DownloadViewHolder(ItemDownloadBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(DownloadViewHolder viewHolder, int i) {
        DownloadEntity item = this.activity.filteredDownloads.get(i);
        ItemDownloadBinding binding = viewHolder.binding;
        binding.tvName.setText(item.name);
        // The size and the downloadedAt timestamp are formatted and put into the dl_item_sub
        // template; Date treats downloadedAt as epoch milliseconds.
        binding.tvSub.setText(this.activity.getString(R.string.dl_item_sub, new Object[]{FormatUtils.formatSize(item.size), FormatUtils.dateFormat.format(new Date(item.downloadedAt))}));
        String cat = item.cat;
        int iconRes;
        // Null is checked before the switch because switching on a null String throws
        // NullPointerException.
        if (cat == null) {
            iconRes = R.drawable.ic_doc;
        } else {
            switch (cat) {
                case "\u56fe\u7247":
                    iconRes = R.drawable.ic_image;
                    break;
                case "\u89c6\u9891":
                    iconRes = R.drawable.ic_video;
                    break;
                case "\u97f3\u9891":
                    iconRes = R.drawable.ic_audio;
                    break;
                case "\u538b\u7f29\u5305":
                    iconRes = R.drawable.ic_zip;
                    break;
                case "\u5b89\u88c5\u5305":
                    iconRes = R.drawable.ic_apk;
                    break;
                default:
                    iconRes = R.drawable.ic_doc;
                    break;
            }
        }
        binding.ivIcon.setImageResource(iconRes);
        int colorRes;
        // This switch tests the same five category strings as the icon switch above. A category
        // added to one switch must be added to the other, or the icon and its tint will disagree.
        if (cat == null) {
            colorRes = R.color.cat_doc;
        } else {
            switch (cat) {
                case "\u56fe\u7247":
                    colorRes = R.color.cat_image;
                    break;
                case "\u89c6\u9891":
                    colorRes = R.color.cat_video;
                    break;
                case "\u97f3\u9891":
                    colorRes = R.color.cat_audio;
                    break;
                case "\u538b\u7f29\u5305":
                    colorRes = R.color.cat_zip;
                    break;
                case "\u5b89\u88c5\u5305":
                    colorRes = R.color.cat_apk;
                    break;
                default:
                    colorRes = R.color.cat_doc;
                    break;
            }
        }
        // The category colour tints the background behind the icon, not the icon drawable itself.
        binding.iconBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this.activity, colorRes)));
        // Only the three categories that map to the image, video and audio icons get an action
        // label. Calling equals on the literal stays null-safe when cat is null.
        boolean isPreviewable = "\u56fe\u7247".equals(item.cat) || "\u89c6\u9891".equals(item.cat) || "\u97f3\u9891".equals(item.cat);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden label takes no layout space.
        binding.tvAction.setVisibility(isPreviewable ? 0 : 8);
        if (isPreviewable) {
            // Audio and video get the play label and images get the view label; this is only
            // reached for those three categories.
            binding.tvAction.setText("\u97f3\u9891".equals(item.cat) || "\u89c6\u9891".equals(item.cat) ? R.string.dl_action_play : R.string.dl_action_view);
        }
        // Listeners are set again on every bind, because a recycled holder would otherwise keep
        // the listener holding the previous item.
        binding.itemContent.setOnClickListener(new DownloadItemClickListener(this, item, 0));
        binding.btnMenu.setOnClickListener(new DownloadItemClickListener(this, item, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.activity.filteredDownloads.size();
    }
}
