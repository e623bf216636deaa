/*
 * Retrofit calls onResponse or onFailure, and both paths end on the UI thread: success goes out
 * with the body, and every failure goes through fail, which also logs the kind number.
 */
package fkhelper;

import com.brivatec.gremorelib.oututils.DebugPrint;
import com.brivatec.gremorelib.oututils.ThreadUtils;

import fkapi.ResultCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a risk-control answer (kind 0 push parameters, 1 risk config, 2 attribution) to its
 * ResultCallback on the main thread.
 */
public final class ApiResultCallback implements Callback {
    public final ResultCallback callback;
    public final int kind;

    public ApiResultCallback(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, final Response response) {
        // A 2xx response with an empty body counts as a failure, so onResult never receives null.
        if (response.isSuccessful() && response.body() != null) {
            ThreadUtils.runOnUiThread(() -> callback.onResult(response.body()));
        } else {
            // A non-2xx response is reported as its status code; for example, a 404 gives the
            // message "http 404".
            fail("http " + response.code());
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // String.valueOf turns a null exception message into the text "null" instead of throwing.
        fail(String.valueOf(error.getMessage()));
    }

    public void fail(final String message) {
        DebugPrint.d("AdjustProcess", "request " + kind + " failed: " + message);
        ThreadUtils.runOnUiThread(() -> callback.onError(message));
    }
}
