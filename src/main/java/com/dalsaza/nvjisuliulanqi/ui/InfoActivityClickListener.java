/*
 * Dispatches view taps for several activities from one class, selected by kind. Kind 0 opens
 * FeedbackHubActivity from an AboutActivity, 1 and 2 close an AppInfoActivity or
 * DeviceInfoActivity, and any other value closes a WebInfoActivity.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brivatec.gremorelib.info.AppInfoActivity;
import com.brivatec.gremorelib.info.DeviceInfoActivity;
import com.brivatec.gremorelib.info.WebInfoActivity;

public final class InfoActivityClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;

    public InfoActivityClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppCompatActivity activity = this.activity;
        // Each case casts activity to the type its kind expects; a mismatched pairing throws
        // ClassCastException before anything else runs.
        switch (kind) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) activity;
                aboutActivity.startActivity(new Intent(aboutActivity, FeedbackHubActivity.class));
                break;
            case 1:
                ((AppInfoActivity) activity).finish();
                break;
            case 2:
                ((DeviceInfoActivity) activity).finish();
                break;
            default:
                ((WebInfoActivity) activity).finish();
                break;
        }
    }
}
