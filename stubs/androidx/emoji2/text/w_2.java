// Stand-in for emoji2's per-emoji metadata state (TypefaceEmojiRasterizer's package-private cache
// bits, field c), the argument of the callback in p_2. Compile-level only.
package androidx.emoji2.text;

public class w_2 {
    public int c;
}
