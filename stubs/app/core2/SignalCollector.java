// Stand-in for the Google Mobile Ads signal generator (play-services-ads is not served here), under
// the name DelayedAction uses (same package, no import): its event sink and context. Only merged
// library code uses it: compile-level stand-in.
package app.core2;

public class SignalCollector {
    public Object eventSink;
    public Object eventContext;
}
