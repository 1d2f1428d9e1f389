// Stand-in for com.google.firebase.database.snapshot.ChildKey as merged setup code sees it (Firebase Realtime Database is not served here;
// the code names it snapshot.ChildName).
package snapshot;

public final class ChildName {

    public final String name;

    public ChildName(String name) {
        this.name = name;
    }
}
