// Stand-in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback (package-private in
// emoji2), implemented by app.codec.TaggedValue (its mark-exclusion callback) and
// app.ads.MultiHolder (its add-span callback). The real emoji2 uses its own callbacks;
// compile-level only.
package androidx.emoji2.text;

public interface EmojiProcessCallback {
    boolean c(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer state);

    Object b();
}
