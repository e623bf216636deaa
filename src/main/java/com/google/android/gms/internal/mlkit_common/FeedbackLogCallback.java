package com.google.android.gms.internal.mlkit_common;

import com.brivatec.gremorelib.oututils.DebugPrint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the outcome of a feedback-text upload.
 */
public final class FeedbackLogCallback implements Callback {
    @Override
    public void onResponse(Call call, Response response) {
        DebugPrint.d("feedback", "sent: " + response.code());
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        DebugPrint.d("feedback", "failed: " + error.getMessage());
    }
}
