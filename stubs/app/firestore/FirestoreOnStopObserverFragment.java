// Stand-in for com.google.firebase.firestore.core.ActivityScope.StopListenerFragment (Cloud
// Firestore is not served here): a headless fragment that runs its callbacks when the activity
// stops.
package app.firestore;

import android.app.Fragment;
import app.callbacks.CallbackList;

public class FirestoreOnStopObserverFragment extends Fragment {
    public final CallbackList callbacks = new CallbackList();

    @Override
    public void onStop() {
        super.onStop();
        callbacks.run();
    }
}
