// Stand-in for a Firebase/GMS internal handler interface (not served here; the code names it
// handling.NamedHandler): compile-level, only a constructor parameter type.
package handling;

public interface NamedHandler {
}
