/*
 * Snapshot listener that merges query results into the main activity's static article list. It
 * then posts DashboardTask action 2 to the main thread. For each non-empty snapshot, the last
 * document is kept in documentRef and only the document changes are applied to the list. A null
 * snapshot is ignored. Any exception is logged and dismisses the loading dialog.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.Article;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import snapshots.DocumentChange;
import snapshots.DocumentResult;
import snapshots.QueryResult;
import snapshots.SnapshotException;
import snapshots.SnapshotListener;
import app.ads.AppUtils;

public final class StoriesLoadCallback implements SnapshotListener {
    public final MainActivity activity;

    public StoriesLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onEvent(Object obj, SnapshotException error) {
        QueryResult snapshot = (QueryResult) obj;
        if (snapshot != null) {
            try {
                // An empty snapshot skips the merge but still posts the task if the list already
                // holds articles.
                if (!snapshot.viewSnapshot.documentSet.entries.isEmpty()) {
                    // documentRef takes the last document of the snapshot, e.g. the tenth of ten.
                    MainActivity.documentRef = (DocumentResult) snapshot.getDocuments().get(snapshot.size() - 1);
                    if (MainActivity.articles == null) {
                        MainActivity.articles = new ArrayList();
                    }
                    // Only changed documents are applied, so later snapshots update the list
                    // without clearing it: a modified or removed document first drops the story of
                    // the same id, and all but a removed one are appended.
                    Iterator it = ((List) snapshot.getDocumentChanges()).iterator();
                    while (it.hasNext()) {
                        DocumentChange change = (DocumentChange) it.next();
                        Article article = (Article) change.document.toObject();
                        if (change.type != DocumentChange.Type.ADDED) {
                            // Scanning backwards lets remove(i) run without skipping the next
                            // element, and it drops every entry whose id compares equal.
                            for (int i = MainActivity.articles.size() - 1; i >= 0; i--) {
                                if (((Article) MainActivity.articles.get(i)).getId() == article.getId()) {
                                    MainActivity.articles.remove(i);
                                }
                            }
                        }
                        if (change.type != DocumentChange.Type.REMOVED) {
                            MainActivity.articles.add(article);
                        }
                    }
                }
                ArrayList arrayList = MainActivity.articles;
                // Posted to the main looper's queue rather than run inline; skipped when the list
                // is null or empty.
                if (arrayList != null && arrayList.size() > 0) {
                    new Handler(Looper.getMainLooper()).post(new DashboardTask(2, this));
                }
            } catch (Exception e) {
                AppUtils.logException(e);
                AppUtils.dismissSafely(this.activity.loadingDialog);
            }
        }
    }
}
