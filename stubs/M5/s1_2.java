// Stand-in for an io.grpc.internal runnable (gRPC is not on the build's classpath; the app's build
// gave it this short name): compile-level, for the gRPC code merged into
// app.listeners.DashboardTask.
package M5;

public final class s1_2 implements Runnable {
    public final int kind;
    public final Z1_2 owner;

    public s1_2(int kind, Z1_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
