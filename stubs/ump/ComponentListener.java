// Stand-in for a User Messaging Platform lazy component provider (UMP is not served here), under the
// name MainActivity uses.
package ump;

public final class ComponentListener {
    private final Object value;

    public ComponentListener(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
