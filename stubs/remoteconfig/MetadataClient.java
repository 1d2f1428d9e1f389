// Stand-in for com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient (Firebase is not served here; the
// code names it remoteconfig.MetadataClient): compile-level, only passed along by merged code.
package remoteconfig;

public class MetadataClient {
}
