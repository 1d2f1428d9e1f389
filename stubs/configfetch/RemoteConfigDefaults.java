// Stand-in for Remote Config's fetch-handler constants (Firebase is not served here; the code
// names it configfetch.RemoteConfigDefaults): backoff steps in minutes, only read.
package configfetch;

public final class RemoteConfigDefaults {
    public static final int[] intervals = {2, 4, 8, 16, 32, 64, 128, 256};
}
