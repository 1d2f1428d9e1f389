// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl's package-private onBackPressed(), the
// target of the OnBackInvokedCallback that AppCompat registers on API 33+ (merged into
// app.back.DispatchingBackCallback, kind 2). Compile-level only: the real AppCompat registers its
// own callback, so nothing in the app creates one of these.
package appcompat;

public interface BackPressDelegate {
    boolean onBackPressed();
}
