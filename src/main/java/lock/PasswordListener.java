package lock;

/**
 * Older name of the PIN pad's listener type; {@link OnPinCompleteListener} is the form the pad
 * calls.
 */
public interface PasswordListener {
}
