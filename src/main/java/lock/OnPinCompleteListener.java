/*
 * Extends the empty PasswordListener so code typed by that name accepts these listeners.
 */
package lock;

/**
 * Called by PinPadView once four digits are entered (or OK is tapped with four digits).
 */
public interface OnPinCompleteListener extends PasswordListener {
    void onComplete(String pin);
}
