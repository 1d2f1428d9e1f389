// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (JavascriptEngine error). Only merged library code uses it: compile-level
// stand-in.
package jsengine;

public class EngineError {
    public EngineError(Object... args) {
    }
}
