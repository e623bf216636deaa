/*
 * FontSeekBarListener calls this on every progress change, including changes made by code.
 */
package fonts;

/**
 * Receives the font scale picked on FontSheet's seek bar (one of FontSheet.fontScales).
 */
public interface FontChangeListener {
    void onFontChanged(float scale);
}
