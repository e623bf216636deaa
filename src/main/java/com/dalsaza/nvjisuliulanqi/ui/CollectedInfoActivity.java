/*
 * Shows which data fields are collected, grouped under a device heading and an app heading, each
 * group in its own container. onCreate caches four theme colors and loads every
 * CollectedFieldEntity once from the DAO. For each group it adds a heading with addGroupHeader,
 * then one card per matching field with addFieldCard. A card holds the field key with a status
 * chip, a divider and three label/value rows built by createInfoRow. The colors must be set before
 * these builders run, because all three read the cached fields.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import dao.CollectedFieldDao;
import com.dalsaza.nvjisuliulanqi.data.entity.CollectedFieldEntity;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityCollectedInfoBinding;
import util.SheetWindowHelper;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import app.download.ActionHandler;

import java.util.List;

public class CollectedInfoActivity extends BaseActivity {

    public ActivityCollectedInfoBinding binding;

    /**
     * Resolved once in onCreate so every heading, card and row built later uses the same colors.
     */
    public int primaryTextColor;
    public int secondaryTextColor;
    public int accentColor;
    public int dividerColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollectedInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SheetWindowHelper.applyStatusBarStyle(this, !AppHelpers.isNightMode(this));
        SheetWindowHelper.applyTopBarInsets(binding.layoutHeader);
        binding.layoutHeader.setTitle(R.string.collected_title);
        binding.layoutHeader.setOnBackClickListener(
                new com.google.android.material.datepicker.CloseClickListener(this, 1));

        primaryTextColor = ContextCompat.getColor(this, R.color.text_primary);
        secondaryTextColor = ContextCompat.getColor(this, R.color.text_secondary);
        accentColor = ContextCompat.getColor(this, R.color.nova_mint_deep);
        dividerColor = ContextCompat.getColor(this, R.color.divider);

        // The DAO is read on the calling thread during onCreate, so the page shows the fields as
        // they were when it opened and does not reload them.
        NovaDatabase database = (NovaDatabase) ActionHandler.getInstance().target;
        CollectedFieldDao fieldDao = database.collectedFieldDao();
        List<CollectedFieldEntity> fields = fieldDao.getAll();

        String groupDevice = getString(R.string.collected_group_device);
        String groupApp = getString(R.string.collected_group_app);
        // Group names come from string resources, and a field is shown only if its group text
        // equals one of them exactly. A field with any other group, or a null group, never
        // appears.
        String[] groupNames = {groupDevice, groupApp};

        // Both containers are cleared first so the views built below are their only children.
        binding.llCollected.removeAllViews();
        binding.llCollectedApp.removeAllViews();

        // Device fields go to the first container, app fields to the second.
        for (int groupIndex = 0; groupIndex < groupNames.length; groupIndex++) {
            String group = groupNames[groupIndex];
            ViewGroup targetContainer;
            if (groupIndex == 0) {
                targetContainer = binding.llCollected;
            } else {
                targetContainer = binding.llCollectedApp;
            }
            addGroupHeader(targetContainer, group, groupIndex == 0);

            // Each group scans the whole field list, so fields keep the DAO's order within their
            // group, and with two groups the list is walked twice.
            for (CollectedFieldEntity field : fields) {
                if (!group.equals(field.group)) {
                    continue;
                }
                addFieldCard(targetContainer, field);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        OutNativeProcessor.showNativeAd(CollectedInfoActivity.this, binding.adContainer, "collected_info");
    }

    /**
     * Builds a heading row with a 6x16dp accent bar and a bold 13sp title. isFirst removes the
     * 16dp top margin so the first heading sits flush with its container, while every heading
     * keeps an 8dp bottom margin.
     */
    private void addGroupHeader(ViewGroup container, String title, boolean isFirst) {
        float density = getResources().getDisplayMetrics().density;

        LinearLayout groupHeader = new LinearLayout(this);
        groupHeader.setOrientation(LinearLayout.HORIZONTAL);
        groupHeader.setGravity(Gravity.CENTER_VERTICAL);
        float headerHorizontalDp = 4;
        int headerHorizontalPx = Math.round(headerHorizontalDp * density);
        groupHeader.setPadding(headerHorizontalPx, 0, headerHorizontalPx, 0);

        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int topMarginDp;
        if (isFirst) {
            topMarginDp = 0;
        } else {
            topMarginDp = 16;
        }
        // At density 3 the second group's 16dp top margin becomes 48px, and the 8dp bottom margin
        // becomes 24px.
        headerParams.topMargin = Math.round(topMarginDp * density);
        int bottomMarginDp = 8;
        headerParams.bottomMargin = Math.round(bottomMarginDp * density);
        groupHeader.setLayoutParams(headerParams);

        View accentBar = new View(this);
        accentBar.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_bar_mint));
        float barWidthDp = 6;
        int barWidthPx = Math.round(barWidthDp * density);
        float barHeightDp = 16;
        int barHeightPx = Math.round(barHeightDp * density);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(barWidthPx, barHeightPx);
        groupHeader.addView(accentBar, barParams);

        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextColor(primaryTextColor);
        float titleTextSizeSp = 13;
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int titleStartMarginDp = 8;
        titleParams.leftMargin = Math.round(titleStartMarginDp * density);
        groupHeader.addView(titleView, titleParams);

        container.addView(groupHeader);
    }

    /**
     * Builds one card: a header line with the key and a status chip, a thin divider, then content,
     * purpose and scene rows. Both the chip and the content row's style depend on whether count is
     * above zero.
     */
    private void addFieldCard(ViewGroup container, CollectedFieldEntity field) {
        float density = getResources().getDisplayMetrics().density;
        // A count of zero or less counts as no content. The chip then shows collected_none in the
        // secondary color on the soft background instead of the formatted count.
        boolean hasContent = field.count > 0;

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_card_sm));
        // Clipping to the outline of the background drawable keeps the divider and rows inside the
        // card's shape.
        card.setClipToOutline(true);
        float cardElevationDp = 1;
        card.setElevation(cardElevationDp * density);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int cardBottomMarginDp = 10;
        cardParams.bottomMargin = Math.round(cardBottomMarginDp * density);
        card.setLayoutParams(cardParams);

        LinearLayout cardHeader = new LinearLayout(this);
        cardHeader.setOrientation(LinearLayout.HORIZONTAL);
        cardHeader.setGravity(Gravity.CENTER_VERTICAL);
        float headerHorizontalPadDp = 16;
        int headerHorizontalPadPx = Math.round(headerHorizontalPadDp * density);
        float headerVerticalPadDp = 10;
        int headerVerticalPadPx = Math.round(headerVerticalPadDp * density);
        cardHeader.setPadding(headerHorizontalPadPx, headerVerticalPadPx,
                headerHorizontalPadPx, headerVerticalPadPx);
        card.addView(cardHeader, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView keyView = new TextView(this);
        keyView.setText(field.key);
        keyView.setTextColor(primaryTextColor);
        float keyTextSizeSp = 14;
        keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, keyTextSizeSp);
        keyView.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        cardHeader.addView(keyView, keyParams);

        TextView statusChip = new TextView(this);
        float chipTextSizeSp = 11.5f;
        statusChip.setTextSize(TypedValue.COMPLEX_UNIT_SP, chipTextSizeSp);
        float chipHorizontalPadDp = 8;
        int chipHorizontalPadPx = Math.round(chipHorizontalPadDp * density);
        float chipVerticalPadDp = 2;
        int chipVerticalPadPx = Math.round(chipVerticalPadDp * density);
        statusChip.setPadding(chipHorizontalPadPx, chipVerticalPadPx,
                chipHorizontalPadPx, chipVerticalPadPx);
        String chipText;
        int chipTextColor;
        int chipBackgroundRes;
        if (hasContent) {
            chipText = getString(R.string.collected_count, field.count);
            chipTextColor = accentColor;
            chipBackgroundRes = R.drawable.bg_chip_mint;
        } else {
            chipText = getString(R.string.collected_none);
            chipTextColor = secondaryTextColor;
            chipBackgroundRes = R.drawable.bg_chip_soft;
        }
        statusChip.setText(chipText);
        statusChip.setTextColor(chipTextColor);
        statusChip.setBackground(ContextCompat.getDrawable(this, chipBackgroundRes));
        LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int chipStartMarginDp = 8;
        chipParams.leftMargin = Math.round(chipStartMarginDp * density);
        cardHeader.addView(statusChip, chipParams);

        View cardDivider = new View(this);
        cardDivider.setBackgroundColor(dividerColor);
        // The divider height reuses the 1dp elevation value, giving a 1dp line (3px at density 3).
        card.addView(cardDivider, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(cardElevationDp * density)));

        LinearLayout cardBody = new LinearLayout(this);
        cardBody.setOrientation(LinearLayout.VERTICAL);
        cardBody.setPadding(headerHorizontalPadPx, headerVerticalPadPx,
                headerHorizontalPadPx, headerVerticalPadPx);
        card.addView(cardBody, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        String contentValue;
        // Content that is null or empty is replaced by the collected_none_value text.
        if (field.content != null && !field.content.isEmpty()) {
            contentValue = field.content;
        } else {
            contentValue = getString(R.string.collected_none_value);
        }
        // The monospace style follows count, not content. A field with count 2 but empty content
        // shows the fallback text in monospace, while count 0 with real content shows it in the
        // normal font.
        boolean contentIsSample = hasContent;
        cardBody.addView(createInfoRow(getString(R.string.collected_content),
                contentValue, contentIsSample, false));
        cardBody.addView(createInfoRow(getString(R.string.collected_purpose),
                field.purpose, false, false));
        // Only the scene row is passed isLastRow, so it alone drops the 6dp bottom margin and the
        // card body's padding ends the card.
        cardBody.addView(createInfoRow(getString(R.string.collected_scene),
                field.scene, false, true));

        container.addView(card);
    }

    /**
     * Returns a horizontal row with a fixed-width label and a value that fills the rest.
     * isMonoValue switches the value to 11.5sp monospace, and isLastRow removes the 6dp bottom
     * margin.
     */
    public final LinearLayout createInfoRow(String label, String value,
                                            boolean isMonoValue, boolean isLastRow) {
        float density = getResources().getDisplayMetrics().density;

        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int rowBottomMarginDp;
        if (isLastRow) {
            rowBottomMarginDp = 0;
        } else {
            rowBottomMarginDp = 6;
        }
        rowParams.bottomMargin = Math.round(rowBottomMarginDp * density);
        row.setLayoutParams(rowParams);

        TextView labelView = new TextView(this);
        labelView.setText(label);
        labelView.setTextColor(secondaryTextColor);
        float labelTextSizeSp = 12.5f;
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSizeSp);
        float labelWidthDp = 64;
        // The label is fixed at 64dp (192px at density 3), so the values of every row line up in
        // one column.
        row.addView(labelView, new LinearLayout.LayoutParams(
                Math.round(labelWidthDp * density),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView valueView = new TextView(this);
        String displayValue;
        // A null value is replaced by an empty string before it is set on the view.
        if (value != null) {
            displayValue = value;
        } else {
            displayValue = "";
        }
        valueView.setText(displayValue);
        valueView.setTextColor(primaryTextColor);
        float valueTextSizeSp;
        if (isMonoValue) {
            valueTextSizeSp = 11.5f;
        } else {
            valueTextSizeSp = 12.5f;
        }
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSizeSp);
        if (isMonoValue) {
            valueView.setTypeface(Typeface.MONOSPACE);
        }
        float lineSpacingDp = 3;
        // The extra line spacing is 3dp rounded to whole pixels, with the multiplier left at 1.
        valueView.setLineSpacing(Math.round(lineSpacingDp * density), 1f);
        LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        float valueLeftMarginDp = 12;
        valueParams.leftMargin = Math.round(valueLeftMarginDp * density);
        row.addView(valueView, valueParams);

        return row;
    }
}
