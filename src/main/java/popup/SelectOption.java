/*
 * Adds no fields; the constructor passes value, label and hint straight to sheets.SelectOption.
 */
package popup;

/**
 * The settings screen's name for a SelectSheet row; the same option as {@link sheets.SelectOption}.
 */
public class SelectOption extends sheets.SelectOption {
    public SelectOption(String value, String label, String hint) {
        super(value, label, hint);
    }
}
