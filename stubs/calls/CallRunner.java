// Stand-in for a Google client-library call runner (not served here): compile-level, for the library
// code merged into app.state.StateHolder.
package calls;

import java.util.List;
import outcomes.CallOutcome;

public interface CallRunner {
    CallOutcome execute(CallSettings settings, List outputs);
}
