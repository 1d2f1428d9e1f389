// Stand-in for a User Messaging Platform internal class (UMP is not served here), under the name
// the code uses. Only merged library code uses it: compile-level stand-in.
package consent;

public class DebugFlag {
    public DebugFlag(Object... args) {
    }

    public static Object PREVIEWING_DEBUG_MESSAGES;
}
