/*
 * Completion listener with three roles chosen by action code. Action 0 opens a notification's
 * article from the main activity. Action 1 counts down a latch. Any other code fills an
 * image-credit line in a list row. Action 0 stores the first queried document in
 * MainActivity.selectedArticle, starts DetailArticleActivity only if that article has a title and
 * content, then dismisses the loading dialog and logs the outcome.
 */
package app.listeners;

import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.core.ForwardingAdapter;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.Article;
import com.galnonia.englishstories.models.ImageInfo;
import realtime.DataResult;
import snapshots.DocumentIterator;
import snapshots.DocumentResult;
import snapshots.QueryResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.ads.AppUtils;
import v4.ClassMapper;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

public final class TaskResultHandler implements OnCompleteListener {
    public final int action;
    public final Object target;

    public TaskResultHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.action) {
            case 0: {
                String serveUrl;
                // Starts as the error label and changes to ARTICLE only when the article activity
                // is launched.
                String eventLabel = "ARTICLE_ERR";
                MainActivity mainActivity = (MainActivity) this.target;
                // An unsuccessful task or an empty result takes the error path. getResult is read
                // only after isSuccessful, since on a failed task it throws.
                if (task.isSuccessful() && ((QueryResult) task.getResult()).size() > 0) {
                    DocumentIterator it = (DocumentIterator) ((QueryResult) task.getResult()).iterator();
                    // Only the first document of the result is read.
                    if (((Iterator) it.source).hasNext()) {
                        DocumentResult document = (DocumentResult) it.next();
                        MainActivity.selectedArticle = (Article) document.toObject();
                        // title and content must be non-null for isEmpty. An article with either
                        // one empty shows the unknown-error snackbar instead of opening.
                        if (MainActivity.selectedArticle != null
                                && !MainActivity.selectedArticle.title.isEmpty()
                                && !MainActivity.selectedArticle.content.isEmpty()) {
                            // Passes on the SERVE_URL extra of the intent that launched the main
                            // activity, or an empty string when there is none.
                            serveUrl = mainActivity.getIntent().hasExtra("SERVE_URL") ? mainActivity.getIntent().getStringExtra("SERVE_URL") : "";
                            Intent intent = new Intent(mainActivity, DetailArticleActivity.class);
                            intent.putExtra("SERVE_URL", serveUrl);
                            intent.putExtra("IS_FROM_NOTIFICATION", true);
                            mainActivity.startActivity(intent);
                            eventLabel = "ARTICLE";
                        } else {
                            AppUtils.showSnackbar(-1, mainActivity.rootLayout, mainActivity.adContainer, mainActivity.getResources().getString(R.string.error_unknown));
                        }
                        AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "NOTIFICATION_TAP", eventLabel);
                        AppUtils.dismissSafely(mainActivity.loadingDialog);
                    }
                } else {
                    AppUtils.dismissSafely(mainActivity.loadingDialog);
                    AppUtils.showSnackbar(-1, mainActivity.rootLayout, mainActivity.adContainer, mainActivity.getResources().getString(R.string.error_unknown));
                    AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "NOTIFICATION_TAP", "ARTICLE_ERR");
                }
                break;
            }
            case 1: {
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                // Releases any thread waiting on the latch once the task completes, whether or not
                // it succeeded.
                countDownLatch.countDown();
                break;
            }
            default: {
                // The target is a ForwardingAdapter; its delegate is cast to StoryAdapter and its
                // target to QuoteViewHolder.
                ForwardingAdapter forwardingAdapter = (ForwardingAdapter) this.target;
                if (!task.isSuccessful()) {
                    break;
                }
                ImageInfo imageInfo;
                // A failed task or a null value leaves the credit line as it was.
                if (((DataResult) task.getResult()).entry.node.getValue() != null) {
                    // The converted ImageInfo is also stored on the adapter's activity, so it is
                    // available beyond this row.
                    imageInfo = (ImageInfo) ClassMapper.convert(((DataResult) task.getResult()).entry.node.getValue(), ImageInfo.class);
                    ((StoryAdapter) forwardingAdapter.delegate).activity.imageInfo = imageInfo;
                } else {
                    break;
                }
                // The author name is wrapped in underline and italic HTML, e.g. author A gives
                // <u><i>Image by A </i></u>, which is then rendered as spanned text.
                String imageCredit = "<u><i>Image by " + imageInfo.getImgAuthor() + " </i></u>";
                QuoteViewHolder holder = (QuoteViewHolder) forwardingAdapter.target;
                holder.imageCreditText.setText(AppUtils.htmlToSpanned(imageCredit));
                // LinkMovementMethod makes any links inside the spanned credit clickable before
                // the line is made visible.
                holder.imageCreditText.setMovementMethod(LinkMovementMethod.getInstance());
                holder.imageCreditText.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
