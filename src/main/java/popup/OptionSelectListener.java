package popup;

/**
 * The settings screen's name for the SelectSheet listener; the same type as
 * {@link sheets.OptionSelectListener}.
 */
public interface OptionSelectListener extends sheets.OptionSelectListener {
}
