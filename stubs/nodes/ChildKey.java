// Stand-in for com.google.firebase.database.snapshot.ChildKey (Firebase Realtime Database is not
// served here; the code names it nodes.ChildKey): the name of a child.
package nodes;

public final class ChildKey {

    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && ((ChildKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
