// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (zzs.zza). Only merged library code uses it: compile-level stand-in.
package app.adutil;

public class AdHandler {
    public AdHandler(Object... args) {
    }
}
