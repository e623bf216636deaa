/*
 * Builds the home tab: a search bar showing the current search engine, a row of quick-site tiles,
 * a pulsing dot, and a feed. The feed shows hot items or news items depending on hotSelected.
 * onViewCreated wires the clicks, starts three looping animators, and renders the default feed
 * data at once. It then starts two background threads that each run a FeedLoadTask with its own
 * callback. renderFeeds and updateChipStyles both read hotSelected, and both return early when
 * binding is null. onDestroyView cancels the animators.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.viewbinding.ViewBinding;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseFragment;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.dalsaza.nvjisuliulanqi.databinding.FragmentHomeBinding;
import com.dalsaza.nvjisuliulanqi.databinding.ItemFeedHotBinding;
import com.dalsaza.nvjisuliulanqi.databinding.ItemFeedNewsBinding;
import com.dalsaza.nvjisuliulanqi.databinding.ItemQuickSiteBinding;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;

import repo.DefaultData;
import repo.HotItem;
import repo.NewsItem;
import repo.QuickSite;
import repo.SettingsManager;
import task.FeedLoadTask;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    /**
     * Set in onAttach only when the host context implements Marker; otherwise it stays null.
     */
    public Marker listener;

    /**
     * When true, the feed shows hotItems and the hot chip is styled as active; when false, the
     * feed shows newsItems.
     */
    public boolean hotSelected = true;
    public final ArrayList<HotItem> hotItems = new ArrayList<>();
    public final ArrayList<NewsItem> newsItems = new ArrayList<>();

    /**
     * Kept so that onDestroyView can cancel the looping animations.
     */
    public final ArrayList<ObjectAnimator> animators = new ArrayList<>();

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 搜索引擎入口
        binding.searchBar.setOnClickListener(new HomeClickListener(this, 0));
        updateEngineLabel();

        // 快捷站点
        LayoutInflater siteInflater = LayoutInflater.from(requireContext());
        binding.quickSites.removeAllViews();
        for (QuickSite site : DefaultData.quickSites) {
            ItemQuickSiteBinding siteBinding = ItemQuickSiteBinding.inflate(siteInflater, binding.quickSites, false);
            siteBinding.tvIcon.setText(site.iconText);
            siteBinding.tvName.setText(site.name);
            // 设置图标背景色
            int color;
            // A valid string such as #4CAF50 parses normally. If parsing throws, for a malformed
            // or missing value, the tile falls back to gray.
            try { color = Color.parseColor(site.color); } catch (Exception e) { color = Color.GRAY; }
            GradientDrawable iconShape = new GradientDrawable();
            // A 16dp corner radius, converted to pixels with the screen density.
            iconShape.setCornerRadius(16 * getResources().getDisplayMetrics().density);
            iconShape.setColor(color);
            siteBinding.iconBg.setBackground(iconShape);
            // Each tile's listener is built with its own QuickSite.
            siteBinding.getRoot().setOnClickListener(new com.google.android.material.snackbar.RowClickListener(6, this, site));
            binding.quickSites.addView(siteBinding.getRoot());
        }

        // 热搜/新闻切换
        binding.chipHot.setOnClickListener(new HomeClickListener(this, 1));
        binding.chipNews.setOnClickListener(new HomeClickListener(this, 2));
        updateChipStyles();

        // 脉冲动画
        animators.add(createPulse("alpha", 0.35f));
        // Three animators run on pulseDot in parallel: alpha goes down to 0.35, and both scales go
        // up to 1.35.
        animators.add(createPulse("scaleX", 1.35f));
        animators.add(createPulse("scaleY", 1.35f));
        for (ObjectAnimator anim : animators) anim.start();

        // 初始渲染
        hotItems.clear();
        // The default data is rendered first, so the feed is filled before the background loads
        // finish.
        hotItems.addAll(DefaultData.hotItems);
        newsItems.clear();
        newsItems.addAll(DefaultData.newsItems);
        renderFeeds();

        // 在后台线程加载数据
        HomeListCallback firstCallback = new HomeListCallback(this, 0);
        // Each thread runs a FeedLoadTask with its own HomeListCallback (indices 0 and 1) and an
        // integer argument (1 and 0). These threads are neither joined nor stopped in this class.
        new Thread(new FeedLoadTask(firstCallback, 1)).start();
        HomeListCallback secondCallback = new HomeListCallback(this, 1);
        new Thread(new FeedLoadTask(secondCallback, 0)).start();
    }

    public final void updateEngineLabel() {
        // Returns without work when binding is null. Otherwise it reads the engine name from
        // settings and shows it after the home_engine_prefix string and a space.
        if (binding == null) return;
        Settings cfg = SettingsManager.getInstance().getSettings(requireContext());
        binding.tvEngine.setText(getString(R.string.home_engine_prefix) + " " + cfg.searchEngine);
    }

    public final void updateChipStyles() {
        // binding 可能已为 null
        if (binding == null) return;

        // Exactly one chip is active: the hot chip when hotSelected is true, the news chip
        // otherwise. The active chip gets the mint pill background plus mint text and icon tint.
        // The inactive chip has its background removed (resource 0) and uses the secondary color.
        int mintColor = ContextCompat.getColor(requireContext(), R.color.nova_mint_deep);
        int secondaryColor = ContextCompat.getColor(requireContext(), R.color.text_secondary);

        // 热搜 Chip — 选中时薄荷色胶囊
        boolean hotActive = hotSelected;
        int hotColor = hotActive ? mintColor : secondaryColor;
        binding.chipHot.setBackgroundResource(hotActive ? R.drawable.bg_chip_mint : 0);
        binding.chipHot.setTextColor(hotColor);
        TextViewCompat.setCompoundDrawableTintList(binding.chipHot, ColorStateList.valueOf(hotColor));

        // 科技新闻 Chip
        boolean newsActive = !hotSelected;
        int newsColor = newsActive ? mintColor : secondaryColor;
        binding.chipNews.setBackgroundResource(newsActive ? R.drawable.bg_chip_mint : 0);
        binding.chipNews.setTextColor(newsColor);
        TextViewCompat.setCompoundDrawableTintList(binding.chipNews, ColorStateList.valueOf(newsColor));
    }

    public final ObjectAnimator createPulse(String property, float to) {
        // Animates a float property of pulseDot from 1 to the given value over 1100 ms, then back
        // again because of REVERSE, with no end. The caller has to start it, and onDestroyView
        // cancels it.
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.pulseDot, property, 1f, to);
        anim.setDuration(1100);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        return anim;
    }

    public final void renderFeeds() {
        if (binding == null) return;

        LayoutInflater inflater = LayoutInflater.from(requireContext());
        Settings settings = SettingsManager.getInstance().getSettings(requireContext());
        // A zero or negative scale falls back to 1. With a scale of 1.2, titles become 16.8sp and
        // meta text 13.2sp.
        float fontScale = settings.fontScale <= 0 ? 1f : settings.fontScale;

        // Every call removes all rows and inflates them again; existing rows are not updated in
        // place.
        binding.feedContainer.removeAllViews();

        if (hotSelected) {
            for (int i = 0; i < hotItems.size(); i++) {
                ItemFeedHotBinding item = ItemFeedHotBinding.inflate(inflater, binding.feedContainer, false);
                HotItem h = hotItems.get(i);

                item.tvRank.setText(String.valueOf(i + 1));
                // Ranks start at 1, and the first three (i from 0 to 2) are shown in peach.
                int rankColor = i < 3 ? R.color.nova_peach : R.color.text_tertiary;
                item.tvRank.setTextColor(ContextCompat.getColor(requireContext(), rankColor));

                item.tvTitle.setText(h.title);
                item.tvTitle.setTextSize(14 * fontScale);

                // 徽标
                if (h.badge != null && !h.badge.isEmpty()) {
                    int badgeBg;
                    int badgeFg;
                    if (h.badge.equals("新")) {
                        badgeBg = R.color.badge_new_bg;
                        badgeFg = R.color.badge_new_fg;
                    } else if (h.badge.equals("沸")) {
                        badgeBg = R.color.badge_boil_bg;
                        badgeFg = R.color.badge_boil_fg;
                    } else {
                        badgeBg = R.color.badge_hot_bg;
                        badgeFg = R.color.badge_hot_fg;
                    }
                    GradientDrawable bg = new GradientDrawable();
                    // A 6dp corner radius, converted to pixels with the screen density.
                    bg.setCornerRadius(6 * getResources().getDisplayMetrics().density);
                    bg.setColor(ContextCompat.getColor(requireContext(), badgeBg));
                    item.tvBadge.setBackground(bg);
                    item.tvBadge.setTextColor(ContextCompat.getColor(requireContext(), badgeFg));
                    item.tvBadge.setText(h.badge);
                    item.tvBadge.setVisibility(View.VISIBLE);
                } else {
                    item.tvBadge.setVisibility(View.GONE);
                }

                // Each hot row's listener is built with its own HotItem.
                item.getRoot().setOnClickListener(new com.google.android.material.snackbar.RowClickListener(4, this, h));
                binding.feedContainer.addView(item.getRoot());
            }
        } else {
            for (NewsItem n : newsItems) {
                ItemFeedNewsBinding item = ItemFeedNewsBinding.inflate(inflater, binding.feedContainer, false);

                item.tvTitle.setText(n.title);
                item.tvTitle.setTextSize(14 * fontScale);
                item.tvMeta.setText(n.source);
                item.tvMeta.setTextSize(11 * fontScale);

                // Each news row's listener is built with its own NewsItem.
                item.getRoot().setOnClickListener(new com.google.android.material.snackbar.RowClickListener(5, this, n));
                binding.feedContainer.addView(item.getRoot());
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Marker) {
            listener = (Marker) context;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skips the ad call when binding is null.
        if (binding == null) return;
        OutNativeProcessor.showNativeAd(requireActivity(), binding.adContainer, "tab_home");
    }

    @Override
    public final void onDestroyView() {
        // The animators repeat without end, so they are cancelled here. Clearing the list stops
        // the next onViewCreated from adding three more on top of the old ones.
        for (ObjectAnimator anim : animators) {
            anim.cancel();
        }
        animators.clear();
        super.onDestroyView();
    }
}
