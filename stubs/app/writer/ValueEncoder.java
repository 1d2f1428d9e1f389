// Stand-in for com.google.firebase.encoders.ValueEncoder (Firebase encoders are not served here;
// the code names it app.writer.ValueEncoder).
package app.writer;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, ObjectEncoderContext context) throws IOException;
}
