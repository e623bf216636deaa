/*
 * Single-method callback; the argument is the tapped row's SelectOption, with its value, label and
 * hint.
 */
package sheets;

/**
 * Receives the option tapped in a SelectSheet.
 */
public interface OptionSelectListener {
    void onOptionSelected(SelectOption option);
}
