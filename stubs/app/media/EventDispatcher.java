// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (media event dispatcher). Only merged library code uses it: compile-level
// stand-in.
package app.media;

public class EventDispatcher {
    public EventDispatcher(Object... args) {
    }

    public Object handler;
}
