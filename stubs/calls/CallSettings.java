// Stand-in for the call options of a Google client-library call (not served here): compile-level,
// for the library code merged into app.state.StateHolder.
package calls;

import outcomes.CallOption;

public class CallSettings {
    public CallSettings with(CallOption option) {
        return this;
    }
}
