// Stand-in for com.google.firebase.encoders.FieldDescriptor (Firebase encoders are not served
// here; the code names it app.writer.FieldDescriptor): a field name and its annotations by type.
package app.writer;

import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties + "}";
    }
}
