// Stand-in for user-messaging-platform (SDK info) (not served here), under the name the code uses.
// Only merged library code uses it: compile-level stand-in.
package playcore;

public class ConsentInfo {
    public ConsentInfo(Object... args) {
    }

    public Object version;
}
