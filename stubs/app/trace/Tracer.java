// Stand-in for io.perfmark.PerfMark (perfmark is not on the build's classpath): compile-level, for
// the gRPC code merged into app.codec.DispatchTask.
package app.trace;

public final class Tracer {
    public static final TraceTask current = new TraceTask();

    private Tracer() {
    }

    public static void startTask() {
    }
}
