/*
 * Wraps single platform calls in static methods: three configure a ContentInfo.Builder and one
 * creates it from clip data, one marks a JobInfo.Builder expedited, and one requests package
 * checksums.
 */
package app.text;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import com.google.android.gms.internal.ads.P3_2;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class ApiHelper {
    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    /**
     * source is passed as the content source argument of ContentInfo.Builder.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, P3_2 listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Asks for checksums of the named package without splits and with the fixed required mask
        // 8; the listener receives the results, and a missing package surfaces as
        // NameNotFoundException.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    public static void setFlags(ContentInfo.Builder builder, int flag) {
        builder.setFlags(flag);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
