/*
 * Launches the app from its manifest's launcher entry and walks the first-run path the way a user
 * would, recording each screen rather than asserting. Simulated time moves forward in fixed steps,
 * and each step runs every task due within it, delayed ones included. record numbers each screen,
 * writes its shown texts to screens.txt and, when graphics are native and the view has a size, a
 * PNG. The writer is opened before the first record and is closed in finally even when a step
 * throws.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Starts the app in its host as a user does: the launcher activity of the manifest, the splash,
 * "agree" in the first-run consent dialog, then the browser's start page. Each screen's visible
 * texts go to target/start-app/screens.txt; with Robolectric's native graphics
 * (-Drobolectric.graphicsMode=NATIVE, where the host's native runtime loads) also a picture of it
 * to target/start-app/NN-name.png. Not part of the ordinary test run; start it with:
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    /**
     * Resolved against the process's working directory.
     */
    private final File out = new File(System.getProperty("user.dir"), "target/start-app");
    private PrintWriter texts;
    /**
     * Counts recorded screens and gives each one its number in screens.txt and in its PNG name.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        texts = new PrintWriter(new File(out, "screens.txt"), StandardCharsets.UTF_8.name());
        try {
            // Asks the package manager for the launch intent, so the run starts at whatever the
            // manifest names as launcher.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            idle(600);
            record("splash", splash.getWindow().getDecorView());

            idle(1500);
            // If no dialog is showing after this wait, the run goes on without tapping.
            Dialog consent = ShadowDialog.getLatestDialog();
            if (consent != null && consent.isShowing()) {
                record("consent-dialog", consent.getWindow().getDecorView());
                consent.findViewById(com.brivatec.gremorelib.R.id.btn_agree).performClick();
                texts.println("> tapped \"Agree and continue\"");
            }
            idle(4000);
            record("splash-progress", splash.getWindow().getDecorView());
            idle(7000);

            // Robolectric only records the screen the splash starts, so the test reads that intent
            // and builds the activity itself.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                texts.println("> the splash opened no further screen");
                return;
            }
            Activity start = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            idle(1500);
            record(start.getClass().getSimpleName(), start.getWindow().getDecorView());
        } finally {
            texts.close();
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Writes the screen's visible texts and, where the graphics allow, its picture. */
    private void record(String name, View root) throws IOException {
        shot++;
        texts.println("== " + shot + " " + name);
        collectTexts(root);
        texts.flush();
        // Pictures are taken only in native graphics mode and after layout, because a zero width
        // or height would make createBitmap throw.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE
                || root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Two-digit number, then the name: when the consent dialog showed, shot 3,
        // splash-progress, gives 03-splash-progress.png.
        try (FileOutputStream png = new FileOutputStream(new File(out, String.format("%02d-%s.png", shot, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /**
     * Walks the tree depth first in child order. A view that is not shown, itself or through an
     * ancestor, is skipped with all its children. Buttons count as TextViews, and empty texts are
     * left out.
     */
    private void collectTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i));
            }
        }
    }
}
