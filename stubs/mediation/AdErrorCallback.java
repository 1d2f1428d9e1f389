// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (mediation). Only merged library code uses it: compile-level stand-in.
package mediation;

public interface AdErrorCallback {

    default void onAdError(com.google.android.gms.internal.ads.yp damnit) {
    }
}
