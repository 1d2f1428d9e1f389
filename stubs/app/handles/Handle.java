// Stand-in for an unidentified library pooled handle queued by the merged app.dispatch.BaseDispatcher.
// Compile-level only.
package app.handles;

public class Handle {
}
