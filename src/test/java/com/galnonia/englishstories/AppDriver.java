package com.galnonia.englishstories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the device's part for runs and tests: starts activities as the system would when the app
 * asks for them, lets the main looper run (virtual time) while background threads work (real
 * time), and reads what is on screen.
 */
public final class AppDriver {
    /**
     * Kept in start order. The newest entry that is neither finishing nor destroyed is the front
     * activity.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** Starts an activity as the launcher would. */
    public Activity launch(Intent intent) {
        try {
            // The intent must name a component. One without a component throws here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Read before the new controller is added, which would otherwise make the new activity
            // the front.
            Activity previous = front();
            // setup() runs create, start, resume and visible. The new activity is therefore
            // resumed before the previous one is paused.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // A previous activity that has called finish() is left for run() to destroy.
            if (previous != null && !previous.isFinishing()) {
                controllerOf(previous).pause().stop();
            }
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity launch(Class<? extends Activity> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Starts the app from its launcher as a user opening it: a first launch's intro slides are paged
     * through with their Next button (the notification permission is granted), then the app runs by
     * itself until an activity of the given type is in front.
     */
    public Activity startFromLauncher(Class<? extends Activity> until, long maxMillis) {
        launch(com.galnonia.englishstories.activities.IntroActivity.class);
        Activity front = front();
        // At most 8 pages, so an intro that never advances cannot loop forever.
        for (int page = 0; page < 8 && front instanceof com.galnonia.englishstories.activities.IntroActivity; page++) {
            // One virtual second lets the page settle before Next is clicked.
            run(1000);
            View next = front.findViewById(R.id.button_next);
            if (next != null) {
                next.performClick();
            }
            // Answered after every click, because any page may ask for the permission. Each
            // request is answered only once.
            answerPermissions(true);
            front = front();
        }
        return runUntil(until, maxMillis);
    }

    /** Runs the app for the given virtual time, starting the activities it asks for. */
    public void run(long millis) {
        // Works in 50 ms steps, rounded up. For example, run(120) runs 3 steps, which is 150 ms of
        // virtual time.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Only the app's own activities are started. Implicit intents and intents for
                // other packages are dropped.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    launch(next);
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
                // Finished activities are destroyed on the following step, as the system does
                // after finish().
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
            }
            // 5 ms of real time per step gives background threads a chance to post their results.
            sleep(5);
        }
    }

    /** Runs until an activity of the given type is in front, or the virtual time runs out. */
    public Activity runUntil(Class<? extends Activity> type, long maxMillis) {
        // Checked every 250 ms, so a match can be found up to 250 ms late. On timeout, whatever
        // activity is in front is returned, of any type.
        for (long t = 0; t < maxMillis; t += 250) {
            run(250);
            Activity front = front();
            if (type.isInstance(front)) {
                return front;
            }
        }
        return front();
    }

    /**
     * Runs the app at the pace of the real clock until the condition holds, or the time runs out:
     * background work (database queries, downloads, image decoding) takes real time.
     */
    public boolean runUntil(java.util.function.BooleanSupplier condition, long maxMillis) {
        for (long t = 0; t < maxMillis && !condition.getAsBoolean(); t += 50) {
            run(50);
            // The 45 ms here plus run's 5 ms make each 50 ms virtual step also take about 50 ms of
            // real time.
            sleep(45);
        }
        // Checked once more, so a condition met during the last step still counts.
        return condition.getAsBoolean();
    }

    /** Answers the permission request of the activity in front, as the system dialog would. */
    public void answerPermissions(boolean grant) {
        Activity activity = front();
        if (activity == null) {
            return;
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the most recent request is looked at, and the same request is never answered twice.
        if (request == null || answered.contains(request)) {
            return;
        }
        answered.add(request);
        // Left all zeros, which is PERMISSION_GRANTED, so the grant path needs no fill.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // Also granted on the application, so later permission checks agree with the reported
            // result.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private final List<Object> answered = new ArrayList<>();

    /**
     * Returns null when every started activity is finishing or destroyed.
     */
    public Activity front() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new IllegalStateException("not started here: " + activity);
    }

    /** The texts of the visible text views in the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views that are not VISIBLE, whether invisible or gone, are skipped along with all their
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped, and the texts kept are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file; false where this host cannot draw. */
    public static boolean screenshot(Activity activity, File file) {
        try {
            View root = activity.getWindow().getDecorView();
            // A window that has not been laid out has size 0, so 1080 x 1920 is drawn instead.
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            // Catches Throwable, so a host without native graphics returns false instead of
            // failing the run.
            return false;
        }
    }

    /** The app's own preferences file. */
    public static android.content.SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0);
    }

    /** The notifications the app has posted. */
    public static List<android.app.Notification> notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).getAllNotifications();
    }

    /** Fixes the device's clock face at hh:mm (the default time zone moves; the instant stays). */
    public static void setClock(int hour, int minute) {
        long day = 24L * 3600 * 1000;
        // The zone offset that makes local time read hh:mm now. For example, at 10:00 UTC with
        // 12:30 wanted, the offset is 45,000,000 - 36,000,000 = 9,000,000 ms, which is +2.5 h.
        long offset = Math.floorMod((hour * 60L + minute) * 60000L - System.currentTimeMillis(), day);
        // Offsets over 12 h are turned negative to stay within ±12 h. For example, +20 h becomes
        // -4 h.
        java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "TEST"));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
