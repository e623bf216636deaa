/*
 * Extends the empty PatternListener so code typed by that name accepts these listeners.
 */
package lock;

/**
 * Called by PatternPadView when the finger lifts, with the dot indices joined by '-' ("0-4-8").
 */
public interface OnPatternCompleteListener extends PatternListener {
    void onComplete(String pattern);
}
