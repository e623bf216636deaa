package lock;

/**
 * Older name of the pattern pad's listener type; {@link OnPatternCompleteListener} is the form the
 * pad calls.
 */
public interface PatternListener {
}
