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

/**
 * Fills the shared featured story list from query snapshots and asks the UI thread to refresh when
 * the list has items.
 */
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
                if (!snapshot.viewSnapshot.documentSet.entries.isEmpty()) {
                    // The last document of the snapshot is kept as the ad settings document, and
                    // it is also added as a story through the change list.
                    MainActivity.documentRef = (DocumentResult) snapshot.getDocuments().get(snapshot.size() - 1);
                    if (MainActivity.articles == null) {
                        MainActivity.articles = new ArrayList();
                    }
                    // Only changed documents are appended, so later snapshots add to the list
                    // without clearing it.
                    Iterator it = ((List) snapshot.getDocumentChanges()).iterator();
                    while (it.hasNext()) {
                        Article article = (Article) ((DocumentChange) it.next()).document.toObject();
                        article.getId();
                        MainActivity.articles.add(article);
                    }
                }
                ArrayList arrayList = MainActivity.articles;
                if (arrayList != null && arrayList.size() > 0) {
                    // Snapshot callbacks may arrive off the main thread, so the UI update is
                    // posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(new DashboardTask(2, this));
                }
            } catch (Exception e2) {
                AppUtils.logException(e2);
                // On error the loading dialog is closed so the screen does not stay blocked.
                AppUtils.dismissDialog(this.activity.loadingDialog);
            }
        }
    }
}
