// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform is not
// served here), under the name MainActivity uses; the int is the merged class's kind.
package params;

import com.google.android.ump.ConsentRequestParameters;

public class RequestParameters extends ConsentRequestParameters {
    public final int kind;

    public RequestParameters(int kind) {
        this.kind = kind;
    }
}
