/*
 * Reacts to RecyclerView scroll events for several owners, casting the shared target to the
 * owner's type. The paging path reads the list activity's reachedMax, tag and Firestore handle,
 * and hands the query result to an ArticleCallbackListener whose kind matches the query shape. The
 * geometry path reads sizes and ranges from a scroller object and writes derived positions and
 * lengths back into its fields. It then calls its g method with 0 or 1, depending on whether
 * either axis can scroll.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;

import app.adapters.AlarmAdapter;

import app.ads.AdsManager;
import app.ads.AppUtils;

import com.galnonia.englishstories.activities.ArticlesListActivity;
import com.galnonia.englishstories.activities.MainActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The kind picks the behaviour. Kind 0 pages in more articles, kind 1 resets an adapter flag on
 * any scroll-state change, and kind 2 recomputes the geometry of an r0.FastScroller target. Other kinds do
 * nothing.
 */
public final class ArticlesScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    /**
     * Each kind casts this to a different type, so a kind paired with the wrong target fails with
     * ClassCastException on the first event.
     */
    public final Object target;

    public ArticlesScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 1:
                ((AlarmAdapter) this.target).animateFromBottom = false;
                return;
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0:
                // canScrollVertically(1) is false once the list cannot move further down, so
                // paging starts only at the bottom edge. reachedMax stops it once the activity has
                // set that flag.
                if (!recyclerView.canScrollVertically(1)) {
                    ArticlesListActivity articlesListActivity = (ArticlesListActivity) this.target;
                    if (!articlesListActivity.reachedMax) {
                        articlesListActivity.progressBar.setVisibility(View.VISIBLE);
                        firestore.FirestoreQuery articles = articlesListActivity.firestore.collection("articles");
                        String tag = articlesListActivity.tag;
                        Task task;
                        ArticleCallbackListener callback;
                        // An empty tag filters Quotes equal to type and uses callback kind 0. Any
                        // other tag, null included, matches documents whose tags array contains it
                        // and uses callback kind 1. Both continue after MainActivity.documentRef
                        // in default order and fetch at most AdsManager.articlesLoadLimit
                        // documents.
                        if (tag != null && tag.isEmpty()) {
                            task = articles.whereEqualTo("Quotes", "type").defaultOrder().startAfter(MainActivity.documentRef).limit(AdsManager.articlesLoadLimit).get();
                            callback = new ArticleCallbackListener(articlesListActivity, 0);
                        } else {
                            List<String> asList = Arrays.asList(new String[]{articlesListActivity.tag});
                            firestore.FieldPath tagsPath = firestore.FieldPath.of("tags");
                            task = articles.where(new firestore.FirestoreWhereFilter(tagsPath, querycore.FilterOperator.ARRAY_CONTAINS_ANY, asList)).defaultOrder().startAfter(MainActivity.documentRef).limit(AdsManager.articlesLoadLimit).get();
                            callback = new ArticleCallbackListener(articlesListActivity, 1);
                        }
                        task.addOnCompleteListener(callback);
                        // The impression count and analytics event are recorded when the request
                        // is sent, before its result arrives.
                        AdsManager.incrementImpressions();
                        AppUtils.logAnalyticsEvent(articlesListActivity.analytics, articlesListActivity.logTag, "ARTICLE", "SCROLL_LOAD_MORE");
                    }
                }
                return;
            case 2:
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                r0.FastScroller scroller = (r0.FastScroller) this.target;
                int computeVerticalScrollRange = scroller.s.computeVerticalScrollRange();
                int viewHeight = scroller.r;
                int minRange = scroller.a;
                // An axis counts as scrollable only when its content range exceeds the view size
                // and the view size is at least scroller.a. For example, height 1000 with range
                // 4000 and scroller.a 48 qualifies, while range 1000 does not.
                scroller.t = computeVerticalScrollRange - viewHeight > 0 && viewHeight >= minRange;
                int computeHorizontalScrollRange = scroller.s.computeHorizontalScrollRange();
                int viewWidth = scroller.q;
                boolean needsHorizontal = computeHorizontalScrollRange - viewWidth > 0 && viewWidth >= minRange;
                scroller.u = needsHorizontal;
                boolean needsVertical = scroller.t;
                // With neither axis scrollable, g(0) is called only if v is not already 0.
                if (!needsVertical && !needsHorizontal) {
                    if (scroller.v != 0) {
                        scroller.g(0);
                        return;
                    }
                    return;
                }
                if (needsVertical) {
                    float height = viewHeight;
                    // Example: height 1000, range 4000 and offset 0 give l = (500 + 0) * 1000 /
                    // 4000 = 125 and k = min(1000, 1000 * 1000 / 4000) = 250.
                    scroller.l = (int) (((height / 2.0f) + computeVerticalScrollOffset) * height / computeVerticalScrollRange);
                    scroller.k = Math.min(viewHeight, (viewHeight * viewHeight) / computeVerticalScrollRange);
                }
                if (scroller.u) {
                    float width = viewWidth;
                    // The horizontal values are derived the same way from the width, the
                    // horizontal range and the horizontal offset.
                    scroller.o = (int) (((width / 2.0f) + computeHorizontalScrollOffset) * width / computeHorizontalScrollRange);
                    scroller.n = Math.min(viewWidth, (viewWidth * viewWidth) / computeHorizontalScrollRange);
                }
                int state = scroller.v;
                // g(1) is called only when v is 0 or 1; any other value of v is left as it is.
                if (state == 0 || state == 1) {
                    scroller.g(1);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
