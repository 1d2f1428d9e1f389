// Stand-in for a Firebase merged listener (not served here; the code names it
// events.ComponentListener): compile-level, only cast.
package events;

public interface ComponentListener {
}
