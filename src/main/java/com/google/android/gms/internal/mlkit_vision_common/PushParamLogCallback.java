/*
 * Writes the push-parameter request's outcome to the debug log under the "AdjustProcess" tag, with
 * the data or the message appended; nothing else is done with it.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import com.brivatec.gremorelib.oututils.DebugPrint;

import fkapi.ResultCallback;

/**
 * Logs the answer to the SDK push-parameter request.
 */
public final class PushParamLogCallback implements ResultCallback {
    @Override
    public void onResult(Object data) {
        DebugPrint.d("AdjustProcess", "push params: " + data);
    }

    @Override
    public void onError(String message) {
        DebugPrint.d("AdjustProcess", "push params failed: " + message);
    }
}
