// Stand-in for an obfuscated AppCompat internal with a no-argument action, reached only from a
// click that R8 merged into app.listeners.NavigationClickListener (kind 12). Compile-level only.
package l;

public class b_2 {
    public void a() {
    }
}
