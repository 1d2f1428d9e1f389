/*
 * Each test begins with a fresh content server and Firestore seeded from sample JSON, and resets
 * the static MainActivity and MultiHolder state. It then launches ArticlesListActivity through
 * AppDriver and lets virtual time run so queries finish and started activities come up. Results
 * are read from the views and from MainActivity.storyList. The page size of 5 set in setUp is what
 * the counts 5, 10 and 12 below rely on.
 */
package com.galnonia.englishstories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsManager;
import app.ads.MultiHolder;
import com.galnonia.englishstories.activities.ArticleSourceActivity;
import com.galnonia.englishstories.activities.ArticlesListActivity;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.Article;
import com.google.android.material.chip.Chip;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ContentServer;

/** Job 6: articles from the Firestore stand-in, by tag, page by page; an article; its source page. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list of
     * activity controllers.
     */
    private final AppDriver device = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Both URLs point at the local server, so image fetches appear in ContentServer.requests,
        // which is checked later.
        AdsManager.baseUrl = AdsManager.cdnUrl = ContentServer.start();
        // Clearing before seeding drops the documents that earlier tests added, such as article13
        // and article20.
        FirebaseFirestore.clearAll();
        FirebaseFirestore.seedFromJson(new File("stubs/sample-data/firestore.json"));
        // What the dashboard's Remote Config step sets from ARTICLES_LOAD_LIMIT and ARTICLES_TAGS.
        AdsManager.articlesLoadLimit = 5;
        // The Grammar test expects the chip at index 1 of this list to carry Grammar.
        MainActivity.keywordArray = "Reading,Grammar,Vocabulary,Speaking,Writing,Listening".split(",");
        // Left null so that the activity builds the list; ids() reads it afterwards.
        MainActivity.storyList = null;
        MultiHolder.instance = null; // a new process: the preferences holder of this run's application
        MainActivity.articles = new ArrayList<>();
    }

    @After
    public void tearDown() {
        // Stopping the server lets the next setUp start a new one.
        ContentServer.stop();
    }

    @Test
    public void listShowsTheFirstPageAndOpensTheTappedArticle() {
        ArticlesListActivity list = openList();
        // With a limit of 5, the first page holds exactly 5 ids.
        assertEquals(5, ids().size());
        Article first = (Article) MainActivity.storyList.get(0);
        assertTrue(AppDriver.texts(list).contains(first.getTitle()));

        // With no scrolling, child 0 is the row for storyList.get(0).
        list.recyclerView.getChildAt(0).performClick();
        // Two seconds lets AppDriver.run find the started intent and launch DetailArticleActivity.
        device.run(2000);
        DetailArticleActivity detail = (DetailArticleActivity) device.front();
        List<String> texts = AppDriver.texts(detail);
        assertTrue(texts.contains(first.getTitle()));
        assertTrue(texts.contains("By " + first.getAuthor()));
        assertFalse(texts.contains(detail.getString(R.string.something_went_wrong)));
        // The content is loaded as HTML data with a base URL, so the test checks that the article
        // body is contained in it.
        String html = shadowOf(detail.contentWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains(first.getContent()));
        // The article image was requested by its imgPath and the server answered 200.
        assertTrue(ContentServer.requests.contains("GET /" + first.getImgPath() + " 200"));
    }

    @Test
    public void anOpenedArticleShowsItsRelatedListAndNoError() {
        openList().recyclerView.getChildAt(0).performClick();
        device.run(2000);
        DetailArticleActivity detail = (DetailArticleActivity) device.front();
        assertEquals(View.VISIBLE, detail.relatedLayout.getVisibility());
        assertEquals(View.GONE, detail.errorLayout.getVisibility());
    }

    @Test
    public void scrollingLoadsFurtherPagesWithoutDuplicatesUntilAnEmptyPage() {
        // The same article stored twice: it comes back on the last page and is dropped there.
        Map<String, Object> copy = new HashMap<>(FirebaseFirestore.getInstance().documents("articles").get(2).val());
        FirebaseFirestore.setDocument("articles", "article13", copy);
        ArticlesListActivity list = openList();
        scrollToEnd(list);
        // Pages of 5 give 5 ids, then 10 after the second page.
        assertEquals(10, ids().size());
        scrollToEnd(list);
        // The third page adds only 2 ids. The HashSet check below shows that none of them repeats.
        assertEquals(12, ids().size());
        assertEquals(12, new HashSet<>(ids()).size());
        // A short page that is not empty does not yet set reachedMax; only the empty page that
        // follows does.
        assertFalse(list.reachedMax);
        scrollToEnd(list);
        assertTrue(list.reachedMax);
        // The adapter counts exactly the 12 articles.
        assertEquals(12, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aTagChipQueriesTagsOfAnyTypeAndNoChipQueriesTheQuotesType() {
        Map<String, Object> video = new HashMap<>(FirebaseFirestore.getInstance().documents("articles").get(1).val());
        video.put("id", 20);
        video.put("type", "Video");
        FirebaseFirestore.setDocument("articles", "article20", video); // tagged Grammar, not of type Quotes
        ArticlesListActivity list = openList();
        scrollToEnd(list);
        scrollToEnd(list);
        // Two scrolls go through every unfiltered page, and id 20 never appears.
        assertFalse(ids().contains(20));

        Chip grammar = (Chip) list.chipGroup.getChildAt(1);
        grammar.performClick();
        device.run(1000);
        assertEquals("Grammar", list.tag);
        // The tag query returns ids 2, 7, 12 and 20 whatever their type. Comparing sets ignores
        // their order.
        assertEquals(new HashSet<>(List.of(2, 7, 12, 20)), new HashSet<>(ids()));

        grammar.performClick(); // unchecked: back to all articles of type Quotes
        device.run(1000);
        // Unchecking the chip leaves the tag as an empty string, not null.
        assertEquals("", list.tag);
        // After the reset, only the first page of 5 is loaded again.
        assertEquals(5, ids().size());
        assertFalse(ids().contains(20));
    }

    @Test
    public void offlineShowsTheNoInternetState() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ArticlesListActivity list = openList();
        assertEquals(View.VISIBLE, list.noInternetLayout.getVisibility());
        // storyList exists but stays empty, since no page is fetched.
        assertEquals(0, MainActivity.storyList.size());
    }

    @Test
    public void articleReadsAloudSharesCreditsAndOpensItsSource() {
        ArticlesListActivity list = openList();
        list.recyclerView.getChildAt(0).performClick();
        device.run(2000);
        DetailArticleActivity detail = (DetailArticleActivity) device.front();
        Article article = MainActivity.selectedArticle;
        // Polls at most 300 times for 100 ms each, which is 30 s of virtual time, before the
        // speech checks need detail.tts.
        for (int i = 0; i < 300 && detail.tts == null; i++) { // the engine is made on a background thread
            device.run(100);
        }

        detail.speakButton.performClick(); // read aloud
        // The spoken text starts with the title and then the "..... " separator.
        assertTrue(shadowOf(detail.tts).getLastSpokenText().startsWith(article.getTitle() + "..... "));
        detail.speakButton.performClick();
        // A second tap on the same button stops the speech.
        assertTrue(shadowOf(detail.tts).isStopped());

        // Clearing the queue makes the next started intent the share intent, whose EXTRA_INTENT
        // carries the link.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.sourceButton.performClick();
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(article.getSrc(), send.getStringExtra(Intent.EXTRA_TEXT));

        detail.disclaimerButton.performClick(); // disclaimer
        assertEquals(View.VISIBLE, detail.tagView.getVisibility());
        detail.disclaimerButton.performClick();
        assertEquals(View.GONE, detail.tagView.getVisibility());

        detail.sourceLink.performClick(); // credits
        TextView source = ShadowDialog.getLatestDialog().findViewById(R.id.txtArticle);
        // The latest dialog is the credits dialog, and its txtArticle shows the source link.
        assertTrue(source.getText().toString().contains(article.getSrc()));
        source.performClick();
        // Running lets the driver launch ArticleSourceActivity, which is an intent of the app's
        // own package.
        device.run(1500);
        ArticleSourceActivity page = (ArticleSourceActivity) device.front();
        assertEquals(article.getTitle(), page.getSupportActionBar().getTitle());
        assertEquals(article.getSrc(), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.findViewById(R.id.btnArticleSource).performClick();
        // The intent is read right after the click, before any run could drain it. The driver
        // launches only the app's own activities, so the browser intent stays queued.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(article.getSrc(), browser.getDataString());
        page.finish();
        // Running after finish lets the driver destroy the page, which puts the detail screen back
        // in front.
        device.run(500);

        RecyclerView related = detail.relatedList; // the other articles of the list
        // 4 is the 5 listed articles minus the one that is open.
        assertEquals(4, related.getAdapter().getItemCount());
        related.getChildAt(0).performClick();
        device.run(1500);
        Article chosen = MainActivity.selectedArticle;
        // The related list never offers the article that is already open.
        assertFalse(chosen.getId() == article.getId());
        assertTrue(AppDriver.texts(device.front()).contains(chosen.getTitle()));
    }

    @Test
    public void aRelatedArticleWithoutCreditsShowsNoneOfThePreviousOnes() {
        List<snapshots.DocumentResult> docs = FirebaseFirestore.getInstance().documents("articles");
        // Starting at index 1 keeps the credits on article01, so the first detail screen has an
        // author to show.
        for (int i = 1; i < docs.size(); i++) { // all but article01, which is on the first page
            Map<String, Object> doc = new HashMap<>(docs.get(i).val());
            doc.keySet().removeAll(List.of("author", "imgSrc", "src"));
            FirebaseFirestore.setDocument("articles", docs.get(i).getId(), doc);
        }
        RecyclerView rows = openList().recyclerView;
        // Row 1 may not be on screen, so it is scrolled into view and given time to be laid out
        // before its holder is looked up.
        rows.scrollToPosition(ids().indexOf(1));
        device.run(300);
        rows.findViewHolderForAdapterPosition(ids().indexOf(1)).itemView.performClick();
        device.run(2000);
        DetailArticleActivity detail = (DetailArticleActivity) device.front();
        assertEquals(View.VISIBLE, detail.authorView.getVisibility());
        detail.relatedList.getChildAt(0).performClick();
        device.run(1500);
        // The fields of the previous article must not carry over: the author is hidden, the image
        // credit is empty and the source button is gone.
        assertEquals(View.GONE, detail.authorView.getVisibility());
        assertEquals("", detail.imageCreditView.getText().toString());
        assertEquals(View.GONE, detail.sourceButton.getVisibility());
    }

    private ArticlesListActivity openList() {
        device.launch(ArticlesListActivity.class);
        // 1500 ms gives the first page time to load before the activity is returned.
        device.run(1500);
        return (ArticlesListActivity) device.front();
    }

    private void scrollToEnd(ArticlesListActivity list) {
        // Scrolling to the last row makes the list ask for the next page, and the 1000 ms run lets
        // that page arrive.
        list.recyclerView.scrollToPosition(list.recyclerView.getAdapter().getItemCount() - 1);
        device.run(1000);
    }

    private static List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        // The ids come back in list order, so indexOf gives an item's adapter position.
        for (Object a : MainActivity.storyList) {
            ids.add(((Article) a).getId());
        }
        return ids;
    }
}
