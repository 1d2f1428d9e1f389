// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler (Firebase is not served here; the
// code names it remoteconfig.FetchHandler): compile-level, only passed along by merged code.
package remoteconfig;

public class FetchHandler {
}
