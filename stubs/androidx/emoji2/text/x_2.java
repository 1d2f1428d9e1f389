// Stand-in for emoji2's package-private emoji span (TypefaceEmojiSpan), made by the merged
// emoji-processing callback in app.ads.MultiHolder. Compile-level only.
package androidx.emoji2.text;

public class x_2 {
    public final w_2 metadata;

    public x_2(w_2 metadata) {
        this.metadata = metadata;
    }
}
