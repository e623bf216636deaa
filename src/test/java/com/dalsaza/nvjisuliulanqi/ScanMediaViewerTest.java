/*
 * Robolectric tests that open the media viewer the way the downloads screen does. Each test writes
 * a file into the app's files folder and inserts a finished download row pointing at it. It then
 * taps that row in a real DownloadsActivity and builds MediaViewerActivity from the intent the tap
 * starts. Finally it checks which view shows the file: photoView for an image, playerView for a
 * video, or the audio panel for audio. Before each test, read-media permissions are granted and
 * FileProvider's static root cache is cleared. waitUntil pumps the main looper while background
 * decoding or playback threads finish.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;
import com.dalsaza.nvjisuliulanqi.ui.DownloadsActivity;
import com.dalsaza.nvjisuliulanqi.ui.MediaViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import store.BrowserStore;

/**
 * The media viewer as the downloads screen opens it (row tap, reward gate, viewer intent): an
 * image in photoView through Glide, a video in the player view, audio in the audio panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanMediaViewerTest {

    @Before
    public void grantMediaPermissions() {
        // Grants all three read-media permissions on the shadow application before every test, so
        // every test starts with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // FileProvider keeps its roots in a static map, which outlives Robolectric's per-test data folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the loader's and the player's threads work, running the main looper, until done. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1000 times. Each round sleeps 20 ms of real time and advances the main
        // looper 50 ms of virtual time, so it gives up after roughly 20 s real and 50 s virtual
        // time. It returns quietly on timeout, and the caller's assertion right after it reports
        // the failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Records the file as a finished download, taps its row in the downloads list, builds the viewer. */
    private static ActivityController<MediaViewerActivity> openFromDownloads(File file, String cat) {
        // localPath and size come from the real file, so the row points at bytes that exist. src
        // is only a URL built from the file name.
        DownloadEntity entity = new DownloadEntity();
        entity.name = file.getName();
        entity.cat = cat;
        entity.src = "https://example.org/" + file.getName();
        entity.localPath = file.getAbsolutePath();
        entity.size = file.length();
        entity.downloadedAt = System.currentTimeMillis();
        ((NovaDatabase) BrowserStore.getInstance().database).downloadDao().insert(entity);

        // setup() drives the downloads screen through create, start and resume. The idle that
        // follows runs main-thread work posted while the list loads.
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        idle();
        RecyclerView list = downloads.findViewById(R.id.rvDownloads);
        // A RecyclerView has no child views until it is measured and laid out. A 1080x1920 exact
        // size gives it room, and child 0 is taken to be the inserted download's row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Per the assertion message below, this tap passes the reward gate and then starts the
        // viewer. The idle lets any posted part of that run first.
        list.getChildAt(0).findViewById(R.id.itemRoot).performClick();
        idle();
        // getNextStartedActivity hands back the recorded intent and removes it from the shadow's
        // queue.
        Intent viewer = shadowOf(downloads).getNextStartedActivity();
        assertNotNull("the row opens the viewer after the reward gate", viewer);
        assertEquals(MediaViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // Only create() runs here. The image test drives the viewer on to start, resume and
        // visible, while the video and audio tests check the state right after create.
        return Robolectric.buildActivity(MediaViewerActivity.class, viewer).create();
    }

    /**
     * Writes the bytes into the files folder under the given name, replacing any file already
     * there, and closes the stream before returning.
     */
    private static File file(String name, byte[] content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    @Test
    public void downloadedImageShowsInThePhotoView() throws Exception {
        // A 64x48 solid red bitmap saved as PNG gives a small file that a decoder can read. PNG is
        // lossless, so the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaViewerActivity viewer = openFromDownloads(image, "图片").start().resume().visible().get();
        assertEquals("photo.png", ((TextView) viewer.findViewById(R.id.tvTopTitle)).getText().toString());
        // photoView is visible as soon as the viewer starts, before the image has been drawn.
        assertEquals(View.VISIBLE, viewer.binding.photoView.getVisibility());
        // Glide decodes off the main thread and hands the drawable back on it.
        waitUntil(() -> viewer.binding.photoView.getDrawable() != null);
        assertNotNull("the image is drawn", viewer.binding.photoView.getDrawable());
        // stateContainer is gone once the drawable is set.
        assertEquals(View.GONE, viewer.binding.stateContainer.getVisibility());
    }

    @Test
    public void downloadedVideoOpensInThePlayerView() throws Exception {
        // Only a few header bytes. The test checks which view and media item the viewer sets up,
        // not whether the clip can play.
        File video = file("clip.mp4", new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        MediaViewerActivity viewer = openFromDownloads(video, "视频").get();
        assertEquals(View.VISIBLE, viewer.binding.playerView.getVisibility());
        // The same player object is attached to playerView.
        assertSame(viewer.player, viewer.binding.playerView.getPlayer());
        // The media item's URI is the one resolveMediaUri returns, so the player plays exactly
        // what the viewer resolved.
        assertEquals(viewer.resolveMediaUri(), viewer.player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(View.GONE, viewer.binding.audioPanel.getVisibility());
    }

    @Test
    public void downloadedAudioOpensInTheAudioPanelAndABrokenOneSaysSo() throws Exception {
        // Plain text under an .mp3 name, so the player is bound to fail once it tries to read it.
        File audio = file("song.mp3", "not really an mp3".getBytes("UTF-8"));
        MediaViewerActivity viewer = openFromDownloads(audio, "音频").get();
        assertEquals(View.VISIBLE, viewer.binding.audioPanel.getVisibility());
        assertEquals("song.mp3", viewer.binding.tvAudioName.getText().toString());
        // In audio mode the player is attached to audioControlView rather than playerView.
        assertSame(viewer.player, viewer.binding.audioControlView.getPlayer());
        Uri played = viewer.player.getCurrentMediaItem().localConfiguration.uri;
        // The played URI uses the content scheme rather than a file path. This ties in with
        // FileProvider, whose root cache is cleared before each test.
        assertEquals("content", played.getScheme());

        // The file holds no audio: the player's error shows the panel's failure text.
        waitUntil(() -> viewer.binding.errorView.getVisibility() == View.VISIBLE);
        // Checked again after the wait, because waitUntil returns on timeout without failing.
        assertEquals(View.VISIBLE, viewer.binding.errorView.getVisibility());
    }
}
