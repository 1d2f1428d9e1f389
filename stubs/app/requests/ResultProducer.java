// Stand-in for play-services-tasks ~ Callable used by Tasks.call (java.util.concurrent.Callable)
// (not served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package app.requests;

public class ResultProducer {
    public ResultProducer(Object... args) {
    }

    public <R> R produce(Object... args) {
        return null;
    }
}
