// Stand-in for emoji2's metadata loader (EmojiCompat.MetadataRepoLoader as FontRequestMetadataLoader),
// see m_2. Compile-level only.
package androidx.emoji2.text;

public class j_2 {
    public void c(Object callback) {
    }
}
