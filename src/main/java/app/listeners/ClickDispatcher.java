/*
 * Routes a click to one of three behaviours fixed at construction through mode. The More Apps tile
 * and the leaderboard banner both vibrate, animate the tapped view, open the store page for the id
 * kept in methodName and log a "TAP - " analytics event. Mode 2 instead looks up a public method
 * that takes a View, by name, along the host view's Context chain. The fields are shared by all
 * modes, so each handler casts them back to the types its own constructor stored. In mode 2 the
 * lookup runs on the first click, and its result is cached in target and context for every later
 * click.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ads.AppUtils;
import app.util.StringConcat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.activities.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ClickDispatcher implements android.view.View.OnClickListener {
    public final Object payload; // placement String, or the View that declares android:onClick
    public final String methodName; // Play Store id, or the android:onClick method name
    public final int mode; // 0: More Apps tile, 1: leaderboard banner, 2: android:onClick method
    public Object target; // MainActivity, FirebaseAnalytics or the resolved Method
    public Context context; // Context for the click, or the one declaring the resolved Method

    // Leaderboard banner
    public ClickDispatcher(Activity activity, String playStoreId, FirebaseAnalytics firebaseAnalytics,
            String placement) {
        this.mode = 1;
        this.context = activity;
        this.methodName = playStoreId;
        this.target = firebaseAnalytics;
        this.payload = placement;
    }

    // More Apps tile on MainActivity
    public ClickDispatcher(MainActivity mainActivity, Context context, String playStoreId, String placement) {
        this.mode = 0;
        this.target = mainActivity;
        this.context = context;
        this.methodName = playStoreId;
        this.payload = placement;
    }

    // android:onClick handler looked up by name on first click
    public ClickDispatcher(View hostView, String methodName) {
        // target and context stay null here; executeOnClickMethod treats a null target as the
        // signal to look the method up.
        this.mode = 2;
        this.payload = hostView;
        this.methodName = methodName;
    }

    @Override
    public void onClick(android.view.View view) {
        // Only the three constructors set mode, so in practice the default branch means mode 2.
        switch (mode) {
            case 0:
                handleMoreAppsTileClick(view);
                break;
            case 1:
                handleLeaderboardClick(view);
                break;
            default:
                executeOnClickMethod(view);
                break;
        }
    }

    private void handleLeaderboardClick(android.view.View view) {

        Activity ctx = (Activity) context;
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) target;
        AppUtils.vibrateShort(ctx);
        AppUtils.animateView(ctx, view);
        AppUtils.openPlayStore(ctx, methodName);
        // For a placement of "home" the logged action is "TAP - home".
        String action = "TAP - " + (String) payload;
        AppUtils.logAnalyticsEvent(firebaseAnalytics, "AdsManager", "LEADERBOARD_BANNER",
                action);

    }

    private void handleMoreAppsTileClick(android.view.View view) {
        MainActivity mainActivity = (MainActivity) target;
        Context ctx = (Context) context;
        AppUtils.vibrateShort(ctx);
        AppUtils.animateView(ctx, view);
        AppUtils.openPlayStore(ctx, methodName);
        String action = "TAP - " + (String) payload;
        // Unlike the leaderboard path, the analytics instance and the screen name come from the
        // MainActivity instead of fixed values.
        AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName,
                "MORE_APPS_TILE_BANNER", action);
    }

    private void executeOnClickMethod(android.view.View view) {
        if ((Method) target == null) {
            android.view.View hostView = (android.view.View) payload;
            String methodName = this.methodName;
            android.content.Context hostContext = hostView.getContext();
            // Walks outward from the view's own Context through each ContextWrapper base, and the
            // first match wins; with a theme wrapper around an Activity, the wrapper is checked
            // first and the Activity second.
            while (hostContext != null) {
                try {
                    // A restricted Context is skipped, but the walk still continues into its base.
                    if (!hostContext.isRestricted()) {
                        // getMethod only sees public methods, including inherited ones, so a
                        // non-public handler is not found here and the search moves on.
                        Method method = hostContext.getClass().getMethod(methodName, android.view.View.class);
                        if (method != null) {
                            target = method;
                            context = hostContext;
                            break;
                        }
                    }
                } catch (NoSuchMethodException e) {
                    // Keep searching
                }
                // A Context that is not a ContextWrapper has no base, so the walk ends there.
                hostContext = (hostContext instanceof android.content.ContextWrapper)
                        ? ((android.content.ContextWrapper) hostContext).getBaseContext()
                        : null;
            }

            // No Context in the chain declares the method
            if (target == null) {
                int id = hostView.getId();
                String idText;
                // A view without an id gets no id clause in the error message.
                if (id == android.view.View.NO_ID) {
                    idText = "";
                } else {
                    idText = " with id '" + hostView.getContext().getResources().getResourceEntryName(id) + "'";
                }
                throw new IllegalStateException(
                        StringConcat.joinParts(
                                "Could not find method ",
                                methodName,
                                "(View) in a parent or ancestor Context for android:onClick attribute defined on view ")
                                .append(hostView.getClass()).append(idText)
                                .toString());
            }
        }
        // Fresh and cached lookups both arrive here, so the method is invoked on the Context that
        // declared it, with the clicked view as its argument.
        try {
            ((Method) target).invoke(context, view);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps whatever the handler itself threw, and it is kept as
            // the cause.
            throw new IllegalStateException("Could not execute method for android:onClick", e);
        }
    }

}
