// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (mediation adapter). Only merged library code uses it: compile-level stand-in.
package mediation;

public class MediationAdapter {
    public MediationAdapter(Object... args) {
    }
}
