/*
 * Drives the about, collected-info, feedback and refund-tutorial screens under Robolectric,
 * reaching each one from the screen that launches it and building it from the intent that screen
 * started. A MakerServer is started once for the class on a free port, and ApiProvider.baseUrl
 * points at it so the forms' requests reach it. The stored method then polls the folder the server
 * writes into. Image picking is answered through the shadow activity's result, and SizedImages
 * lets a test choose the byte size the picker reports for each image. All tests share the static
 * server and folder, so file lookups match on content rather than expecting an empty folder.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.CollectedFieldEntity;
import com.dalsaza.nvjisuliulanqi.ui.AboutActivity;
import com.dalsaza.nvjisuliulanqi.ui.AdComplaintActivity;
import com.dalsaza.nvjisuliulanqi.ui.CollectedInfoActivity;
import com.dalsaza.nvjisuliulanqi.ui.FeedbackHubActivity;
import com.dalsaza.nvjisuliulanqi.ui.ProductFeedbackActivity;
import com.dalsaza.nvjisuliulanqi.ui.RefundTutorialActivity;
import com.dalsaza.nvjisuliulanqi.ui.WebPageActivity;

import app.download.ActionHandler;
import dao.CollectedFieldDao;
import fkapi.ApiProvider;
import makerserver.MakerServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * About, collected info, the feedback hub with its two forms and the refund tutorial, opened the
 * way the app opens them; the forms post to the maker's-server stand-in started on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    /**
     * Shared by every test in the class: created in startServer before the first test and stopped
     * in stopServer after the last.
     */
    private static MakerServer server;
    /**
     * Directory the server writes under; stored reads subdirectories such as getAdjustResult,
     * uploadFeedbackImage and images from it.
     */
    private static File folder;

    @BeforeClass
    public static void startServer() throws IOException {
        folder = Files.createTempDirectory("maker-server").toFile();
        // Port 0 asks the system for any free port, so the real port is read back through port()
        // on the next line.
        server = MakerServer.start(0, folder);
        // Set in @BeforeClass so it is in place before any activity sends a request; the trailing
        // slash lets relative paths be appended.
        ApiProvider.baseUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Consumes the next intent that from started, checks that it targets type, and builds that
     * activity from the same intent so its extras reach onCreate. Because getNextStartedActivity
     * removes the intent it returns, repeated calls see the starts in order, and a click that
     * started nothing fails the assertNotNull.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs main-looper work posted during setup, such as a dialog shown on open, so callers
        // can find it through ShadowDialog.getLatestDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Opens the hub through the about screen's feedback row, as a user would; the hub's notice
     * dialog is then the latest dialog, and callers close it or use its buttons.
     */
    private static FeedbackHubActivity openFeedbackHub() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.binding.rowFeedback.performClick();
        return next(about, FeedbackHubActivity.class);
    }

    /** The files the server stored under dir whose text holds all the parts, waiting up to 10 s. */
    private static List<String> stored(String dir, String... parts) throws Exception {
        List<String> found = new ArrayList<>();
        // 200 rounds with a 50 ms sleep give the ten-second limit; the loop stops after the first
        // round that finds any match.
        for (int wait = 0; wait < 200 && found.isEmpty(); wait++) {
            // Idling between polls lets main-looper callbacks of the pending request run, since
            // the request and its response handling may depend on them.
            shadowOf(Looper.getMainLooper()).idle();
            // listFiles gives null while the server has not yet created the directory, which is
            // treated as no files.
            File[] files = new File(folder, dir).listFiles();
            for (File file : files == null ? new File[0] : files) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                boolean all = true;
                for (String part : parts) {
                    // Every part must be present; with no parts given, every file matches.
                    all &= text.contains(part);
                }
                if (all) {
                    // Every matching file is collected, so a caller asserting a size of 1 also
                    // proves the submission was stored only once.
                    found.add(text);
                }
            }
            if (found.isEmpty()) {
                Thread.sleep(50);
            }
        }
        return found;
    }

    /** Taps the add tile (the grid's last tile) and answers the image picker with the image. */
    private static void pick(AdComplaintActivity complaint, Uri image) {
        ViewGroup grid = complaint.binding.gridUpload;
        // The grid holds one tile per picked image followed by the add tile, so the last child is
        // always the add tile; with two images picked it is child 2.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent pick = shadowOf(complaint).getNextStartedActivityForResult().intent;
        // Answers the picker as a gallery would, with RESULT_OK and the image Uri as the result
        // data.
        shadowOf(complaint).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
    }

    /** Picked images whose size the picker reports: content://info.test/SIZE/NAME. */
    public static class SizedImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_size", "_display_name"});
            cursor.addRow(new Object[]{Long.parseLong(uri.getPathSegments().get(0)), uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Collects the text of every TextView, descending depth-first into nested groups, in child
     * order; views of other kinds add nothing. Tests index into the result, so the order must
     * match the order of the layout.
     */
    private static String[] texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                for (String text : texts((ViewGroup) child)) {
                    texts.add(text);
                }
            }
        }
        return texts.toArray(new String[0]);
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.about_version, "O5.0"),
                about.binding.tvAboutVersion.getText().toString());
        assertEquals(about.getString(R.string.about_privacy),
                about.binding.rowPrivacy.title.getText().toString());
        assertEquals(View.VISIBLE, about.binding.rowPrivacy.chevron.getVisibility());

        about.binding.rowFeedback.performClick();
        next(about, FeedbackHubActivity.class);
        about.binding.rowCollected.performClick();
        next(about, CollectedInfoActivity.class);
        // The rows and kinds arrays are paired by position: each row must start WebPageActivity
        // with the matching extra_kind.
        View[] pageRows = {about.binding.rowTerms, about.binding.rowPrivacy, about.binding.rowShared};
        String[] kinds = {"user", "privacy", "shared"};
        for (int i = 0; i < pageRows.length; i++) {
            pageRows[i].performClick();
            // Only the intent is checked, so the web page activity is never built.
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(kinds[i], page.getStringExtra("extra_kind"));
        }
        about.binding.layoutHeader.backButton.performClick();
        // The header's back button finishes the about screen instead of starting anything.
        assertTrue(about.isFinishing());
    }

    @Test
    public void collectedInfoListsTheStoredFieldsByGroup() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.binding.rowCollected.performClick();
        CollectedInfoActivity collected = next(about, CollectedInfoActivity.class);

        // Reads the same stored fields that the screen shows, from the database held as
        // ActionHandler's target.
        List<CollectedFieldEntity> fields = ((CollectedFieldDao) ((NovaDatabase)
                ActionHandler.getInstance().target).collectedFieldDao()).getAll();
        int device = 0;
        for (CollectedFieldEntity field : fields) {
            if (collected.getString(R.string.collected_group_device).equals(field.group)) {
                device++;
            }
        }
        // Both sections need cards for the counts below to mean anything, so at least one field
        // must lie in the device group and at least one outside it.
        assertTrue(device > 0 && device < fields.size());
        // A group header, then one card per field of the group
        assertEquals(1 + device, collected.binding.llCollected.getChildCount());
        // Fields outside the device group go to the app section: with 10 fields and 4 in the
        // device group, the sections have 5 and 7 children.
        assertEquals(1 + fields.size() - device, collected.binding.llCollectedApp.getChildCount());
        String[] shown = texts(collected.binding.llCollected);
        assertEquals(collected.getString(R.string.collected_group_device), shown[0]);
        CollectedFieldEntity first = fields.get(0);
        boolean firstShown = false;
        // The first stored field is looked for among the texts of the section its group belongs
        // to.
        for (String text : first.group.equals(shown[0]) ? shown : texts(collected.binding.llCollectedApp)) {
            firstShown |= text.equals(first.key);
        }
        assertTrue(firstShown);
    }

    @Test
    public void adComplaintWithTwoImagesArrivesAtTheServer() throws Exception {
        FeedbackHubActivity hub = openFeedbackHub();
        // The hub shows the ad notice once; closing it leaves the hub
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAdClose).performClick();
        hub.binding.cardAd.performClick();
        AdComplaintActivity complaint = next(hub, AdComplaintActivity.class);
        // The complaint screen shows its own dialog on open; cancelling it leaves the form usable.
        ShadowDialog.getLatestDialog().cancel();

        byte[][] images = {"first-image".getBytes(StandardCharsets.UTF_8),
                "second-image".getBytes(StandardCharsets.UTF_8)};
        for (int i = 0; i < images.length; i++) {
            // Written beside the server folder rather than inside it, so stored never lists them;
            // nanoTime keeps the two names apart.
            File image = new File(folder.getParentFile(), "shot-" + System.nanoTime() + ".png");
            Files.write(image.toPath(), images[i]);
            pick(complaint, Uri.fromFile(image));
        }
        // Two image tiles plus the add tile.
        assertEquals(3, complaint.binding.gridUpload.getChildCount());
        assertEquals(complaint.getString(R.string.ad_upload_count, 2),
                complaint.binding.tvUploadCount.getText().toString());

        complaint.binding.etAdDesc.setText("Fake prize ad took 30 yuan");
        complaint.binding.etAdContact.setText("13800000000");
        // Full alpha is the ready look once the description, contact and images are all filled;
        // the empty-form test sees 0.5 with only a description.
        assertEquals(1.0f, complaint.binding.btnAdSubmit.getAlpha(), 0f);
        complaint.binding.btnAdSubmit.performClick();
        assertEquals(complaint.getString(R.string.toast_ad_submitted), ShadowToast.getTextOfLatestToast());

        // The server stores the event with its kind, description and contact joined by #, and it
        // must be stored exactly once.
        assertEquals(1, stored("getAdjustResult", "FeedbackEvent",
                "ad#Fake prize ad took 30 yuan#13800000000").size());
        List<String> upload = stored("uploadFeedbackImage", "\"images\":[\"http");
        assertEquals(1, upload.size());
        // Each stored URL ends in /images/ followed by a file name under folder/images; find walks
        // them in order, so the first URL must hold the first image's bytes.
        java.util.regex.Matcher url = java.util.regex.Pattern.compile("/images/([^\"]+)").matcher(upload.get(0));
        for (byte[] image : images) {
            assertTrue(url.find());
            assertArrayEquals(image, Files.readAllBytes(new File(new File(folder, "images"), url.group(1)).toPath()));
        }
        // The screen finishes itself after a delay following the toast; advancing the clock 700 ms
        // must cover that delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertTrue(complaint.isFinishing());
    }

    @Test
    public void removingAPickedImageFreesItsTileAndItsShareOfTheSizeLimit() {
        // Registers SizedImages under info.test so the content Uris below report the sizes written
        // in their paths.
        Robolectric.buildContentProvider(SizedImages.class).create("info.test");
        FeedbackHubActivity hub = openFeedbackHub();
        // Closes the hub's notice dialog so the ad card can be clicked.
        ShadowDialog.getLatestDialog().cancel();
        hub.binding.cardAd.performClick();
        AdComplaintActivity complaint = next(hub, AdComplaintActivity.class);
        ShadowDialog.getLatestDialog().cancel();
        ViewGroup grid = complaint.binding.gridUpload;

        // 3145728 plus 2097152 bytes come to 5242880, the whole size limit.
        pick(complaint, Uri.parse("content://info.test/3145728/a.png"));
        pick(complaint, Uri.parse("content://info.test/2097152/b.png"));
        assertEquals(3, grid.getChildCount());
        // The delete button of the first image's tile
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        // Removing a tile leaves the other image tile and the add tile.
        assertEquals(2, grid.getChildCount());
        assertEquals(complaint.getString(R.string.ad_upload_count, 1),
                complaint.binding.tvUploadCount.getText().toString());

        // 2 MB left, so 3 MB more reach the 5 MB limit exactly, and one byte more is refused
        pick(complaint, Uri.parse("content://info.test/3145728/c.png"));
        assertEquals(3, grid.getChildCount());
        // 2097152 plus 3145728 bytes already equal 5242880, so even this one-byte image would
        // exceed the limit; no tile is added and the max-size toast shows.
        pick(complaint, Uri.parse("content://info.test/1/d.png"));
        assertEquals(3, grid.getChildCount());
        assertEquals(complaint.getString(R.string.toast_ad_max_size), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productFeedbackArrivesAtTheServer() throws Exception {
        FeedbackHubActivity hub = openFeedbackHub();
        ShadowDialog.getLatestDialog().cancel();
        hub.binding.cardProduct.performClick();
        ProductFeedbackActivity product = next(hub, ProductFeedbackActivity.class);
        // The product form shows a notice on open, and its OK button must dismiss it.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.btnNoticeOk).performClick();
        assertFalse(notice.isShowing());

        product.binding.feedbackInput.setText("Pages flicker in night mode");
        product.binding.contactInput.setText("me@example.org");
        product.binding.submitButton.performClick();
        assertEquals(product.getString(R.string.toast_product_submitted), ShadowToast.getTextOfLatestToast());
        // Stored with kind product, description and contact joined by #, exactly once.
        assertEquals(1, stored("getAdjustResult", "FeedbackEvent",
                "product#Pages flicker in night mode#me@example.org").size());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        assertTrue(product.isFinishing());
    }

    @Test
    public void emptyFormsAreRefusedWithTheirToast() {
        FeedbackHubActivity hub = openFeedbackHub();
        ShadowDialog.getLatestDialog().cancel();
        hub.binding.cardAd.performClick();
        AdComplaintActivity complaint = next(hub, AdComplaintActivity.class);
        ShadowDialog.getLatestDialog().cancel();
        complaint.binding.etAdDesc.setText("Text but no contact and no image");
        // Half alpha marks the form as incomplete, yet the click is still handled and answered
        // with the invalid toast.
        assertEquals(0.5f, complaint.binding.btnAdSubmit.getAlpha(), 0f);
        complaint.binding.btnAdSubmit.performClick();
        assertEquals(complaint.getString(R.string.toast_ad_invalid), ShadowToast.getTextOfLatestToast());
        // A refused submission keeps the screen open for correction.
        assertFalse(complaint.isFinishing());

        // The hub was never finished, so its product card can still be clicked.
        hub.binding.cardProduct.performClick();
        ProductFeedbackActivity product = next(hub, ProductFeedbackActivity.class);
        // Whitespace-only feedback is refused the same way as empty feedback.
        product.binding.feedbackInput.setText("   ");
        product.binding.submitButton.performClick();
        assertEquals(product.getString(R.string.toast_product_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(product.isFinishing());
    }

    @Test
    public void refundTutorialShowsItsSteps() {
        FeedbackHubActivity hub = openFeedbackHub();
        // The tutorial is reached from the hub notice's own button rather than from a card.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTutorial).performClick();
        RefundTutorialActivity tutorial = next(hub, RefundTutorialActivity.class);

        String[] titles = tutorial.getResources().getStringArray(R.array.refund_steps_title);
        String[] descs = tutorial.getResources().getStringArray(R.array.refund_steps_desc);
        String[] timeline = texts(tutorial.binding.llTimeline);
        // Each refund step adds three texts in order: its number, its title and its description.
        assertEquals(titles.length * 3, timeline.length);
        assertEquals("1", timeline[0]);
        assertEquals(titles[0], timeline[1]);
        assertEquals(descs[0], timeline[2]);
        String[] alipay = tutorial.getResources().getStringArray(R.array.pay_alipay_steps);
        // The payment step lists add two texts per step, so the last text is the last step's text.
        assertEquals(alipay[alipay.length - 1], texts(tutorial.binding.llAlipaySteps)[alipay.length * 2 - 1]);
        String[] wechat = tutorial.getResources().getStringArray(R.array.pay_wechat_steps);
        assertEquals(wechat.length * 2, texts(tutorial.binding.llWechatSteps).length);
    }
}
