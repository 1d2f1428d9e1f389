package receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.AppUtils;

/**
 * The DISMISS action of a video notification: removes the notification whose id came in the
 * "notificationId" extra.
 */
public class NotificationDismissReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                // -1 is the value when the extra is missing. The check below also skips 0 and
                // negative ids, so those are never cancelled.
                int notId = intent.getIntExtra("notificationId", -1);
                if (notId > 0) {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.cancel(notId);
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }
    }
}
