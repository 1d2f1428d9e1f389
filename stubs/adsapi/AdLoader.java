// Stand-in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads is not served here), under
// the name the merged background-load branch uses; delegate is the view's ad manager binder.
package adsapi;

import com.google.android.gms.ads.BaseAdView;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.AdLoaderDelegate;

public class AdLoader extends BaseAdView {
    public final ViewDelegate delegate = new ViewDelegate();

    /** The banner view's ad manager: its loadAd reports binder failures itself (no checked throw). */
    public static final class ViewDelegate extends AdLoaderDelegate {
        @Override
        public void loadAd(Object requestParcel) {
            try {
                super.loadAd(requestParcel);
            } catch (RemoteException e) {
            }
        }
    }

    public AdLoader(Context context) {
        super(context);
    }
}
