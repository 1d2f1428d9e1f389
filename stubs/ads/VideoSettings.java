// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads is not served here), under
// the name the activities use; built from the options builder (internal.ads.A_2 kind 5).
package ads;

import com.google.android.gms.internal.ads.A_2;

public class VideoSettings {
    public final boolean startMuted;

    public VideoSettings(A_2 builder) {
        this.startMuted = builder.r;
    }
}
