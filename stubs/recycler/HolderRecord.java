// Stand-in for RecyclerView's ViewInfoStore.InfoRecord (package-private in recyclerview), as used
// by the ViewInfoStore code R8 merged into app.core.MultiHolder. The real RecyclerView keeps its
// own store: compile-level stand-in.
package recycler;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public final class HolderRecord {
    public static final Pools.SimplePool<HolderRecord> pool = new Pools.SimplePool<>(20);

    public int flags;
    public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
    public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

    public static HolderRecord obtain() {
        HolderRecord record = pool.acquire();
        return record == null ? new HolderRecord() : record;
    }
}
