// Stand-in for androidx.appcompat.app.AlertController (its button fields are package-private),
// reached only from its button click handler that R8 merged into app.listeners.NavigationClickListener
// (kind 10). The real AlertDialog uses its own handler, so this is compile-level only.
// k/o/s = positive/negative/neutral buttons, m/q/u = their messages, L = handler, b = dialog.
package g;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class AlertController {
    public DialogInterface b;
    public View k;
    public Message m;
    public View o;
    public Message q;
    public View s;
    public Message u;
    public Handler L;
}
