package app.dialogs;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;

/**
 * Keeps a fixed reference to the activity, typed as a_2.
 */
public final class ActivityHolder {
    public final com.baidu.oauth.sdkbqt.view.a_2 activity;

    public ActivityHolder(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
