// Stand-in for a Firebase/GMS scheduled job (not served here; the code names it jobs.ScheduledJob):
// compile-level.
package jobs;

public interface ScheduledJob {
    void execute();
}
