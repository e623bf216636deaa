package callback;

/**
 * The permission answer under the name MultiCallback implements; same call as
 * {@link callbacks.ActivityCallback}.
 */
public interface ActivityCallback extends callbacks.ActivityCallback {
}
