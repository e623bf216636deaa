/*
 * Reads the WebView's hit test on each long press and branches on its type; the DownloadHandler
 * supplies both the activity for dialogs and toasts and the download path for images. Returning
 * true consumes the press, while false leaves it to the WebView.
 */
package web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.dalsaza.nvjisuliulanqi.R;

import popup.DialogHelper;

/**
 * Long press on a page: an image is offered for saving (downloaded through the DownloadHandler
 * once confirmed), a link is opened in the app that handles it. Anything else keeps the WebView's
 * own long press.
 */
public class LongPressListener implements View.OnLongClickListener {
    public final DownloadHandler downloadHandler;
    public final WebView webView;

    public LongPressListener(DownloadHandler downloadHandler, WebView webView) {
        this.downloadHandler = downloadHandler;
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = webView.getHitTestResult();
        String target = result == null ? null : result.getExtra();
        // getExtra holds the image source or link URL; with none there is nothing to act on.
        if (target == null) return false;
        switch (result.getType()) {
            case WebView.HitTestResult.IMAGE_TYPE:
            // An image inside a link counts as an image, so the picture is offered for saving
            // rather than the link opened.
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                // The download starts with no Content-Disposition, MIME type or length, so the
                // name comes from the URL and the category from its extension; a data: image URL
                // is refused by DownloadManager and shows the failure toast.
                DialogHelper.showConfirm(downloadHandler.activity, R.string.web_save_image, R.string.web_save_image_desc,
                        false, R.string.web_save, () -> downloadHandler.onDownloadStart(target,
                                webView.getSettings().getUserAgentString(), null, null, 0));
                return true;
            case WebView.HitTestResult.SRC_ANCHOR_TYPE:
                try {
                    // ACTION_VIEW passes the address to whichever app handles it; when none does,
                    // the toast reports the failure and the press is still consumed.
                    downloadHandler.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(downloadHandler.activity, R.string.web_open_external_failed, Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return false;
        }
    }
}
