// Stand-in for androidx.work.impl.utils.futures.AbstractFuture.Cancellation (restricted WorkManager
// internals): the value a cancelled future holds. Compile-level only.
package app.futures;

public final class CancellationMarker {
}
