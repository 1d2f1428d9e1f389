// Stand-in for user-messaging-platform (not served here), under the name the code uses.
// Only merged library code uses it: compile-level stand-in.
package consentui;

public class ConsentCallback {
    public ConsentCallback(Object... args) {
    }
}
