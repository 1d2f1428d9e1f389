/*
 * Exercises the story lists and the DetailActivity reader against stories.db, which the app copies
 * from its assets. Lists load on background threads, so waitFor runs the app until a condition
 * holds. The loaded list is published in the static MainActivity.storyList, which the helpers use
 * to map story IDs to rows and reader positions. The database helpers open stories.db directly
 * after draining DbExecutor, both to check the app's writes and to change rows to set up cases.
 * setUp clears the static state that survives between tests.
 */
package com.galnonia.englishstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdsManager;
import app.ads.MultiHolder;
import app.db.DbExecutor;
import app.ui.dispatch.DataRepository;
import com.galnonia.englishstories.activities.CategoryListActivity;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.TextQuotesListActivity;
import com.galnonia.englishstories.models.Category;
import com.galnonia.englishstories.models.Story;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 4-5: story lists (categories, a category, Top/Random/Short, Favourites) and the story reader. */
@RunWith(RobolectricTestRunner.class)
public class StoryReaderTest {
    private final AppDriver device = new AppDriver();

    @Before
    public void setUp() {
        // The list is static, so clearing it keeps a test from reading the stories an earlier test
        // loaded.
        MainActivity.storyList = null;
        MultiHolder.instance = null; // a new process: the preferences holder of this run's application
        // Story background images stay off unless a test turns them on, as the image-credit test
        // does.
        AdsManager.bgEnabled = false;
    }

    @Test
    public void categoryListOpensTheStoriesOfTheTappedCategory() {
        CategoryListActivity list = (CategoryListActivity) device.launch(CategoryListActivity.class);
        // The adapter is assigned only once the categories have loaded.
        waitFor(() -> list.adapter != null);
        List<String> names = new ArrayList<>();
        for (Object c : list.categoryItems) {
            names.add(((Category) c).categoryName);
        }
        assertEquals(18, names.size());
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(null);
        // Comparing against a naturally sorted copy shows that the 18 names already arrive in
        // string order.
        assertEquals(sorted, names);
        assertTrue(AppDriver.texts(list).containsAll(List.of("All Categories", "Adventure", "Animal Tales")));

        RecyclerView grid = list.findViewById(R.id.recyclerView);
        grid.getChildAt(1).performClick(); // Animal Tales, TYPE_ID 1
        device.run(2000);
        TextQuotesListActivity stories = (TextQuotesListActivity) device.front();
        assertEquals("Animal Tales", stories.getSupportActionBar().getTitle());
        // The category holds three stories, and each has type ID 1.
        assertEquals(3, MainActivity.storyList.size());
        for (Object s : MainActivity.storyList) {
            assertEquals(1, ((Story) s).getTypeId());
        }
        List<String> texts = AppDriver.texts(stories);
        assertTrue(texts.contains(((Story) MainActivity.storyList.get(0)).getTitle()));
        assertFalse(texts.contains(stories.getString(R.string.ITEM_EMPTY)));
    }

    @Test
    public void namedListsAndFavouritesQueryTheirStories() {
        for (String name : new String[]{"Top Stories", "Random Stories", "Short Story Collection"}) {
            TextQuotesListActivity list = openList(name, null);
            assertEquals(name, list.getSupportActionBar().getTitle());
            // Each of the three named lists holds all 41 stories. Every list is finished before
            // the next one opens.
            assertEquals(41, MainActivity.storyList.size());
            list.finish();
            device.run(300);
        }
        // Favourites is the category ID "3000". It returns only the rows whose BOOKMARK is "1",
        // six in the shipped database.
        TextQuotesListActivity favourites = openList("Favourites", "3000");
        assertEquals(6, MainActivity.storyList.size());
        for (Object s : MainActivity.storyList) {
            assertEquals("1", bookmark(((Story) s).getId()));
        }
        favourites.finish();
        device.run(300);

        // With every bookmark cleared, Favourites shows its empty layout with the ITEM_EMPTY text.
        exec("update STORIES set BOOKMARK = '0'");
        TextQuotesListActivity empty = openList("Favourites", "3000");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.download_failed_layout).getVisibility());
        assertEquals(empty.getString(R.string.ITEM_EMPTY), ((TextView) empty.findViewById(R.id.error_text)).getText().toString());
    }

    @Test
    public void readerOpensAtTheTappedStoryAndTogglesFavouriteBothWays() {
        DetailActivity reader = openStory(3);
        List<?> shown = MainActivity.storyList;
        int pos = indexOf(3);
        assertEquals(shown.size(), reader.stories.size());
        for (int i = 0; i < shown.size(); i++) { // rotated: the tapped story first, then wrapping round
            // For example, list [1, 2, 3] with story 3 tapped gives pos 2, and the reader holds
            // [3, 1, 2].
            assertSame(shown.get((pos + i) % shown.size()), reader.stories.get(i));
        }
        assertTrue(AppDriver.texts(reader).contains("The Goat on the Roof"));
        ((ViewPager2) reader.findViewById(R.id.pager)).setCurrentItem(1, false); // swipe to the next story
        device.run(300);
        Story next = (Story) reader.stories.get(1);
        // storyId follows the page in view as a string of that story's ID.
        assertEquals(String.valueOf(next.getId()), reader.storyId);
        assertTrue(AppDriver.texts(reader).contains(next.getTitle()));
        ((ViewPager2) reader.findViewById(R.id.pager)).setCurrentItem(0, false);
        device.run(300);

        // The menu item toggles the favourite. Here it writes BOOKMARK "1" for story 3, and story
        // 3 then shows up in Favourites.
        shadowOf(reader).clickMenuItem(R.id.add_favourite);
        device.run(300);
        assertEquals("1", bookmark(3));
        reader.finish();
        device.run(300);
        openList("Favourites", "3000");
        assertTrue(ids().contains(3));
        device.front().finish();
        device.run(300);

        // Top, Random and Short show the flag that the reader wrote, and the reader takes it back there.
        TextQuotesListActivity random = openList("Random Stories", null);
        ImageView heart = row(random, 3).findViewById(R.id.menu_icon);
        // The drawables are separate instances, so they are compared by constant state.
        assertSame(random.getDrawable(R.drawable.ic_fav_fill_red_24).getConstantState(), heart.getDrawable().getConstantState());
        reader = openStory(random, 3);
        shadowOf(reader).clickMenuItem(R.id.add_favourite);
        device.run(300);
        // The second toggle writes "0" and puts the removal message on screen.
        assertEquals("0", bookmark(3));
        assertTrue(AppDriver.texts(device.front()).contains("Removed from favourites."));
    }

    @Test
    public void readTimerMarksAnUnreadStoryRead() {
        DetailActivity reader = openStory(1); // 155 words at 300 a minute: 31 s
        assertEquals(31000, reader.readTimeMillis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28));
        // At 28.3 s the 31 s timer has not fired, so STATUS is still "0". Three more seconds pass
        // 31 s and it becomes "1".
        device.run(300);
        assertEquals("0", column("STATUS", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        device.run(300);
        assertEquals("1", column("STATUS", 1));
        reader.finish();

        // The padding replaces story 3's description, so its length, not the original text, sets
        // the read time.
        exec("update STORIES set DESCRIPTION = ? where ID = 3", "word ".repeat(1000));
        assertEquals(200000, openStory(3).readTimeMillis); // 3 min + 100 words / 5 a second
        device.front().finish();
        device.run(300);
        // storyTimer stays null for a story whose stored status is already read.
        assertNull(openStory(2).storyTimer); // already read: no timer
    }

    @Test
    public void readerSettingsStayInBoundsAndAreSaved() {
        DetailActivity reader = openStory(1);
        reader.findViewById(R.id.reader_settings).performClick();
        device.run(200);
        // Twenty-five presses go past each end, which shows the size is held between 15 and 35.
        for (int i = 0; i < 25; i++) {
            reader.findViewById(R.id.font_size_large).performClick();
        }
        assertEquals("35", ((TextView) reader.findViewById(R.id.font_size_text)).getText().toString());
        for (int i = 0; i < 25; i++) {
            reader.findViewById(R.id.font_size_small).performClick();
        }
        assertEquals(15, reader.fontSize);
        ((RecyclerView) reader.findViewById(R.id.theme_recycler_view)).getChildAt(2).performClick();
        ((RecyclerView) reader.findViewById(R.id.font_recycler_view)).getChildAt(1).performClick();
        device.run(200);
        reader.findViewById(R.id.reader_settings).performClick();

        SharedPreferences prefs = reader.getSharedPreferences("MyPreferences", 0);
        assertEquals(15, prefs.getInt("KEY_READER_FONT_SIZE", 0));
        assertEquals(2, prefs.getInt("KEY_READER_THEME", 0));
        assertEquals(1, prefs.getInt("KEY_READER_FONT", 0));
        View page = currentPage(reader);
        // The page background must match a colour resource looked up by its raw ID.
        assertEquals(reader.getColor(2131100549), ((ColorDrawable) page.findViewById(R.id.Main).getBackground()).getColor());
        // The stored size is in sp, so the view's pixel size is 15 times scaledDensity.
        assertEquals(15f * reader.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) page.findViewById(R.id.code)).getTextSize(), 0.01f);
    }

    @Test
    public void copyShareAndReadAloudInChunks() {
        // The text is 1000 words joined by single spaces, which is 4999 characters.
        String longText = "word ".repeat(1000).trim();
        exec("update STORIES set DESCRIPTION = ? where ID = 3", longText);
        DetailActivity reader = openStory(3);
        shadowOf(reader).clickMenuItem(R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the title, a colon, a blank line and then the body.
        assertEquals("The Goat on the Roof:\n\n" + longText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The queue is cleared so that the next intent taken from it is the share chooser.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(reader).clickMenuItem(R.id.share);
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("The Goat on the Roof:"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.galnonia.englishstories"));

        shadowOf(reader.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        // On a successful init the reader sets the engine's language to English.
        assertEquals(Locale.ENGLISH, shadowOf(reader.tts).getCurrentLanguage());
        reader.findViewById(R.id.reader_tts).performClick();
        List<String> spoken = shadowOf(reader.tts).getSpokenTextList();
        assertEquals(2, spoken.size()); // 5,025 characters, in parts below the engine's 4,000 limit
        // "The Goat on the Roof..... " is 26 characters, which gives 5025 in all. Joining the
        // parts must give back the exact text, so the split drops and adds nothing.
        assertEquals("The Goat on the Roof..... " + longText, String.join("", spoken));
        reader.findViewById(R.id.reader_tts).performClick();
        // A second tap stops reading aloud and clears ttsEnabled.
        assertFalse(reader.ttsEnabled);
    }

    @Test
    public void aResumedReaderReleasesTheSpeechEngineItMadeBefore() {
        DetailActivity reader = openStory(1);
        TextToSpeech before = reader.tts;
        // Pausing and then resuming through the instrumentation makes the reader build a new
        // engine after shutting down the one it made before.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(reader); // to the background and back
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(reader);
        assertTrue(shadowOf(before).isShutdown());
        assertFalse(shadowOf(reader.tts).isShutdown());
    }

    @Test
    public void storyImageCreditComesFromTheDatabaseWhenEnabled() {
        AdsManager.bgEnabled = true; // Remote Config STORY_BG_ENABLED
        DetailActivity reader = openStory(1);
        TextView credit = currentPage(reader).findViewById(R.id.buttonShare);
        waitFor(credit::isShown); // read from story_bg/1 on the database's run loop
        // The credit text and the dialog text both come from story 1's story_bg row.
        assertEquals("Image by Lena Varga", credit.getText().toString().trim());
        credit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Source: Lena Varga", ((TextView) dialog.findViewById(R.id.image_credit_text)).getText().toString().trim());
        reader.finish();

        reader = openStory(2); // no story_bg entry
        device.run(500);
        assertEquals(View.GONE, currentPage(reader).findViewById(R.id.buttonShare).getVisibility());
    }

    private TextQuotesListActivity openList(String name, String categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextQuotesListActivity.class);
        intent.putExtra("MAIN_CATEGORY_NAME", name);
        intent.putExtra("MAIN_CATEGORY_ID", categoryId);
        TextQuotesListActivity list = (TextQuotesListActivity) device.launch(intent);
        // A list is ready when its adapter is set or when its empty/failed layout is shown, as
        // happens for an empty Favourites.
        waitFor(() -> list.adapter != null || list.findViewById(R.id.download_failed_layout).isShown());
        return list;
    }

    /** Opens the Animal Tales list (stories 1-3) and taps the row of the given story. */
    private DetailActivity openStory(int id) {
        // The category ID "1" is Animal Tales.
        return openStory(openList("Animal Tales", "1"), id);
    }

    /** Taps the row of the given story in the list. */
    private DetailActivity openStory(TextQuotesListActivity list, int id) {
        row(list, id).findViewById(R.id.iv_arrow_container).performClick();
        // This returns whatever DetailActivity is in front within 2 s of the tap.
        return (DetailActivity) device.runUntil(DetailActivity.class, 2000);
    }

    private View row(TextQuotesListActivity list, int id) {
        RecyclerView rows = list.findViewById(R.id.recycler_quote_list);
        int pos = indexOf(id);
        // RecyclerView binds only rows near the screen, so it scrolls first. Without that,
        // findViewHolderForAdapterPosition could return null.
        rows.scrollToPosition(pos);
        device.run(100);
        return rows.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Lets the app run until the condition holds (work on background threads takes real time). */
    private void waitFor(BooleanSupplier condition) {
        device.runUntil(condition, 30000);
        // The extra 500 ms lets the UI work that the app posts after the condition holds finish.
        device.run(500);
    }

    private static View currentPage(DetailActivity reader) {
        // ViewPager2's first child is its internal RecyclerView, whose holders are the pages.
        RecyclerView pages = (RecyclerView) ((ViewPager2) reader.findViewById(R.id.pager)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(reader.currentPos).itemView;
    }

    private static int indexOf(int id) {
        // This returns -1 when the ID is not in the current list.
        return ids().indexOf(id);
    }

    private static List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (Object s : MainActivity.storyList) {
            ids.add(((Story) s).getId());
        }
        return ids;
    }

    /** The database once the app's database thread has done what was queued (the asset copy, writes). */
    private static SQLiteDatabase db() {
        Context app = RuntimeEnvironment.getApplication();
        if (!app.getDatabasePath("stories.db").exists()) { // the app copies it from its assets on first open
            new DataRepository(app).close();
        }
        CountDownLatch done = new CountDownLatch(1);
        // The latch counts down once DbExecutor reaches this task. await gives up after 10 s and
        // goes on without failing.
        DbExecutor.execute(done::countDown);
        try {
            done.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // Flag 0 is OPEN_READWRITE. Each caller must close the database it gets.
        return SQLiteDatabase.openDatabase(app.getDatabasePath("stories.db").getPath(), null, 0);
    }

    private static void exec(String sql, Object... args) {
        SQLiteDatabase db = db();
        db.execSQL(sql, args);
        db.close();
    }

    /**
     * The column name is joined into the SQL because identifiers cannot be bound, and only names
     * written in this file are passed. The ID is bound.
     */
    private static String column(String column, int id) {
        SQLiteDatabase db = db();
        try (Cursor c = db.rawQuery("select " + column + " from STORIES where ID = ?", new String[]{String.valueOf(id)})) {
            // An unknown ID leaves the cursor empty, so getString throws.
            c.moveToFirst();
            return c.getString(0);
        } finally {
            db.close();
        }
    }

    /**
     * BOOKMARK is stored as text, "1" for a favourite and "0" otherwise.
     */
    private static String bookmark(int id) {
        return column("BOOKMARK", id);
    }
}
