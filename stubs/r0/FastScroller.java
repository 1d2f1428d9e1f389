// Stand-in for androidx.recyclerview.widget.FastScroller (package-private in RecyclerView), whose
// scroll callback R8 merged into app.listeners.ArticlesScrollListener (kind 2). Compile-level only:
// the real RecyclerView uses its own FastScroller; the app never creates this one.
package r0;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller {
    public int a;   // scrollbar minimum range
    public int k;   // vertical thumb height
    public int l;   // vertical thumb centre
    public int n;   // horizontal thumb width
    public int o;   // horizontal thumb centre
    public int q;   // RecyclerView width
    public int r;   // RecyclerView height
    public RecyclerView s;
    public boolean t;   // needs vertical scrollbar
    public boolean u;   // needs horizontal scrollbar
    public int v;   // state

    public void g(int state) {
        // Only stores the state; RecyclerView's setState also redraws and shows or hides the
        // thumb.
        this.v = state;
    }
}
