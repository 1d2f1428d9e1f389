// Stand-in for emoji2's package-private spannable wrapper (UnprecomputeTextOnModificationSpannable),
// built by the merged emoji-processing callback in app.ads.MultiHolder. Compile-level only.
package androidx.emoji2.text;

import android.text.Spannable;

public class SpannableWrapper {
    private final Spannable spannable;

    public SpannableWrapper(Spannable spannable) {
        this.spannable = spannable;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        spannable.setSpan(span, start, end, flags);
    }
}
