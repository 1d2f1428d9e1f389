// Stand-in for emoji2's FontRequestMetadataLoader private state (t = lock, v = loading executor),
// see m_2. Compile-level only.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class r_2 extends j_2 {
    public final Object t = new Object();
    public Executor v;
}
