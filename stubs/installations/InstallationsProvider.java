// Stand-in for com.google.firebase.installations.FirebaseInstallationsApi (Firebase is not served
// here; the code names it installations.InstallationsProvider): compile-level.
package installations;

public interface InstallationsProvider {
}
