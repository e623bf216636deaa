/*
 * Shows a HistoryActivity's history in a RecyclerView, reading straight from the activity's
 * listItems, which mixes date header strings with HistoryEntity rows. The view type comes from the
 * item's class, onCreateViewHolder inflates a header or row binding for that type, and
 * onBindViewHolder fills it. Rows get two click listeners that carry the entity and an action code
 * back through the adapter. Because the activity owns the list, changes to it must happen on the
 * UI thread and be followed by a RecyclerView notify call, or the counts fall out of step.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;
import com.dalsaza.nvjisuliulanqi.databinding.ItemHistoryBinding;
import com.dalsaza.nvjisuliulanqi.databinding.ItemHistoryHeaderBinding;

import java.util.Date;

import util.FormatUtils;

public final class HistoryAdapter extends RecyclerView.Adapter {
    public final HistoryActivity activity;

    public HistoryAdapter(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final int getItemCount() {
        return this.activity.listItems.size();
    }

    // Date headers are stored as strings, history rows as entities.
    @Override
    public final int getItemViewType(int position) {
        // Type 0 is a header (String) and type 1 is any other item. These numbers must match the
        // check in onCreateViewHolder.
        return !(this.activity.listItems.get(position) instanceof String) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.activity.listItems.get(position);
        // The holder's class picks the branch, so casting item to String relies on getItemViewType
        // having returned 0 for this position.
        if (holder instanceof HistoryHeaderViewHolder) {
            ((HistoryHeaderViewHolder) holder).binding.tvHeader.setText((String) item);
        } else {
            HistoryEntity history = (HistoryEntity) item;
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
            viewHolder.binding.tvTitle.setText(history.title);
            viewHolder.binding.tvUrl.setText(history.url);
            // visitedAt is read as epoch milliseconds when it is wrapped in a Date.
            viewHolder.binding.tvTime.setText(FormatUtils.timeFormat.format(new Date(history.visitedAt)));

            // A tap on the whole row uses action 0 and the trailing button uses action 1. New
            // listeners are built on every bind so a recycled holder never keeps the previous
            // entity.
            HistoryItemClickListener clickListener = new HistoryItemClickListener(this, history, 0);
            viewHolder.binding.layoutItem.setOnClickListener(clickListener);

            HistoryItemClickListener openClickListener = new HistoryItemClickListener(this, history, 1);
            viewHolder.binding.btnAction.setOnClickListener(openClickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every type other than 0 gets a history row, so a new view type would need its own branch
        // here.
        if (viewType == 0) {
            return new HistoryHeaderViewHolder(ItemHistoryHeaderBinding.inflate(inflater, parent, false));
        }
        return new HistoryViewHolder(ItemHistoryBinding.inflate(inflater, parent, false));
    }
}
