// Stand-in for a Firebase internal request-handler interface (not served here; the code names it
// calls.RequestHandler, implemented by merged StateHolder).
package calls;

import requests.RequestPayload;

public interface RequestHandler {
    void onRequest(RequestPayload payload, ResponseObserver consumer);
}
