package listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.AppUtils;

import com.galnonia.englishstories.activities.ArticleSourceActivity;

/**
 * WebView client of ArticleSourceActivity (kind 0): the loading dialog shown while the source page
 * loads is closed once the page has finished.
 */
public final class WebViewClientListener extends WebViewClient {
    public final int kind;
    public final Object target;

    public WebViewClientListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ArticleSourceActivity activity = (ArticleSourceActivity) this.target;
        // onPageFinished can fire more than once for one load, for example across redirects.
        // Dismissing must tolerate a dialog that is already closed.
        AppUtils.dismissSafely(activity.loadingDialog);
    }
}
