/*
 * Immutable row data: all three fields are final and set once by the constructor, and the hint is
 * the one a row may go without.
 */
package sheets;

/**
 * One row of SelectSheet: the stored value, the label shown and an optional hint line.
 */
public class SelectOption {
    public final String value;
    public final String label;
    public final String hint;

    public SelectOption(String value, String label, String hint) {
        this.value = value;
        this.label = label;
        this.hint = hint;
    }
}
