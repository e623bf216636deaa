/*
 * Retrofit callback that only logs: onResponse fires for any HTTP reply, error statuses such as
 * 500 included, and logs its code, while onFailure logs the message of a network or conversion
 * failure. Nothing is retried.
 */
package tracklog;

import com.brivatec.gremorelib.oututils.DebugPrint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the outcome of a track-event upload (kind 1 with a parameter, 2 without).
 */
public final class TrackCallback implements Callback {
    public final String eventName;
    public final int kind;

    public TrackCallback(String eventName, int kind) {
        this.eventName = eventName;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        DebugPrint.d("trackSelfEvent", eventName + " sent: " + response.code());
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        DebugPrint.d("trackSelfEvent", eventName + " failed: " + error.getMessage());
    }
}
