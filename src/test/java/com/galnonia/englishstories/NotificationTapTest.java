/*
 * Checks what happens when a notification's tap intent starts MainActivity: which screen it
 * forwards to and what that screen then does. Before each test, setUp starts the local content
 * server, seeds Firestore from the sample file, clears the cached holder and grants the
 * notification permission. Tap intents are either recovered from a notification that
 * NotificationHelper really posts, or built by tap and pictureTap with the extras the app reads.
 * open launches the intent and returns the front activity after 8 s. openPreview goes one step
 * further, from the picture-quote pager to its preview screen.
 */
package com.galnonia.englishstories;

import static com.galnonia.englishstories.AppDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import app.ads.AdsManager;
import app.ads.MultiHolder;
import app.notification.NotificationHelper;
import com.bumptech.glide.Glide;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.DetailQuoteImageActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.QuotePreviewActivity;
import com.galnonia.englishstories.models.Story;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPopupMenu;

import server.ContentServer;

/** A tap on a notification opens MainActivity with its extras; the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
    private final AppDriver device = new AppDriver();
    private Application app;
    /**
     * The server's base URL, kept for the SERVE_URL extras that point the app's image loads at the
     * local server.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdsManager.baseUrl = AdsManager.cdnUrl = server = ContentServer.start();
        ContentServer.requests.clear();
        FirebaseFirestore.seedFromJson(new File("stubs/sample-data/firestore.json"));
        // A new process: no holder cached from another test. A shown notification means the
        // permission was given.
        MultiHolder.instance = null;
        NotificationHelper.prefs = null;
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void tearDown() {
        ContentServer.stop();
        Glide.tearDown();
    }

    @Test
    public void storyNotificationOpensTheStoryOnlyOnce() {
        Story story = new Story();
        story.setId(5);
        story.setTitle("The Lost Key");
        story.setDescription("Tom found a small key in the park.");
        story.setRead("0");
        story.setFavourite("0");
        NotificationHelper.showTextNotification(app, story, "LOCAL", "");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The tap intent is recovered from the posted notification's PendingIntent through the
        // shadow.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();

        prefs().edit().putBoolean("KEY_IS_DB_READY", true).commit();
        Activity detail = open(tap);
        assertEquals(DetailActivity.class, detail.getClass());
        assertEquals("The Lost Key", detail.getIntent().getStringExtra("STORY_TITLE"));
        assertEquals("5", detail.getIntent().getStringExtra("STORY_ID"));
        String id = String.valueOf(tap.getIntExtra("NOT_ID", 0));
        // KEY_NOTIFICATION_RECEIVED_IDS is an "@"-separated list, and the tapped NOT_ID must be
        // one of its entries.
        assertTrue(Arrays.asList(prefs().getString("KEY_NOTIFICATION_RECEIVED_IDS", "").split("@")).contains(id));

        // The same notification again (singleTop: onNewIntent) opens nothing.
        detail.finish();
        device.run(500);
        MainActivity main = (MainActivity) device.front();
        // The notified story (saved to STORY_*) is today's story on the dashboard.
        assertTrue(main.storyTextView.getText().toString().startsWith("The Lost Key"));
        // onNewIntent is called directly with the same intent. The 4 s run gives any forward time
        // to happen before the front activity is compared by identity.
        main.onNewIntent(tap);
        device.run(4000);
        assertSame(main, device.front());
    }

    @Test
    public void articleNotificationFetchesTheArticleById() {
        // Only ARTICLE_ID names the article. The asserted title comes from the Firestore sample,
        // which shows the app fetched the article by that id.
        Intent tap = tap(103).putExtra("ARTICLE_ID", "3").putExtra("TYPE", "ARTICLE")
                .putExtra("SERVE_URL", server + "articles/article_3.jpg");
        assertEquals(DetailArticleActivity.class, open(tap).getClass());
        assertEquals(3, MainActivity.selectedArticle.getId());
        assertEquals("How to Start a Conversation in English", MainActivity.selectedArticle.getTitle());
    }

    @Test
    public void pictureQuotePagerFavouriteCreditAndDownload() {
        // The pager's image URL is SERVE_URL plus IMAGE_PATH, which shows up as a 200 GET in the
        // server log.
        DetailQuoteImageActivity pager = (DetailQuoteImageActivity) open(pictureTap());
        assertTrue(ContentServer.requests.contains("GET /picture_quotes/quote_2.jpg 200"));
        pager.findViewById(R.id.ll_favourite).performClick();
        // Favourites are saved as JSON in KEY_FAVOURITE_IMAGES, and the heart icon's tag switches
        // to the filled drawable.
        assertTrue(prefs().getString("KEY_FAVOURITE_IMAGES", "").contains("\"id\":2"));
        assertEquals(R.drawable.qic_heart_fill, pager.imgFavouriteQuote.getTag());

        pager.findViewById(R.id.btn_qic_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup listener is invoked directly with the first menu item, which should open a
        // dialog naming IMAGE_AUTHOR.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        Dialog credit = ShadowDialog.getLatestDialog();
        assertTrue(credit.isShowing());
        assertTrue(textsOf(credit).contains("Quote author"));
        credit.dismiss();

        pager.findViewById(R.id.ll_download).performClick();
        // The download tap opens QuotePreviewActivity and leaves the bitmap in the static
        // MainActivity.cachedBitmap.
        device.run(3000);
        assertEquals(QuotePreviewActivity.class, device.front().getClass());
        assertNotNull(MainActivity.cachedBitmap);
    }

    @Test
    public void quotePreviewSavesSharesAndOpensTheImageThenAsksForAReview() {
        // Launch 7 of a rated app: the in-app review follows a save.
        prefs().edit().putInt("KEY_APP_LAUNCH_COUNT", 7).putBoolean("KEY_APP_RATING", true).commit();
        QuotePreviewActivity preview = openPreview();
        preview.findViewById(R.id.button_save).performClick();
        // Granting the requested permission lets the image be written to the gallery folder under
        // Pictures. The file name is eight digits, an underscore and six digits.
        device.answerPermissions(true);
        device.run(3000);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.gallery_image_folder_name));
        assertEquals(folder, preview.imageFile.getParentFile());
        assertTrue(preview.imageFile.getName().matches("\\d{8}_\\d{6}\\.jpg") && preview.imageFile.length() > 0);
        // The review request is detected through the logged analytics event RATING_TAP.
        assertTrue(FirebaseAnalytics.events.toString().contains("RATING_TAP=CompleteListener"));

        // Reset so the scanned-path check sees only the scan from the preview click.
        ShadowMediaScannerConnection.reset();
        preview.findViewById(R.id.button_preview).performClick();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(preview.imageFile.getAbsolutePath()));

        preview.findViewById(R.id.button_share).performClick();
        Intent chooser = null;
        // Up to 60 rounds, each idling the looper, polling for the chooser and sleeping 50 ms of
        // real time, which is about 3 s in all. The real sleeps let work outside the looper
        // finish.
        for (int i = 0; i < 60 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(app).getNextStartedActivity();
            sleep(50);
        }
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content URI whose authority is the package name plus
        // ".fileprovider".
        assertEquals(app.getPackageName() + ".fileprovider", image.getAuthority());
    }

    @Test
    public void storageDenialShowsTheDialogThatLeadsToSettings() {
        // A denied storage request leaves imageFile null and shows permissionDialog. Its settings
        // button leads through an AlertDialog to the app-details settings screen and sets
        // resumedFromSettings.
        QuotePreviewActivity preview = openPreview();
        preview.findViewById(R.id.button_save).performClick();
        device.answerPermissions(false);
        assertTrue(preview.permissionDialog.isShowing());
        assertEquals(null, preview.imageFile);
        preview.permissionDialog.findViewById(R.id.button_go_to_settings).performClick();
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertTrue(preview.resumedFromSettings);
    }

    /** The system starting MainActivity for a notification's PendingIntent (no task yet). */
    private Activity open(Intent tap) {
        device.launch(tap);
        device.run(8000);
        return device.front();
    }

    private Intent tap(int notificationId) {
        // Every built tap carries NOT_ID and FLAG_ACTIVITY_CLEAR_TOP; callers add the extras for
        // each notification type.
        return new Intent(app, MainActivity.class).putExtra("NOT_ID", notificationId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** The extras NotificationHelper gives a picture-quote notification. */
    private Intent pictureTap() {
        // SERVE_URL is the server root, so the image resolves to picture_quotes/quote_2.jpg on it,
        // the request the pager test checks.
        return tap(102).putExtra("IMAGE_ID", "2").putExtra("IMAGE_PATH", "picture_quotes/quote_2.jpg")
                .putExtra("IMAGE_AUTHOR", "Quote author").putExtra("IMAGE_AUTHOR_URL", "https://example.org/author")
                .putExtra("TYPE", "IMAGE").putExtra("PENDING_INFO", "REMOTE_IMAGE").putExtra("SERVE_URL", server);
    }

    private QuotePreviewActivity openPreview() {
        open(pictureTap()).findViewById(R.id.ll_download).performClick();
        device.run(3000);
        return (QuotePreviewActivity) device.front();
    }

    private static String textsOf(Dialog dialog) {
        StringBuilder out = new StringBuilder();
        // Walks the whole window from the decor view, so text in any nested layout is collected,
        // one line per TextView.
        collect(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(android.view.View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // The loop condition tests for a ViewGroup on each pass, so a plain view visits no
        // children.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it.
            Thread.currentThread().interrupt();
        }
    }
}
