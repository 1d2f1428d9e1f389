// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog's package-private
// cancel-on-touch-outside state (z = cancelable, A = canceledOnTouchOutside, B = whether A was
// read), reached only from its outside-touch click that R8 merged into
// app.listeners.NavigationClickListener (default kind). Compile-level only.
package q3;

import android.app.Dialog;
import android.content.Context;

public class BottomSheetDialog extends Dialog {
    public boolean z;
    public boolean A;
    public boolean B;

    public BottomSheetDialog(Context context) {
        super(context);
    }
}
