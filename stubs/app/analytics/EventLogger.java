// Stand-in for com.google.firebase.analytics.connector.AnalyticsConnector (Firebase is not served
// here; the code names it app.analytics.EventLogger).
package app.analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
