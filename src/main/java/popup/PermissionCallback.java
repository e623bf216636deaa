package popup;

/**
 * The permission answer under the name the scan screen's callbacks hold; same call as
 * {@link callbacks.ActivityCallback}.
 */
public interface PermissionCallback extends callbacks.ActivityCallback {
}
