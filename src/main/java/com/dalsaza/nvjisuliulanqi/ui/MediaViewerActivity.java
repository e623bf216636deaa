/*
 * Shows a single image, video or audio file described by intent extras. onCreate copies the extras
 * into the fields, fills the top bar from name, category and size, then runs the onGranted
 * runnable at once if the media read permissions are held, or hands it to a permission request.
 * loadMedia reads those same fields: resolveMediaUri picks a Uri by a fixed priority, isEmptyFile
 * rejects zero-byte files, and showState swaps the viewers for an icon and message when either
 * check fails. The ExoPlayer and the cover animator created for video or audio are shared state,
 * which onPause pauses and onDestroy cancels and releases.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.OptIn;
import androidx.camera.camera2.internal.compat.workaround.ResultDispatcher;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;

import app.task.ScanErrorRunnable;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.databinding.ActivityMediaViewerBinding;

import util.FormatUtils;
import util.SheetWindowHelper;

import java.io.File;

/**
 * 媒体查看页。
 * <p>
 * 入参 intent extra：extra_name / extra_cat / extra_size / extra_src /
 * extra_local / extra_content_uri / extra_download_id。
 */
@OptIn(markerClass = UnstableApi.class)
public class MediaViewerActivity extends BaseActivity {
    public ActivityMediaViewerBinding binding;

    /**
     * Every string field defaults to "" and onCreate replaces a missing extra with "". This way
     * the switch on category cannot throw on null, and the TextUtils.isEmpty checks in
     * resolveMediaUri see an empty value.
     */
    public String fileName = "";
    public String category = "";
    public long   fileSize = 0;
    public String sourceUri = "";
    public String localPath = "";
    public String contentUri = "";
    /**
     * -1 means no DownloadManager row; resolveMediaUri consults DownloadManager only when this is
     * greater than 0, so 0 behaves the same as absent.
     */
    public long   downloadId = -1L;

    /**
     * Built only in loadMedia, and only for video or audio; it stays null for images and after
     * onDestroy, which is why onPause and onDestroy check it first.
     */
    public ExoPlayer player;
    /**
     * Set only for audio, to spin the cover.
     */
    public ObjectAnimator animator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMediaViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 系统栏样式，并给顶部栏加上状态栏高度的内边距
        SheetWindowHelper.applySystemBars(this, false);
        SheetWindowHelper.applyTopInset(binding.topBar);
        // 底部导航栏内边距
        SheetWindowHelper.applyBottomInset(binding.contentContainer);

        Intent intent = getIntent();
        if (intent != null) {
            // Each extra is read twice: once for the null test and once for the value, with a
            // missing extra becoming "".
            fileName   = intent.getStringExtra("extra_name") != null ? intent.getStringExtra("extra_name") : "";
            category   = intent.getStringExtra("extra_cat") != null ? intent.getStringExtra("extra_cat") : "";
            fileSize   = intent.getLongExtra("extra_size", 0);
            sourceUri  = intent.getStringExtra("extra_src") != null ? intent.getStringExtra("extra_src") : "";
            localPath  = intent.getStringExtra("extra_local") != null ? intent.getStringExtra("extra_local") : "";
            contentUri = intent.getStringExtra("extra_content_uri") != null ? intent.getStringExtra("extra_content_uri") : "";
            downloadId = intent.getLongExtra("extra_download_id", -1L);
        }

        binding.topBar.setBackgroundColor(Color.TRANSPARENT);
        binding.topBar.title.setText(fileName);
        // 按类别显示不同的副标题
        String catLabel;
        // Only the exact strings 视频 and 音频 select the video or audio label; any other value,
        // including "", falls through to the image label. For example, category "音频" gives
        // media_audio_sub.
        switch (category) {
            case "视频":
                catLabel = getString(R.string.media_video_sub);
                break;
            case "音频":
                catLabel = getString(R.string.media_audio_sub);
                break;
            case "图片":
            default:
                catLabel = getString(R.string.media_image_sub);
                break;
        }
        binding.topBar.setSubtitle(getString(R.string.media_sub, catLabel, FormatUtils.formatSize(fileSize)));
        binding.topBar.setOnBackClickListener(v -> finish());
        binding.topBar.applyOverlayStyle();

        // The runnable to run once read access is present; the second constructor argument is
        // passed as is.
        ScanErrorRunnable onGranted = new ScanErrorRunnable(this, 16);

        // 检查媒体读取权限（Android 13+ 使用细分的媒体权限）
        int sdk = Build.VERSION.SDK_INT;
        String[] permissions;
        // From Android 13 (TIRAMISU) the single READ_EXTERNAL_STORAGE permission is split into
        // per-type media permissions, so all three are checked and requested together.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        boolean hasPermission = AppHelpers.hasPermissions(this, permissions);

        // When already granted, onGranted runs synchronously inside onCreate; otherwise it is
        // wrapped in a ResultDispatcher and passed to the request under the key "storage".
        if (hasPermission) {
            onGranted.run();
        } else {
            ResultDispatcher callback = new ResultDispatcher(onGranted);
            AppHelpers.requestPermissions(this, "storage", permissions, callback);
        }
    }

    /**
     * 判断媒体是否为 0 字节：file:// 用 File.length() 判断（文件不存在时返回 false），
     * 其他 URI 通过 ContentResolver 查询大小；无法得知大小时返回 false。
     */
    public final boolean isEmptyFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) return false;
            File f = new File(path);
            return f.exists() && f.length() == 0L;
        }
        // content:// 或其他：尝试通过 ContentResolver 读取大小，0 视为空
        android.database.Cursor cursor = null;
        try {
            // Reads only OpenableColumns.SIZE from the first row. No rows, a missing or null size
            // column, or any exception all end in false, so playback is still attempted when the
            // size is unknown.
            cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int sizeIdx = cursor.getColumnIndex(android.provider.OpenableColumns.SIZE);
                if (sizeIdx >= 0 && !cursor.isNull(sizeIdx)) {
                    long size = cursor.getLong(sizeIdx);
                    return size == 0L;
                }
            }
        } catch (Exception ignored) {
        } finally {
            // The finally block closes the cursor on every path, including the early return from
            // inside the try.
            if (cursor != null) cursor.close();
        }
        return false;
    }

    /** 播放不可用时切换到状态提示 UI。 */
    public final void showState(int dotColorRes, int msgRes) {
        // All three viewers are hidden, so whichever one loadMedia had already shown is cleared.
        binding.photoView.setVisibility(View.GONE);
        binding.playerView.setVisibility(View.GONE);
        binding.audioPanel.setVisibility(View.GONE);
        binding.stateContainer.setVisibility(View.VISIBLE);
        binding.stateIcon.setImageResource(dotColorRes);
        binding.stateText.setText(msgRes);
    }

    /**
     * 统一的 file:// → content:// 转换：file:// 在 Android 7.0+ 会被 FileUriExposedException 拒绝，
     * 必须改成 FileProvider content:// URI。返回 null 表示需要调用方换其他候选。
     */
    public final Uri toProviderUri(File f) {
        try {
            // The authority is the package name plus ".fileprovider". Any exception, such as a
            // file outside the provider's configured roots, yields null, and callers then move on
            // to the next candidate.
            return androidx.core.content.FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider", f);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析可用的播放 URI，按以下优先级：
     * <ul>
     *   <li>1. DownloadManager 行记录（downloadId &gt; 0）</li>
     *   <li>2. 显式 contentUri（caller 自带）</li>
     *   <li>3. localPath（若已是 content:// 直接用；否则 file:// → FileProvider URI）</li>
     *   <li>4. MediaStore 按文件名反查</li>
     *   <li>5. sourceUri（兜底）</li>
     * </ul>
     */
    public final Uri resolveMediaUri() {
        // (1) DownloadManager
        if (downloadId > 0) {
            // Each step returns its first non-null Uri; a null result or a caught exception falls
            // through to the next step, so a stale id or a malformed string does not block later
            // candidates.
            Uri u = null;
            try {
                DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // getUriForDownloadedFile returns null for an unknown or unfinished download,
                // which sends resolution on to step 2.
                if (dm != null) u = dm.getUriForDownloadedFile(downloadId);
            } catch (Exception ignored) { }
            if (u != null) return u;
        }
        // (2) 显式 contentUri
        if (!TextUtils.isEmpty(contentUri)) {
            Uri u = null;
            try {
                if (!TextUtils.isEmpty(contentUri)) u = Uri.parse(contentUri);
            } catch (Exception ignored) { }
            if (u != null) {
                // file:// 自己也得转换
                if ("file".equals(u.getScheme())) {
                    String path = u.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        File f = new File(path);
                        if (f.exists()) {
                            Uri conv = toProviderUri(f);
                            if (conv != null) u = conv;
                            else u = null;
                        } else u = null;
                    } else u = null;
                }
                if (u != null) return u;
            }
        }
        // (3) localPath
        if (!TextUtils.isEmpty(localPath)) {
            if (localPath.startsWith("content://")) {
                // 已经是 content:// 直接试试
                Uri u = null;
                try {
                    if (!TextUtils.isEmpty(localPath)) u = Uri.parse(localPath);
                } catch (Exception ignored) { }
                if (u != null) return u;
            } else {
                File f = new File(localPath);
                if (f.exists()) {
                    Uri u = toProviderUri(f);
                    if (u != null) return u;
                }
            }
        }
        // (4) MediaStore 按文件名反查
        if (!TextUtils.isEmpty(fileName)) {
            Uri u = null;
            android.net.Uri collection;
            // From Android 10 (Q) the lookup covers only MediaStore.Downloads; earlier versions
            // search the whole external Files collection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            } else {
                collection = MediaStore.Files.getContentUri("external");
            }
            android.database.Cursor cursor = null;
            try {
                // Matches DISPLAY_NAME exactly through a bound argument and takes the _ID of the
                // first row only. For example, id 42 gives the collection Uri with /42 appended;
                // if several files share the name, the provider's first row wins.
                cursor = getContentResolver().query(collection,
                        new String[]{MediaStore.MediaColumns._ID},
                        MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                        new String[]{fileName}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    u = android.content.ContentUris.withAppendedId(collection, id);
                }
            } catch (Exception ignored) {
            } finally {
                if (cursor != null) cursor.close();
            }
            if (u != null) return u;
        }
        // (5) sourceUri 兜底
        if (!TextUtils.isEmpty(sourceUri)) {
            // The last resort parses sourceUri with no scheme check, so whatever scheme it carries
            // goes straight to Glide or ExoPlayer.
            Uri u = null;
            try {
                if (!TextUtils.isEmpty(sourceUri)) u = Uri.parse(sourceUri);
            } catch (Exception ignored) { }
            if (u != null) return u;
        }
        return null;
    }

    /**
     * Shows the resolved file by its category: an image through Glide, a video in playerView, an
     * audio file with the audio panel's controls and a turning cover. A file that cannot be found,
     * or an empty one, shows its state instead.
     */
    public final void loadMedia() {
        // Category decides both the icon and the viewer; an unrecognised category is handled as an
        // image, matching the subtitle chosen in onCreate.
        boolean video = "视频".equals(category);
        boolean audio = "音频".equals(category);
        int iconRes = video ? R.drawable.ic_video : audio ? R.drawable.ic_audio : R.drawable.ic_image;
        Uri uri = resolveMediaUri();
        if (uri == null) {
            showState(iconRes, video ? R.string.media_video_fail
                    : audio ? R.string.media_audio_fail : R.string.media_image_fail);
            return;
        }
        // Runs on the resolved Uri; it returns true only when the size is known to be 0.
        if (isEmptyFile(uri)) {
            showState(iconRes, R.string.media_file_empty);
            return;
        }
        if (!video && !audio) {
            binding.photoView.setVisibility(View.VISIBLE);
            // Glide loads asynchronously and reports to MediaLoadListener; no player is created
            // for images.
            Glide.with(this).load(uri).listener(new MediaLoadListener(this)).into(binding.photoView);
            return;
        }
        // A new player is built on each call and kept in the field so the lifecycle methods can
        // reach it.
        player = new ExoPlayer.Builder(this).build();
        if (video) {
            binding.playerView.setVisibility(View.VISIBLE);
            binding.playerView.setPlayer(player);
            player.addListener(new MediaVideoErrorListener(this));
        } else {
            binding.audioPanel.setVisibility(View.VISIBLE);
            binding.tvAudioName.setText(fileName);
            binding.audioControlView.setPlayer(player);
            player.addListener(new MediaPlayerErrorListener(this));
            // The cover turns 0 to 360 degrees every 12000 ms at constant speed, repeating without
            // end; onPause leaves it running, and only onDestroy cancels it.
            animator = ObjectAnimator.ofFloat(binding.audioCover, View.ROTATION, 0f, 360f);
            animator.setDuration(12000L);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
        // play sets the player to start once prepare has finished buffering, so calling it right
        // after prepare is enough.
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        player.play();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses without releasing, so the position and loaded media survive until onDestroy.
        if (player != null) player.pause();
    }

    @Override
    public final void onDestroy() {
        // Both views are detached before release whichever one was used, so neither keeps a
        // released player. The field is then nulled so later checks see it gone.
        if (animator != null) animator.cancel();
        if (player != null) {
            binding.playerView.setPlayer(null);
            binding.audioControlView.setPlayer(null);
            player.release(); player = null;
        }
        super.onDestroy();
    }
}
