// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (listener runnable). Only merged library code uses it: compile-level stand-in.
package app.tasks;

public class ListenerTask implements Runnable {
    public ListenerTask(Object... args) {
    }

    @Override
    public void run() {
    }
}
