// Stand-in for com.google.firebase.firestore.core.ActivityScope.StopListenerSupportFragment (Cloud
// Firestore is not served here): a headless AndroidX fragment that runs its callbacks when the
// activity stops.
package app.firestore;

import androidx.fragment.app.Fragment;
import app.callbacks.CallbackList;

public class FirestoreOnStopObserverSupportFragment extends Fragment {
    public final CallbackList callbacks = new CallbackList();

    @Override
    public void onStop() {
        super.onStop();
        callbacks.run();
    }
}
