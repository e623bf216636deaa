/*
 * Serves both as the WebView's download listener and as a direct call from the long-press handler
 * with only an image URL. Each call builds one DownloadManager request, enqueues it, writes a
 * DownloadEntity through the database held in BrowserStore and reports the outcome in a short
 * toast. The owner sets webView after construction; it is read only for the referer.
 */
package web;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;

import java.io.File;
import java.util.Locale;

import settings.SettingsManager;
import store.BrowserStore;

/**
 * Hands a page's downloads to the system DownloadManager (into the public Downloads folder, with
 * the page's cookies, user agent and address as referer) and records each as a downloads row.
 */
public class DownloadHandler implements DownloadListener {
    /**
     * Supplies the system service, strings, toasts and settings; LongPressListener also reads it
     * to show its dialogs and toasts.
     */
    public final Activity activity;
    /**
     * May stay null, and then no Referer header is sent.
     */
    public WebView webView;

    public DownloadHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // When no download service is returned, the toast stands in for the download and no row is
        // written.
        if (manager == null) {
            Toast.makeText(activity, R.string.web_download_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is guessed from the Content-Disposition, the URL's last path segment or the
        // MIME type, and serves as the file name, the notification title and the row name.
        String name = URLUtil.guessFileName(url, contentDisposition, mimetype);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);
            request.addRequestHeader("User-Agent", userAgent);
            // Sending the WebView's cookies for this URL lets downloads that depend on the page's
            // session come through.
            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null) request.addRequestHeader("Cookie", cookie);
            if (webView != null && webView.getUrl() != null) request.addRequestHeader("Referer", webView.getUrl());
            request.setTitle(name);
            request.setDescription(activity.getString(R.string.web_download_from, Uri.parse(url).getHost()));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saved under the download location chosen in Settings.
            File file = new File(SettingsManager.getInstance().getSettings(activity).downloadPath, name);
            // localPath below records this same file, so the downloads screen can find the saved
            // copy.
            request.setDestinationUri(Uri.fromFile(file));
            // enqueue returns the system's id for this download; keeping it in the row ties the
            // row to the system entry.
            long downloadId = manager.enqueue(request);

            // The row is written only after enqueue has returned, so a request that throws leaves
            // no row.
            DownloadEntity entity = new DownloadEntity();
            entity.name = name;
            entity.cat = category(name, mimetype);
            entity.src = url;
            entity.localPath = file.getAbsolutePath();
            // contentLength is -1 when the server sends no length and 0 from a long-pressed image;
            // both are stored as 0.
            entity.size = Math.max(0, contentLength);
            entity.downloadId = downloadId;
            // Enqueue time, not finish time; the downloads list orders rows newest first by this
            // value.
            entity.downloadedAt = System.currentTimeMillis();
            ((NovaDatabase) BrowserStore.getInstance().database).downloadDao().insert(entity);
            Toast.makeText(activity, activity.getString(R.string.web_download_start, name), Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            // DownloadManager takes only http(s) addresses and needs shared storage.
            Toast.makeText(activity, R.string.web_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The downloads screen's category of a file, from its MIME type or else its extension.
     */
    private static String category(String name, String mimetype) {
        // ext is empty when the name has no dot and lower-cased otherwise, so "Photo.JPG" is
        // checked as "jpg".
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        // A missing or generic MIME type is replaced by the one registered for the extension:
        // song.mp3 sent as application/octet-stream becomes audio/mpeg and takes the audio
        // category.
        String mime = mimetype == null || mimetype.isEmpty() || "application/octet-stream".equals(mimetype)
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) : mimetype;
        // With no type found, mime becomes empty, so the prefix checks fail and only the extension
        // rules can still match.
        if (mime == null) mime = "";
        if (mime.startsWith("image/")) return "图片";
        if (mime.startsWith("video/")) return "视频";
        if (mime.startsWith("audio/")) return "音频";
        // The checks run in order, media prefixes first, then the package and archive rules, and
        // anything left over gets the final default category; the returned names are the values
        // the downloads screen counts by.
        if (ext.equals("apk") || mime.equals("application/vnd.android.package-archive")) return "安装包";
        if (ext.equals("zip") || ext.equals("rar") || ext.equals("7z") || ext.equals("gz") || ext.equals("tar")) {
            return "压缩包";
        }
        return "文档";
    }
}
