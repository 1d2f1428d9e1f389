// Stand-in for play-services-basement ~ common.internal BaseProxy (zza with mRemote, descriptor)
// (not served here), under the name the code uses. Only merged library code uses it: compile-level
// stand-in.
package app.binder;

public class BinderProxy {
    public BinderProxy(Object... args) {
    }

    public String descriptor;

    public android.os.IBinder remote;
}
