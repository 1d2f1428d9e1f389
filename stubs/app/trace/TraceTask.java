// Stand-in for io.perfmark.TaskCloseable (perfmark is not on the build's classpath): compile-level,
// for the gRPC code merged into app.codec.DispatchTask.
package app.trace;

public final class TraceTask {
}
