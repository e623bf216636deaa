/*
 * Every progress change, including one made by code, updates the preview, the sheet's stored scale
 * and the listener, in that order.
 */
package sheets;

import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalsaza.nvjisuliulanqi.ui.dialog.FontSheet;

/**
 * FontSheet's seek bar: the progress (0..4) picks a scale from FontSheet.fontScales, resizes the
 * 16sp preview and hands the scale to the sheet's listener.
 */
public final class FontSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FontSheet sheet;
    public final TextView preview;

    public FontSeekBarListener(FontSheet sheet, TextView preview) {
        this.sheet = sheet;
        this.preview = preview;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar's max must not exceed fontScales.length - 1, or this index throws.
        float scale = FontSheet.fontScales[progress];
        // The preview keeps a 16sp base; for example, a picked scale of 1.25 gives a 20sp preview.
        preview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * scale);
        sheet.fontScale = scale;
        // fontChangeListener must be set before the bar moves; if it is null, this throws after
        // the preview and fontScale have already been updated.
        sheet.fontChangeListener.onFontChanged(scale);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
