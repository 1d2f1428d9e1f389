// Stand-in for a gRPC subchannel shutdown runnable (gRPC is not on the build's classpath): compile-
// level, for the gRPC code merged into app.codec.DispatchTask.
package app.channel;

import app.grpc.CallStatus;

public final class SubchannelAction implements Runnable {
    public final SubchannelImpl subchannel;
    public final CallStatus status;
    public final int kind;

    public SubchannelAction(SubchannelImpl subchannel, CallStatus status, int kind) {
        this.subchannel = subchannel;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
