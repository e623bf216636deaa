/*
 * ApiResultCallback calls one of the two per request: onResult with the response body, or onError
 * with a message.
 */
package fkapi;

/**
 * Result of one risk-control request, delivered on the main thread.
 */
public interface ResultCallback {

    void onResult(Object data);

    void onError(String message);
}
