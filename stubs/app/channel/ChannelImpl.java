// Stand-in for io.grpc.internal.ManagedChannelImpl (gRPC is not on the build's classpath): compile-
// level, for the gRPC code merged into app.codec.DispatchTask.
package app.channel;

import app.grpc.CallStatus;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelImpl {
    /** Stand-in for io.grpc.SynchronizationContext. */
    public interface SyncContext {
        void drain();
    }

    /** Stand-in for io.grpc.internal.Rescheduler. */
    public interface IdleTimer {
        void reschedule();
    }

    /** Stand-in for io.grpc.internal.InUseStateAggregator. */
    public interface InUseState {
        void updateObjectInUse(Object object, boolean inUse);
    }

    /**
     * 14 is UNAVAILABLE; gRPC attaches a shutdown description, absent here.
     */
    public static final CallStatus SHUTDOWN_STATUS = new CallStatus(14, null);
    public static final CallStatus SHUTDOWN_NOW_STATUS = new CallStatus(14, null);

    public SyncContext syncContext;
    public IdleTimer idleTimer;
    public boolean idleTimerEnabled;
    public Collection pendingCalls;
    public InUseState inUseState;
    public final Object pendingCallsToken = new Object();
    public final AtomicBoolean shutdownRequested = new AtomicBoolean();
    public ClientTransport delayedTransport;

    public void enterIdleMode() {
    }
}
