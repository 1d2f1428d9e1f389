/*
 * Callback that receives a row's adapter position, the tapped view and the list entry.
 */
package app.adapters;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(int position, View v, Object obj);
}
