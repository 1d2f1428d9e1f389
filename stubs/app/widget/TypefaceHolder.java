// Stand-in for the Material text-helper state that a pending font fetch updates (the object a
// CancelableFontCallback-style callback applies the fetched typeface to), reached only from the
// merged library callback app.text.FontLoadCallback. Compile-level only.
package app.widget;

import android.graphics.Typeface;

public interface TypefaceHolder {
    boolean matches(Typeface typeface);

    void setPending(boolean pending);
}
