// Stand-in for the executor merged Firebase component code posts to (not served here; the code
// names it components.TaskExecutor).
package components;

public interface TaskExecutor {
    void post(Runnable runnable);
}
