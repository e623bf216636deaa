/*
 * Offers a sheet for picking one of five fixed font scales, with a live preview line. The caller
 * sets fontScale (and fontChangeListener) before showing it; populateContent sizes the preview
 * from fontScale, sets the seek bar to that scale's index, and hands the bar to a
 * FontSeekBarListener that holds this sheet and the preview.
 */
package com.dalsaza.nvjisuliulanqi.ui.dialog;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.SettingsResultCallback;

import sheets.FontSeekBarListener;

public class FontSheet extends BaseBottomSheetFragment {

    /**
     * The seek bar's progress is read as an index into this array, so index 1 is the 1.0x default.
     */
    public static final float[] fontScales = {0.85f, 1.0f, 1.15f, 1.30f, 1.40f};

    /**
     * Read only while the content is built, so later changes do not update an open sheet.
     */
    public float fontScale = 1.0f;
    public SettingsResultCallback fontChangeListener;

    @Override
    public final String getTitle() {
        return getString(R.string.settings_font);
    }

    @Override
    public final void populateContent(LayoutInflater inflater, FrameLayout container) {
        View content = inflater.inflate(R.layout.sheet_font, container, false);
        TextView tvPreview = content.findViewById(R.id.tvPreview);
        SeekBar seekFont = content.findViewById(R.id.seekFont);

        // The preview uses 16sp times the scale, for example 1.15 gives 18.4sp.
        tvPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * fontScale);

        // Falls back to index 1 (1.0x) when the current scale is not one of the steps.
        int defIdx = 1;
        for (int i = 0; i < fontScales.length; i++) {
            // Floats are compared with a 0.001 tolerance rather than ==; a scale of 1.3f, for
            // example, matches index 3.
            if (Math.abs(fontScales[i] - fontScale) < 0.001f) { defIdx = i; break; }
        }
        seekFont.setProgress(defIdx);
        seekFont.setOnSeekBarChangeListener(new FontSeekBarListener(this, tvPreview));

        container.addView(content,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
