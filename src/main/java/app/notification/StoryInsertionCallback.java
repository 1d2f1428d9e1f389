package app.notification;

import android.content.Context;
import android.os.Bundle;

import app.dispatch.ResultCallback;

import java.io.Serializable;

/**
 * Logs that a pushed text story was written to the database; enabled says whether its
 * notification is shown.
 */
public final class StoryInsertionCallback extends ResultCallback {
    public final Context context;
    public final boolean enabled;

    public StoryInsertionCallback(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public void onResult(Serializable inserted) {
        // The inserted value is not read, so INSERTION is logged as TRUE every time this runs.
        Bundle params = new Bundle();
        // The type is read from NotificationHelper when the callback fires, not when it was
        // created.
        params.putString("NOT_TYPE", NotificationHelper.notificationType);
        params.putString("NOT_ENABLED", this.enabled ? "TRUE" : "FALSE");
        params.putString("INSERTION", "TRUE");
        NotificationHelper.logAnalytics(this.context, params);
    }
}
