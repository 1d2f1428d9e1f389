// Stand-in for an unidentified library list item (isDone), read by the merged
// app.dispatch.BaseDispatcher. Compile-level only.
package app.items;

public interface TaskItem {
    boolean isDone();
}
