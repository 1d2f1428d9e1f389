// Stand-in for firebase-database's ScheduledExecutorService wrapper (Firebase Realtime Database is not served here; the code names it
// executors.ScheduledExecutor): compile-level, only passed along.
package executors;

public class ScheduledExecutor {
}
