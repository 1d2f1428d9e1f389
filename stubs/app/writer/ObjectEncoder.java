// Stand-in for com.google.firebase.encoders.ObjectEncoder (Firebase encoders are not served here;
// the code names it app.writer.ObjectEncoder; the context is the writer it encodes into).
package app.writer;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, ValueWriter context) throws IOException;
}
