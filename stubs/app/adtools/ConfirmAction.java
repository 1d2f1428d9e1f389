// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (debug menu confirm action). Only merged library code uses it: compile-level
// stand-in.
package app.adtools;

public class ConfirmAction {
    public ConfirmAction(Object... args) {
    }

    public <R> R confirm(Object... args) {
        return null;
    }
}
