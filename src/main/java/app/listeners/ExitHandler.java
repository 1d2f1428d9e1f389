/*
 * Back-press callback with two modes set by the constructor. For the main activity it decides what
 * a back press does. For a fragment manager it pops the back stack or passes the press on to the
 * host's dispatcher. In activity mode the checks run in a fixed priority: rating prompt, ad exit
 * dialog, promo exit dialog, trending-apps dialog, then a press-twice-to-exit snackbar followed by
 * a delayed MainDelayedTask. Any exception in activity mode is logged and finishes the activity.
 */
package app.listeners;

import android.os.Handler;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.MainActivity;

import app.settings.PermissionDialogFragment;
import kotlin.jvm.functions.Function0;
import app.ads.AdsManager;
import app.ads.AppUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ExitHandler extends OnBackPressedCallback {
    /**
     * Mirrors the enabled flag given to the base callback: true for activity mode, false for
     * fragment mode.
     */
    public boolean isSpecial;
    public int mode;
    public Object host;
    public final CopyOnWriteArrayList listeners;
    public Function0 task;

    /**
     * The flag sets whether the callback starts enabled with its dispatcher.
     */
    public ExitHandler(boolean special) {
        super(special);
        this.isSpecial = special;
        this.listeners = new CopyOnWriteArrayList();
    }

    public ExitHandler(MainActivity activity) {
        this(true);
        this.mode = 0;
        this.host = activity;
    }

    /**
     * Fragment mode starts disabled, so handleOnBackPressed is not called until setEnabled(true).
     */
    public ExitHandler(FragmentManager fragment) {
        this(false);
        this.mode = 1;
        this.host = fragment;
    }

    public final void handleOnBackPressed() {
        switch (this.mode) {
            // Reached for any mode other than 0, which in practice means the fragment-manager
            // constructor.
            default: {
                FragmentManager fragmentManager = (FragmentManager) this.host;
                // Pending transactions are flushed first so that the back stack count includes
                // fragments that were just committed.
                fragmentManager.executePendingTransactions();
                // Pops one entry when there is one. With an empty stack, the press is dispatched
                // again through the host, which must implement OnBackPressedDispatcherOwner or the
                // cast throws.
                if (fragmentManager.getBackStackEntryCount() > 0) { // FragmentManager's own back callback is enabled
                    fragmentManager.popBackStackImmediate();
                    break;
                } else {
                    ((androidx.activity.OnBackPressedDispatcherOwner) fragmentManager.getHost().onGetHost()).getOnBackPressedDispatcher().onBackPressed();
                }
                break;
            }
            case 0: {
                MainActivity mainActivity = (MainActivity) this.host;
                try {
                    // Each branch needs network, and the branches are tried in this order; the
                    // first match decides what happens.
                    if (MainActivity.hasNetwork && MainActivity.shouldShowRatingPrompt) {
                        AppUtils.showRatingDialog(mainActivity, mainActivity.preferences, mainActivity.loadingDialog, mainActivity.analytics);
                    } else if (MainActivity.hasNetwork && AdsManager.splashLoaded && AdsManager.bannerAd != null) {
                        try {
                            // Shown only when the splash ad has loaded and a banner ad exists. If
                            // showing it throws, the activity finishes instead.
                            new PermissionDialogFragment().show(mainActivity.getSupportFragmentManager(), "add_exit_dialog_fragment");
                        } catch (Exception e) {
                            AppUtils.logException(e);
                            mainActivity.finish();
                        }
                    } else if (MainActivity.hasNetwork && AdsManager.showPromoOnExit) {
                        // exitBannerHandled is set when the user taps install in the exit banner
                        // dialog, so a later back press exits without showing the dialog again.
                        if (mainActivity.exitBannerHandled) {
                            mainActivity.finish();
                        } else {
                            mainActivity.showExitDialog();
                        }
                    } else {
                        // The trending-apps dialog needs ads allowed, the alert enabled and a
                        // non-empty list. Returning here skips both the snackbar and the delayed
                        // task.
                        if (MainActivity.hasNetwork && mainActivity.isAdsAllowed && mainActivity.moreAppsAlertEnabled
                                && MainActivity.moreApps != null && MainActivity.moreApps.size() > 0) {
                            mainActivity.showTrendingAppsDialog();
                            return;
                        }
                        // The first press sets the flag and shows a 1000 ms snackbar. A second
                        // press while the flag is still set finishes the activity.
                        if (mainActivity.backPressedOnce) {
                            mainActivity.finish();
                        } else {
                            mainActivity.backPressedOnce = true;
                            AppUtils.showSnackbar(1000, mainActivity.rootLayout, mainActivity.adContainer, mainActivity.getResources().getString(R.string.swipe_again_to_close));
                        }
                        // Posted on every press that reaches this point, including the one that
                        // just called finish. It runs 3000 ms later on the current thread's
                        // looper.
                        new Handler().postDelayed(new MainDelayedTask(mainActivity, 1), 3000);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                    mainActivity.finish();
                }
                break;
            }
        }
    }
}
