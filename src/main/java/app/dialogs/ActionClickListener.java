package app.dialogs;

import android.content.Intent;
import android.view.View;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;

public final class ActionClickListener implements View.OnClickListener {
    public int mode;
    public final com.baidu.oauth.sdkbqt.view.a_2 view;

    public ActionClickListener(com.baidu.oauth.sdkbqt.view.a_2 view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 forwards the click to the target's c_3.j(). Every other mode opens the system
        // settings screen.
        int i = this.mode;
        com.baidu.oauth.sdkbqt.view.a_2 target = this.view;
        switch (i) {
            case 0:
                target.c_3.j();
                return;
            default:
                // Opens the system settings screen in a new task
                Intent intent = new Intent("android.settings.SETTINGS");
                intent.setFlags(270532608);
                target.startActivity(intent);
                return;
        }
    }

    /**
     * Always uses mode 0, so clicks go to c_3.j().
     */
    public ActionClickListener(WebViewActivity activity) {
        this(activity, 0);
    }
}
