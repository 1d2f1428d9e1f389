// Stand-in for user-messaging-platform (zzg exception) (not served here), under the name the code
// uses. Only merged library code uses it: compile-level stand-in.
package consent;

public class FormException extends Exception {
    public final int code;

    public FormException(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormException(String message) {
        this(message, 0);
    }

    public FormException(Throwable cause) {
        super(cause);
        this.code = 0;
    }

    public FormException(String message, Throwable cause) {
        super(message, cause);
        this.code = 0;
    }
}
