// Stand-in for com.google.firebase.Timestamp (Firebase is not served here; the code names it
// app.time.TimestampValue): seconds and nanoseconds since the epoch.
package app.time;

import java.util.Date;

public final class TimestampValue {

    public final long seconds;
    public final int nanoseconds;

    /**
     * Unchecked; Firebase's Timestamp throws on out-of-range values.
     */
    public TimestampValue(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public TimestampValue(Date date) {
        long millis = date.getTime();
        long secs = Math.floorDiv(millis, 1000L);
        this.seconds = secs;
        this.nanoseconds = (int) (millis - secs * 1000L) * 1000000;
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1000000);
    }
}
