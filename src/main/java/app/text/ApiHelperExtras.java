/*
 * Wraps single platform calls in static methods for precomputed text parameters, job scheduling
 * requirements, display cutouts and view accessibility.
 */
package app.text;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.View;

public abstract class ApiHelperExtras {
    public static PrecomputedText.Params.Builder newPrecomputedParamsBuilder(TextPaint p) {
        return new PrecomputedText.Params.Builder(p);
    }

    public static void setImportantWhileForeground(JobInfo.Builder j) {
        // Each JobInfo helper changes the builder it is given and returns nothing, so the caller
        // keeps building from that same builder.
        j.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void buildParams(PrecomputedText.Params.Builder b) {
        b.build();
    }

    public static void readSafeInsetBottom(DisplayCutout d) {
        d.getSafeInsetBottom();
    }

    public static void setAccessibilityHeading(View view) {
        view.setAccessibilityHeading(true);
    }
}
