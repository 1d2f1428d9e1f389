// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (result holding url). Only merged library code uses it: compile-level stand-
// in.
package app.download;

public class DownloadResult {
    public DownloadResult(Object... args) {
    }

    public Object url;
}
