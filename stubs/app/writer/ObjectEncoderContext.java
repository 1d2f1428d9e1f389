// Stand-in for com.google.firebase.encoders.ValueEncoderContext (Firebase encoders are not served
// here; the code names it app.writer.ObjectEncoderContext): a value encoder adds one value.
package app.writer;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(String value) throws IOException;

    ObjectEncoderContext add(boolean value) throws IOException;
}
