package com.dalsaza.nvjisuliulanqi.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import callback.DownloadCompleteListener;

/**
 * Receives the system's DOWNLOAD_COMPLETE broadcast while a screen has it registered and tells
 * that screen's listener. registeredContext is the context it is registered with, null when not
 * registered.
 */
public class DownloadObserver extends BroadcastReceiver {
    public final DownloadCompleteListener listener;
    public Context registeredContext;

    public DownloadObserver(Context context, DownloadCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onDownloadComplete();
    }
}
