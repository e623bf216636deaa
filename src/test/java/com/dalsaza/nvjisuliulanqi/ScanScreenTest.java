/*
 * Robolectric tests of ScanActivity. They cover opening it from MainActivity's scan button on a
 * host with no camera, refusing the camera permission, and decoding a QR code from a picked image,
 * whose text then shows in a dialog with copy and open buttons. The album path runs through the
 * real ML Kit decode, so a shadow replaces MediaStore.Images.Media.getBitmap with a real decode,
 * and ML Kit's context is set up before each test. png draws a QR image with ZXing, and
 * pickFromAlbum drives the reward gate and the photo picker. pickFromAlbum then waits for the
 * activity's analysisExecutor, and resultDialog checks the dialog that follows.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.dalsaza.nvjisuliulanqi.ui.ScanActivity;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * The QR scanner as MainActivity opens it: the camera path on a device without a camera, the
 * permission answer, and "scan from album" after its reward gate, with the result dialog's copy
 * and open buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanScreenTest.PlatformImagesMedia.class)
public class ScanScreenTest {
    /**
     * TEXT is drawn into the PNG, and the same string is expected in the dialog, on the clipboard,
     * and as the data of the browser intent.
     */
    private static final String TEXT = "https://example.org/scanned?id=42";

    /**
     * Android's MediaStore.Images.Media.getBitmap decodes the file; Robolectric's shadow hands back
     * a blank 100 px bitmap, which InputImage.fromFilePath would read.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class PlatformImagesMedia {
        /**
         * The decoded bitmap takes the place of the blank shadow bitmap. BitmapFactory returns
         * null for bytes it cannot decode, and an error from openInputStream propagates as an
         * IOException. The try-with-resources closes the stream either way.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Android starts the manifest's providers with the process, and ML Kit's MlKitInitProvider
     * sets up its context there; Robolectric starts none, so this does what that provider does.
     */
    @Before
    public void startMlKit() {
        // Runs before every test, ahead of any activity being built, since nothing else sets up ML
        // Kit's context in a Robolectric run.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses a plain intent aimed at ScanActivity. The two-argument form accepts the intent
     * MainActivity actually starts.
     */
    private static ScanActivity launch(boolean cameraGranted) {
        return launch(cameraGranted, new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class));
    }

    private static ScanActivity launch(boolean cameraGranted, Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission state must be set before the activity is built, because setup() runs
        // onCreate through onResume, where the scanner checks it.
        if (cameraGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        }
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // Lets posted work such as the permission request, the banner or a toast run before the
        // caller checks the screen.
        idle();
        return activity;
    }

    /** A 300 px PNG in the cache, white, with the QR code of text drawn on it when text is given. */
    private static File png(String text) throws Exception {
        // A 300x300 white canvas. With text, ZXing encodes a 300x300 matrix so that each set bit
        // maps one-to-one to a pixel painted black. With null, the image stays all white and holds
        // no code.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        // The file always has the same cache path, so each call replaces the previous image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps "album", passes the reward gate, answers the photo picker with the file, waits for the decode. */
    private static void pickFromAlbum(ScanActivity activity, File file) throws Exception {
        // Tapping the bottom bar first shows the album hint toast. After the reward gate, it
        // starts the system photo picker for a result.
        activity.findViewById(R.id.scanBottomBar).performClick();
        idle();
        assertEquals(activity.getString(R.string.scan_album_hint), ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the photo picker opens after the reward gate", picker);
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        // Answers the picker with a file URI for the PNG. The shadow getBitmap above reads that
        // URI through the content resolver.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // A no-op task is queued on analysisExecutor after the decode was submitted. Waiting on
        // its future, for at most 20 s before a TimeoutException fails the test, and then idling
        // the looper lets the decode finish and its result reach the main thread.
        activity.analysisExecutor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        idle();
    }

    private static Dialog resultDialog() {
        // Returns the latest dialog shown in this test, after checking that it is showing and
        // holds TEXT in its URL field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the result dialog shows", dialog);
        assertTrue(dialog.isShowing());
        assertEquals(TEXT, ((TextView) dialog.findViewById(R.id.tvScanResultUrl)).getText().toString());
        return dialog;
    }

    @Test
    public void mainScanButtonOpensScannerWhichSaysTheCameraIsUnavailableOnThisDevice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The scan button starts ScanActivity. The intent is read back and fed to launch, so the
        // scanner opens exactly as MainActivity asked.
        main.findViewById(R.id.btnScan).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), started.getComponent().getClassName());

        // The camera is granted, but the Robolectric host has no camera. The scanner therefore
        // shows the unavailable toast, binds none, and stays open.
        ScanActivity activity = launch(true, started);
        assertEquals(activity.getString(R.string.scan_camera_unavailable), ShadowToast.getTextOfLatestToast());
        assertNull(activity.camera);
        assertFalse(activity.isFinishing());
        // With no bound camera the torch has nothing to switch, and a tap does nothing.
        activity.findViewById(R.id.btnTorch).performClick();
        // The torch button keeps a 0.5 alpha after the tap, and the zero tolerance makes that an
        // exact match.
        assertEquals(0.5f, activity.findViewById(R.id.btnTorch).getAlpha(), 0f);
    }

    @Test
    public void deniedCameraPermissionClosesTheScannerAfterItsRationaleBanner() {
        // With the camera denied, the scanner asks for it and shows a rationale banner whose title
        // is the camera group's text.
        ScanActivity activity = launch(false);
        View banner = activity.findViewById(R.id.tvBannerTitle);
        assertNotNull("the rationale banner shows while the system asks", banner);
        assertEquals(activity.getString(R.string.perm_group_camera), ((TextView) banner).getText().toString());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Robolectric shows no system permission dialog, so the test hands the denial straight to
        // onRequestPermissionsResult with the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();

        // The banner's view is removed from the hierarchy once the answer arrives. Then a toast is
        // shown and the scanner finishes.
        assertNull(activity.findViewById(R.id.tvBannerTitle));
        assertEquals(activity.getString(R.string.scan_perm_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qrCodeFromAlbumShowsItsTextAndOpenLoadsItInTheBrowser() throws Exception {
        ScanActivity activity = launch(true);
        pickFromAlbum(activity, png(TEXT));
        Dialog dialog = resultDialog();

        // Open dismisses the dialog and starts MainActivity with ACTION_VIEW and the scanned text
        // as its data URI. It then finishes the scanner.
        dialog.findViewById(R.id.btnScanOpen).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(TEXT), open.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copyPutsTheScannedTextOnTheClipboard() throws Exception {
        ScanActivity activity = launch(true);
        pickFromAlbum(activity, png(TEXT));
        Dialog dialog = resultDialog();

        // Copy puts TEXT on the system clipboard as the first clip item, shows the copied toast
        // and dismisses the dialog, but leaves the scanner open.
        dialog.findViewById(R.id.btnScanCopy).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.toast_copied), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void imageWithoutCodeSaysSoAndShowsNoDialog() throws Exception {
        ScanActivity activity = launch(true);
        // A white image with no code gives the no-code toast. getLatestDialog is null because no
        // dialog was shown during this test.
        pickFromAlbum(activity, png(null));
        assertEquals(activity.getString(R.string.scan_no_code), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
