// Stand-in for a Firebase internal response observer (not served here; the code names it
// calls.ResponseObserver): compile-level.
package calls;

public interface ResponseObserver {
}
