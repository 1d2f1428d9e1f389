// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (Firebase is not served here; the
// code names it remoteconfig.CacheClient): compile-level, only passed along by merged code.
package remoteconfig;

public class CacheClient {
}
