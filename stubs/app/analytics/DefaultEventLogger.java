// Stand-in for com.google.firebase.analytics.connector.AnalyticsConnectorImpl (Firebase is not
// served here; the code names it app.analytics.DefaultEventLogger): events go to the
// FirebaseAnalytics stand-in's in-memory list.
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class DefaultEventLogger implements EventLogger {

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // Origin is ignored here; the connector checks it before logging.
        FirebaseAnalytics.getInstance(null).logEvent(name, params);
    }
}
