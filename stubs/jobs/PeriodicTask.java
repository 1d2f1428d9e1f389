// Stand-in for the daily clean-up Runnable of play-services-appset (not served here), under the name
// the app-set-ID code merged into app.state.StateHolder (kind 0) schedules. Compile-level: it does
// nothing when run.
package jobs;

public final class PeriodicTask implements Runnable {
    public final int kind;
    public final Object target;

    public PeriodicTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
