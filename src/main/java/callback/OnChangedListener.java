package callback;

/**
 * Listener type of SwitchView; the switch reads the settings action from the listener it is given.
 */
public interface OnChangedListener {
}
