// Stand-in for com.google.firebase.database.core.view.Event (Firebase Realtime Database is not served here; the code names it
// events.RaisedEvent): compile-level.
package events;

public interface RaisedEvent {
    void fire();
}
