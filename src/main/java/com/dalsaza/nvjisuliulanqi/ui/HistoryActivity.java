/*
 * Shows browsing history grouped under date headers. onCreate sets up the header, the adapter and
 * the empty view. Each onResume calls loadHistory, which reads and sorts all records and builds
 * listItems by interleaving header strings with HistoryEntity rows. It then toggles the empty
 * view, shows the record count, and sets a right-side clear action whose boolean flag is true only
 * when records exist.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityHistoryBinding;
import com.dalsaza.nvjisuliulanqi.ui.widget.EmptyView;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import app.download.ActionHandler;
import util.FormatUtils;
import util.SheetWindowHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class HistoryActivity extends BaseActivity {
    public ActivityHistoryBinding binding;
    public HistoryAdapter adapter;
    /**
     * Mixes String date headers and HistoryEntity rows in display order.
     */
    public final ArrayList<Object> listItems = new ArrayList<>();
    /**
     * Counts history records only, not headers. It drives the empty state and the subtitle count.
     */
    public int itemCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SheetWindowHelper.setLightStatusBar(this, !AppHelpers.isNightMode(this));
        SheetWindowHelper.applyHeaderInset(this, R.id.layoutHeader);

        binding.layoutHeader.setTitle(R.string.history_title);
        binding.layoutHeader.setOnBackClickListener(new HistoryClickListener(this, 0));
        adapter = new HistoryAdapter(this);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistory.setAdapter(adapter);
        EmptyView emptyView = binding.emptyHistory;
        emptyView.iconView.setImageResource(R.drawable.ic_history);
        emptyView.titleView.setText(R.string.history_empty);
        emptyView.hintView.setText(R.string.history_empty_hint);
        emptyView.hintView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadHistory();
        OutNativeProcessor.showNativeAd(this, binding.adContainer, "history");
    }

    public final void loadHistory() {
        ArrayList<HistoryEntity> list = new ArrayList<>(((NovaDatabase) ActionHandler.getInstance().target).historyDao().getAll());
        Collections.sort(list, new androidx.media3.datasource.cache.ListOrder(6));
        itemCount = list.size();

        listItems.clear();
        String lastDate = null;
        for (HistoryEntity item : list) {
            String dateStr = getDateHeader(item.visitedAt);
            // A header is added whenever an item's date text differs from the previous item's. For
            // example, two items from today followed by one from yesterday give [今天, a, b, 昨天, c].
            if (!dateStr.equals(lastDate)) {
                listItems.add(dateStr);
                lastDate = dateStr;
            }
            listItems.add(item);
        }
        adapter.notifyDataSetChanged();

        boolean empty = itemCount == 0;
        binding.rvHistory.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyHistory.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.layoutHeader.setSubtitle(getString(R.string.history_count_sub, itemCount));
        binding.layoutHeader.setRightAction(R.string.history_clear, R.color.nova_peach, !empty, new HistoryClickListener(this, 1));
    }

    /**
     * Compares year and day-of-year in the default calendar and time zone. A time on the current
     * day gives 今天, and one on the day before gives 昨天. Because yesterday is found by subtracting
     * a day, this also works across a year boundary, such as 31 Dec seen on 1 Jan. Any other time
     * is formatted with FormatUtils.dateFormat.
     */
    private String getDateHeader(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return "今天";
        }
        if (cal.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }
        return FormatUtils.dateFormat.format(new Date(time));
    }
}
