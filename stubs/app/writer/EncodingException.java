// Stand-in for com.google.firebase.encoders.EncodingException (Firebase encoders are not served
// here; the code names it app.writer.EncodingException).
package app.writer;

public final class EncodingException extends RuntimeException {

    public EncodingException(String message) {
        super(message);
    }
}
