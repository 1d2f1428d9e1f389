/*
 * Bridges a Play services Task completion back into ArticlesListActivity, with the target handler
 * fixed by the type given at construction.
 */
package app.listeners;

import com.galnonia.englishstories.activities.ArticlesListActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Forwards a completed task to ArticlesListActivity: types 0 and 1 go to the
 * load-more handler, every other type to the initial-load handler.
 */
public final class ArticleCallbackListener implements OnCompleteListener {

    public final int type;
    public final ArticlesListActivity activity;

    public ArticleCallbackListener(ArticlesListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task result) {
        switch (type) {
            case 0:
                activity.onLoadMoreResult(result);
                break;
            case 1:
                activity.onLoadMoreResult(result);
                break;
            case 2:
                activity.onFetchResult(result);
                break;
            default:
                activity.onFetchResult(result);
                break;
        }
    }
}
