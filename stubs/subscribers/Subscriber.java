// Stand-in for com.google.firebase.events.Subscriber (Firebase is not served here; the code names
// it subscribers.Subscriber): compile-level.
package subscribers;

public interface Subscriber {
}
