/*
 * Shows the user's download records as a list filtered by category chips. onCreate builds one chip
 * per category with 全部 first, sets up the adapter and empty view, and creates the completion
 * observer. onResume registers that observer and reloads; onPause unregisters it. loadDownloads
 * reads every record from the database, deletes those whose local file exists but is empty, sorts
 * the rest and hands them to applyFilter. applyFilter fills filteredDownloads for the adapter and
 * restyles the chips. A finished system download calls onDownloadComplete, which reloads the same
 * way.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityDownloadsBinding;
import com.dalsaza.nvjisuliulanqi.ui.widget.EmptyView;
import com.dalsaza.nvjisuliulanqi.web.DownloadObserver;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import callback.DownloadCompleteListener;
import app.download.ActionHandler;
import repo.DefaultData;
import repo.SettingsManager;
import util.SheetWindowHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class DownloadsActivity extends BaseActivity implements DownloadCompleteListener {
    public ActivityDownloadsBinding binding;
    public DownloadObserver downloadObserver;
    public DownloadAdapter adapter;

    /**
     * The current filter. 全部 is the match-everything value tested in applyFilter, and it is also
     * the first chip's category, so selecting that chip shows every record.
     */
    public String selectedCategory = "全部";
    /**
     * Every record kept by the last load, already sorted; filteredDownloads is the subset of it
     * that the adapter shows.
     */
    public final ArrayList<DownloadEntity> allDownloads = new ArrayList<>();
    public final ArrayList<DownloadEntity> filteredDownloads = new ArrayList<>();
    /**
     * chipViews and chipCategories are parallel lists: index i in one belongs to index i in the
     * other, and applyFilter walks them together.
     */
    public final ArrayList<TextView> chipViews = new ArrayList<>();
    public final ArrayList<String> chipCategories = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SheetWindowHelper.setLightStatusBar(this, !AppHelpers.isNightMode(this));
        SheetWindowHelper.applyHeaderInset(this, R.id.layoutHeader);

        binding.layoutHeader.setTitle(R.string.downloads_title);
        binding.layoutHeader.setOnBackClickListener(new com.google.android.material.datepicker.CloseClickListener(this, 2));

        // 构建分类Chip
        binding.catChips.removeAllViews();
        // Both lists are cleared along with the views so their indices stay aligned with the chips
        // added below.
        chipViews.clear();
        chipCategories.clear();
        ArrayList<String> catList = new ArrayList<>();
        catList.add("全部");
        catList.addAll(DefaultData.categories);

        for (String cat : catList) {
            TextView chip = new TextView(this);
            chip.setGravity(Gravity.CENTER_VERTICAL);
            chip.setMinHeight(dpToPx(36));
            chip.setPadding(dpToPx(14), 0, dpToPx(14), 0);
            chip.setTextSize(13);
            chip.setSingleLine(true);
            // Each chip's listener is built with that chip's own category string.
            chip.setOnClickListener(new com.google.android.material.snackbar.RowClickListener(3, this, cat));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMarginEnd(dpToPx(8));
            binding.catChips.addView(chip, lp);
            chipViews.add(chip);
            chipCategories.add(cat);
        }

        adapter = new DownloadAdapter(this);
        binding.rvDownloads.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDownloads.setAdapter(adapter);

        EmptyView emptyView = binding.emptyDownloads;
        emptyView.iconView.setImageResource(R.drawable.ic_download);
        emptyView.titleView.setText(R.string.downloads_empty);
        emptyView.hintView.setText(R.string.downloads_empty_hint);
        emptyView.hintView.setVisibility(View.VISIBLE);
        // The activity is passed twice, as the context and as the DownloadCompleteListener. The
        // observer is only created here; onResume registers it.
        downloadObserver = new DownloadObserver(this, this);
    }

    /**
     * Multiplies by screen density and rounds to the nearest pixel; for example, 36dp at density
     * 2.75 gives 99px.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onPause() {
        // registeredContext records whether the receiver is live. Clearing it after unregistering
        // lets the next onResume register it again.
        Context registered = downloadObserver.registeredContext;
        if (registered != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught here.
            try {
                registered.unregisterReceiver(downloadObserver);
            } catch (IllegalArgumentException ignored) {
                // 接收器未注册时忽略
            }
            downloadObserver.registeredContext = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers only when no context is recorded, so repeated resumes never register the
        // receiver twice. RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
        if (downloadObserver.registeredContext == null) {
            ContextCompat.registerReceiver(this, downloadObserver,
                    new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), ContextCompat.RECEIVER_NOT_EXPORTED);
            downloadObserver.registeredContext = this;
        }
        // Reloading on every resume picks up records that changed while the screen was away.
        loadDownloads();
        OutNativeProcessor.showNativeAd(this, binding.adContainer, "downloads");
    }

    public final void loadDownloads() {
        allDownloads.clear();

        // Reads all records through the ActionHandler's database on each call. allDownloads was
        // cleared above, so nothing carries over from an earlier load.
        ArrayList<DownloadEntity> list = new ArrayList<>(((NovaDatabase) ActionHandler.getInstance().target).downloadDao().getAll());
        // 过滤0KB文件并删除数据库记录
        for (DownloadEntity d : list) {
            if (isZeroLengthFile(d)) {
                ActionHandler.getInstance().deleteDownload(d);
            } else {
                allDownloads.add(d);
            }
        }
        // Sorting happens before filtering, so filteredDownloads keeps this order.
        Collections.sort(allDownloads, new androidx.media3.datasource.cache.ListOrder(5));
        applyFilter();

        // 更新下载路径显示
        Settings settings = SettingsManager.getInstance().getSettings(this);
        // A null setting and an empty setting both become an empty path, and the subtitle then
        // gets an empty string.
        String rawPath = (settings.downloadPath != null && !settings.downloadPath.isEmpty()) ? settings.downloadPath : "";
        // 只显示路径的最后两段
        String displayPath = "";
        if (!rawPath.isEmpty()) {
            // Splitting on / leaves empty pieces for leading, trailing or doubled slashes, and
            // those are dropped. For example, /storage/emulated/0/Download/Nova becomes
            // Download/Nova, and /Download/ becomes Download.
            String[] parts = rawPath.split("/");
            ArrayList<String> nonEmpty = new ArrayList<>();
            for (String p : parts) if (!p.isEmpty()) nonEmpty.add(p);
            if (!nonEmpty.isEmpty()) {
                if (nonEmpty.size() == 1) {
                    displayPath = nonEmpty.get(0);
                } else {
                    displayPath = nonEmpty.get(nonEmpty.size() - 2) + "/" + nonEmpty.get(nonEmpty.size() - 1);
                }
            }
        }
        binding.layoutHeader.setSubtitle(getString(R.string.downloads_path_sub, displayPath));
    }

    /**
     * 判断下载记录对应的本地文件是否为0KB
     */
    public static boolean isZeroLengthFile(DownloadEntity d) {
        if (!TextUtils.isEmpty(d.localPath) && !d.localPath.startsWith("content://")) {
            File file = new File(d.localPath);
            return file.exists() && file.length() == 0L;
        }
        return false;
    }

    /**
     * Rebuilds filteredDownloads from allDownloads for selectedCategory, refreshes the adapter,
     * swaps between the list and the empty view, and recolors every chip. Call it after either
     * allDownloads or selectedCategory changes.
     */
    public final void applyFilter() {
        filteredDownloads.clear();
        for (DownloadEntity d : allDownloads) {
            // A record whose cat is null matches no category chip, so it appears only under 全部.
            if ("全部".equals(selectedCategory) || selectedCategory.equals(d.cat)) {
                filteredDownloads.add(d);
            }
        }
        adapter.notifyDataSetChanged();
        boolean empty = filteredDownloads.isEmpty();
        binding.rvDownloads.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyDownloads.setVisibility(empty ? View.VISIBLE : View.GONE);

        // 更新Chip样式
        for (int i = 0; i < chipViews.size(); i++) {
            String cat = chipCategories.get(i);
            // The 全部 chip counts the loaded list. Every other chip runs its own countByCat
            // database query on each call.
            int count = "全部".equals(cat) ? allDownloads.size()
                    : ((NovaDatabase) ActionHandler.getInstance().target).downloadDao().countByCat(cat);
            boolean selected = cat.equals(selectedCategory);
            TextView chip = chipViews.get(i);
            chip.setText(getString(R.string.dl_chip_label, cat, String.valueOf(count)));

            GradientDrawable bg = new GradientDrawable();
            // A 999dp radius is far above half the chip height, which gives the chip fully rounded
            // ends.
            bg.setCornerRadius(dpToPx(999));
            if (selected) {
                bg.setColor(ContextCompat.getColor(this, R.color.nova_mint_deep));
            } else {
                bg.setColor(ContextCompat.getColor(this, R.color.surface_card));
            }
            chip.setBackground(bg);
            chip.setTextColor(selected ? Color.WHITE : ContextCompat.getColor(this, R.color.text_primary));
        }
    }

    /**
     * Called by the download observer when the system reports a finished download, so the new
     * record shows without reopening the screen.
     */
    @Override
    public final void onDownloadComplete() {
        loadDownloads();
    }
}
