// Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads is not served here), under the
// name ErrorReporter uses: code, message and domain of a failed ad load.
package app.events;

public class ErrorInfo {
    public final int code;
    public final String message;
    public final String domain;

    public ErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
