/*
 * onCancel takes no argument, so implementations cannot tell which request ended.
 */
package popup;

/**
 * Told when a permission request ends without an answer.
 */
public interface CancelListener {
    void onCancel();
}
