// Stand-in for androidx.appcompat.widget.ListPopupWindow's private touch state (mPopup, mHandler,
// mResizePopupRunnable), reached only from its PopupTouchInterceptor that R8 merged into
// app.listeners.TouchHandler (kind 3). The real ListPopupWindow uses its own interceptor, so this
// is compile-level only.
package app.popup;

import android.os.Handler;
import android.widget.PopupWindow;

public class ListPopup {
    public PopupWindow popupWindow;
    public Handler handler;
    public Runnable resizeTask;
}
