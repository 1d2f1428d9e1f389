// Stand-in for an R8-renamed library-internal class (not known from its caller) whose d() a runnable
// merged into app.listeners.DashboardTask (kind 27) calls. Compile-level only.
package V0;

public class D_2 {
    public void d() {
    }
}
