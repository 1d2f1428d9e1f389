/*
 * Static helpers shared by the app's screens. They cover intents that open the store listing,
 * email, settings, the share sheet or a URL; message, loading and rating dialogs, toasts and
 * snackbars; analytics logging; vibration; and text, time and HTML formatting. A second group
 * picks server base URLs from the static cdnUrl, baseUrl, pollCount and flag fields of AdsManager.
 * It also builds random category id lists that categoryQuery turns into SQL for the dashboard
 * grids. State is shared through public static fields here, in AdsManager and in MainActivity,
 * such as shouldShowRatingPrompt, which the rating dialog clears. Many methods catch every
 * exception, pass it to logException and return a default, so failures show up in the log instead
 * of crashing.
 */
package app.ads;

// app.concurrent.QueueExecutor, app.executor.ExecutorHolder, app.future.ResultFuture and
// app.tasks.WorkInfoQuery were WorkManager internals (SerialExecutorImpl, WorkManagerTaskExecutor,
import androidx.core.content.res.ResourcesCompat;
import com.google.common.util.concurrent.ListenableFuture;
// SettableFuture, StatusRunnable) behind WorkManager.getWorkInfosForUniqueWork.
import androidx.core.text.HtmlCompat;
import app.listeners.BackgroundTask;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.material.snackbar.Snackbar;
import app.core2.DelayedAction;
// (see above)
import app.text.TextConcat;
import app.ui.dispatch.DispatchWrapper;
import androidx.work.WorkManager;
import androidx.work.WorkInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.fuzzproductions.ratingbar.RatingBar;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.models.Article;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

public abstract class AppUtils {
    /**
     * Requested below API 33; getStoragePermissions chooses between this array and
     * mediaPermissions.
     */
    public static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] mediaPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
    public static Dialog dialog;
    public static DispatchWrapper store;
    public static ReviewInfo reviewInfo;
    /**
     * Milliseconds the rating dialog waits after showing before it runs its BackgroundTask.
     */
    public static int postDelayMillis = 500;

    public static String encodedValue = "Z3ZhcHBzZ3ZhcHBzMTIzNA==";

    /**
     * Sends one event named "EVENT" whose bundle holds the screen under "ACTIVITY" and the action
     * under the caller's category key. For example, category "MENU" with action "share" gives
     * {ACTIVITY: screenName, MENU: share}. A null analytics instance logs nothing.
     */
    public static void logAnalyticsEvent(FirebaseAnalytics firebaseAnalytics, String screenName, String category, String action) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ACTIVITY", screenName);
            bundle.putString(category, action);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent("EVENT", bundle);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Records in the holder, under KEY_APP_RATING, that the user has rated; a null holder is
     * ignored.
     */
    public static void markAppRated(MultiHolder multiHolder) {
        if (multiHolder != null) {
            try {
                multiHolder.saveBoolean("KEY_APP_RATING", true);
            } catch (Exception e) {
                logException(e);
            }
        }
    }

    public static void openPlayStore(Context context, String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logException(e);
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void sendFeedbackEmail(Context context) {
        try {
            String email = context.getResources().getString(R.string.feedback_email_address);
            String subject = "Feedback for " + context.getResources().getString(R.string.app_name);
            // The body starts with blank lines, followed by the app id, version and the device's
            // OS release, brand, model and manufacturer.
            String emailBody = "\n\n\n\n----------------------------------\nPlease keep the following information:\n----------------------------------\n Application ID: com.galnonia.englishstories\n App Version: 2.3\n OS Version: " + Build.VERSION.RELEASE + "\n Device Brand: " + Build.BRAND + "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER;
            // The SENDTO selector with a mailto: URI limits the chooser to email apps, while the
            // SEND intent carries the address, subject and body extras.
            Intent selectorIntent = new Intent("android.intent.action.SENDTO");
            selectorIntent.setData(Uri.parse("mailto:"));
            Intent emailIntent = new Intent("android.intent.action.SEND");
            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{email});
            emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
            emailIntent.putExtra("android.intent.extra.TEXT", emailBody);
            emailIntent.setSelector(selectorIntent);
            context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (Exception e) {
            logException(e);
        }
    }

    public static void openAppSettings(Context context) {
        try {
            // API 26 and up open the app's notification settings page; older versions open the app
            // details page, addressed by a package: URI.
            if (Build.VERSION.SDK_INT >= 26) {
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                context.startActivity(intent);
            } else {
                Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                detailsIntent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(detailsIntent);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    public static void openUrl(Context context, String url) {
        try {
            // Null, empty or URLUtil-invalid URLs are ignored without any message.
            if (url != null) {
                if (!url.isEmpty() && URLUtil.isValidUrl(url)) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Turns the four br spellings into newlines, then collapses each run of three newlines into
     * one. For example, "a<br><br/><br />b" becomes "a\n\n\nb" and then "a\nb". A null input gives
     * "".
     */
    public static String replaceBrTags(String text) {
        return text != null ? text.replaceAll("(<br />)", "\n").replaceAll("(<br/>)", "\n").replaceAll("(<br>)", "\n").replaceAll("(<br >)", "\n").replaceAll("\n\n\n", "\n") : "";
    }

    /**
     * When show is true, the dialog is shown if it is not already showing and the activity is still
     * alive. When show is false, it is dismissed. An empty text uses the default message string. A
     * null text throws, which is logged, and the dialog is returned unchanged.
     */
    public static Dialog showMessageDialog(Activity activity, Dialog dialog, boolean show, String text) {
        try {
            // A missing dialog is created here, so the caller must keep the returned instance and
            // pass it back to reuse or dismiss the same dialog.
            if (dialog == null) {
                dialog = new Dialog(activity);
            }
            if (!show) {
                dialog.dismiss();
            }
            String message;
            if (text.isEmpty()) {
                message = activity.getResources().getString(R.string.msg_please_wait);
            } else {
                message = text;
            }
            // The layout is set again on every call, so the message view is looked up fresh each
            // time.
            dialog.setContentView(R.layout.dialog_message);
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.message_dialog_text)).setText(message);
            if (show && !dialog.isShowing() && !activity.isFinishing()) {
                dialog.show();
            } else if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            logException(e);
        }
        return dialog;
    }

    public static void shareApp(Context context) {
        try {
            // The shared text ends with the store link built from this app's package name.
            String subject = context.getString(R.string.app_name) + " App in town!";
            String storeUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            String text = "Hi! Take a look at this amazing app " + context.getResources().getString(R.string.app_name) + ". It's a great app and Its free!! You should get it too.\n\n" + storeUrl;
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", text);
            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_app_chooser_title)));
        } catch (Exception e) {
            logException(e);
        }
    }

    public static String buildInstallMessage(Context context) {
        try {
            // The same store link as shareApp, under an "Install app from:" line; a failure gives
            // "".
            return "Install app from:\n" + ("https://play.google.com/store/apps/details?id=" + context.getPackageName());
        } catch (Exception e) {
            logException(e);
            return "";
        }
    }

    public static void showRatingDialog(Activity activity, MultiHolder multiHolder, Dialog dialog, FirebaseAnalytics firebaseAnalytics) {
        try {
            Resources resources = activity.getResources();
            // A one-element array, so the rating change listener and the submit listener read and
            // update the same value; it starts at five stars.
            float[] rating = {5.0f};
            Dialog ratingDialog = new Dialog(activity, R.style.Theme_App_Dialog_Rounded);
            ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ratingDialog.setContentView(R.layout.dialog_rating);
            ratingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogScaleAnimation;
            ratingDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_transparent);
            String packageName = activity.getPackageName();
            AppCompatImageView emojiView = ratingDialog.findViewById(R.id.rating_dialog_emoji);
            TextView titleView = ratingDialog.findViewById(R.id.rating_title);
            titleView.setText(resources.getString(R.string.rating_dialog_title));
            TextView subtitleView = ratingDialog.findViewById(R.id.rating_subtitle);
            LinearLayout starsLayout = ratingDialog.findViewById(R.id.rating_stars_layout);
            LinearLayout feedbackButtonsLayout = ratingDialog.findViewById(R.id.rating_feedback_buttons_layout);
            LinearLayout feedbackInputLayout = ratingDialog.findViewById(R.id.rating_feedback_input_layout);
            MaterialButton submitButton = ratingDialog.findViewById(R.id.rating_submit_button);
            View laterButton = ratingDialog.findViewById(R.id.rating_later_button);
            View feedbackSubmitButton = ratingDialog.findViewById(R.id.rating_feedback_submit_button);
            View feedbackLaterButton = ratingDialog.findViewById(R.id.rating_feedback_later_button);
            EditText feedbackInput = ratingDialog.findViewById(R.id.rating_feedback_input);
            RatingBar ratingBar = ratingDialog.findViewById(R.id.rating_bar);
            // Each listener receives the views it toggles among the stars, feedback-button and
            // feedback-input layouts; how the flow moves between them is decided in those listener
            // classes.
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(rating, emojiView, feedbackButtonsLayout, feedbackInputLayout, starsLayout, titleView, resources, subtitleView, submitButton, activity));
            submitButton.setOnClickListener(new RatingTapListener(activity, rating, titleView, resources, subtitleView, feedbackButtonsLayout, feedbackInputLayout, starsLayout, packageName, ratingDialog, multiHolder, firebaseAnalytics));
            feedbackSubmitButton.setOnClickListener(new FeedbackSubmitListener(activity, feedbackInput, resources, multiHolder, ratingDialog, dialog, firebaseAnalytics));
            laterButton.setOnClickListener(new DismissClickListener(activity, ratingDialog, firebaseAnalytics, 0));
            feedbackLaterButton.setOnClickListener(new DismissClickListener(activity, ratingDialog, firebaseAnalytics, 1));
            // Back presses and outside taps close the dialog only when the host activity's simple
            // name is MainActivity.
            ratingDialog.setCancelable(activity.getClass().getSimpleName().equals("MainActivity"));
            ratingDialog.show();
            // After postDelayMillis (500 by default), a BackgroundTask with code 3 runs on the
            // rating bar, emoji view and submit button.
            new Handler().postDelayed(new BackgroundTask(ratingBar, emojiView, submitButton, 3), postDelayMillis);
            // Cleared only after show() returns, so showRatingDialogIfNeeded will not open the
            // dialog again; an exception earlier in this method leaves the flag set.
            MainActivity.shouldShowRatingPrompt = false;
        } catch (Exception e) {
            logException(e);
        }
    }

    public static void showRatingDialogIfNeeded(Activity activity, MultiHolder multiHolder, Dialog dialog, FirebaseAnalytics firebaseAnalytics) {
        try {
            // Needs both the MainActivity flag and a live connection. MainActivity shows the
            // dialog at once, while any other activity posts a DelayedAction with code 5 that runs
            // after 1000 ms.
            if (MainActivity.shouldShowRatingPrompt && isNetworkAvailable(activity)) {
                if (activity.getClass().getSimpleName().equals("MainActivity")) {
                    showRatingDialog(activity, multiHolder, dialog, firebaseAnalytics);
                } else {
                    new Handler().postDelayed(new DelayedAction(activity, multiHolder, dialog, firebaseAnalytics, 5), 1000);
                }
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    public static void showSnackbar(int duration, View view, View anchor, String message) {
        try {
            if (anchor != null) {
                // With an anchor, a ShowMessageTask is posted to the anchor view's queue, so it
                // runs on the UI thread after the work already queued there.
                anchor.post(new ShowMessageTask(duration, view, anchor, message));
            } else {
                Snackbar messageBar = Snackbar.make(view, message, duration);
                // Snackbar's LENGTH constants are zero or negative; values of 1 or more are a
                // duration in milliseconds.
                if (duration >= 1) {
                    messageBar.setDuration(duration);
                }
                messageBar.show();
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    public static void showCustomToast(Context context, String message) {
        try {
            View toastView = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
            TextView textView = toastView.findViewById(R.id.custom_toast_text);
            textView.setText(message);
            // A restricted context gets a null typeface, which keeps the view's default font.
            textView.setTypeface(!context.isRestricted() ? ResourcesCompat.getFont(context, R.font.app_font, new TypedValue(), 0, null) : null);
            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            // Placed at the bottom of the screen and lifted 450 pixels above it.
            toast.setGravity(Gravity.BOTTOM, 0, 450);
            toast.show();
        } catch (Exception e) {
            logException(e);
        }
    }

    public static void animateView(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, com.galnonia.englishstories.R.anim.tap_bounce));
    }

    public static void advanceCounter() {
        try {
            // Acts only once pollCount exceeds 20, that is from 21 on, and random servers are
            // enabled. It then resets the counter and moves cdnUrl to a different bucket URL
            // chosen at random.
            if (AdsManager.pollCount > 20 && AdsManager.randomServerEnabled) {
                AdsManager.pollCount = 0;
                AdsManager.cdnUrl = pickOtherBaseUrl(AdsManager.cdnUrl);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    public static void vibrateShort(Context context) {
        try {
            // The vibration preference counts as on when it was never set; the pulse lasts 20 ms.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.KEY_SETTINGS_VIBRATION), true)) {
                ((Vibrator) context.getSystemService("vibrator")).vibrate(20);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    public static void vibrateLight(Context context) {
        try {
            // The same preference check as vibrateShort, with a 5 ms pulse.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.KEY_SETTINGS_VIBRATION), true)) {
                ((Vibrator) context.getSystemService("vibrator")).vibrate(5);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    public static void logException(Exception e) {
        // Errors handled through this method share one log tag, so they can be filtered together.
        Log.e("English_Short_Stories", "Exception: ", e);
    }

    public static String formatTwoDigits(int value) {
        // 10 and above return the plain number, e.g. 12 gives "12"; smaller values get a "0"
        // prefix through TextConcat.
        if (value >= 10) {
            return String.valueOf(value);
        }
        return TextConcat.concatNumber("0", value);
    }

    public static void logWorkInfo(Context context, String uniqueWorkName) {
        WorkManager workManager = WorkManager.getInstance(context);
        // WorkManager runs the query on its own background executor.
        ListenableFuture future = workManager.getWorkInfosForUniqueWork(uniqueWorkName);
        try {
            // future.get() blocks the calling thread until WorkManager finishes the query.
            List<WorkInfo> list = (List) future.get();
            list.size();
            for (WorkInfo workInfo : list) {
                workInfo.toString();
                workInfo.getOutputData().getKeyValueMap().get("KEY_WORK_REQUEST_NOTIFICATION_DATA");
            }
        } catch (ExecutionException executionException) {
            executionException.printStackTrace();
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }

    public static Dialog createLoadingDialog(Context context) {
        // show() runs before setContentView. A BadTokenException from a window that is no longer
        // valid is logged, and the dialog is still configured and returned.
        Dialog dialog = new Dialog(context);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            logException(e);
        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_loading);
        return dialog;
    }

    public static Spanned htmlToSpanned(String html) {
        // Null or empty html gives an empty SpannableString; below API 24 the platform
        // Html.fromHtml is used.
        if (!TextUtils.isEmpty(html)) {
            if (Build.VERSION.SDK_INT >= 24) {
                return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
            return Html.fromHtml(html);
        }
        return new SpannableString("");
    }

    /**
     * A linear scan comparing each Article's id. No match, a null list, or an element that is not
     * an Article all give 0, the same value as a match at position 0.
     */
    public static int indexOfId(int id, ArrayList articles) {
        if (articles != null) {
            try {
                int size = articles.size();
                for (int i = 0; i < size; i++) {
                    if (((Article) articles.get(i)).getId() == id) {
                        return i;
                    }
                }
                return 0;
            } catch (Exception e) {
                logException(e);
            }
        }
        return 0;
    }

    public static Bitmap loadCategoryBackground(Context context, int typeId) {
        AssetManager assets = context.getAssets();
        // For example, typeId 3 reads "bg/category_3.jpg". Try-with-resources closes the stream,
        // and a missing asset returns null.
        try (java.io.InputStream stream = assets.open("bg/category_" + typeId + ".jpg")) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException unused) {
            return null;
        }
    }

    public static String randomMixedIds() {
        ArrayList ids = new ArrayList();
        try {
            // 18 ids, with 16 and 17 absent; the nextInt bound below must equal the table length.
            int[] table = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 18, 19, 20};
            ArrayList pickedPositions = new ArrayList();
            // Collects four distinct positions, so the four ids are distinct; the loop can only
            // end if the table has at least four entries. For example, positions 3, 15, 0 and 7
            // give "4,18,1,8".
            while (pickedPositions.size() < 4) {
                int position = new Random().nextInt(18);
                if (!pickedPositions.contains(Integer.valueOf(position))) {
                    pickedPositions.add(Integer.valueOf(position));
                    ids.add(Integer.valueOf(table[position]));
                }
            }
        } catch (Exception e) {
            logException(e);
        }
        return TextUtils.join(",", ids);
    }

    public static String randomHighIds() {
        ArrayList ids = new ArrayList();
        try {
            // Seven ids from 12 upward; four of them are picked the same way as in randomMixedIds.
            int[] table = {12, 13, 14, 15, 18, 19, 20};
            ArrayList pickedPositions = new ArrayList();
            while (pickedPositions.size() < 4) {
                int position = new Random().nextInt(7);
                if (!pickedPositions.contains(Integer.valueOf(position))) {
                    pickedPositions.add(Integer.valueOf(position));
                    ids.add(Integer.valueOf(table[position]));
                }
            }
        } catch (Exception e) {
            logException(e);
        }
        return TextUtils.join(",", ids);
    }

    public static String randomLowIds() {
        ArrayList ids = new ArrayList();
        try {
            // Positions 0 to 5 map to ids 1 to 6; four distinct ids are returned, e.g. "2,6,1,4".
            int[] table = {1, 2, 3, 4, 5, 6};
            ArrayList pickedPositions = new ArrayList();
            while (pickedPositions.size() < 4) {
                int position = new Random().nextInt(6);
                if (!pickedPositions.contains(Integer.valueOf(position))) {
                    pickedPositions.add(Integer.valueOf(position));
                    ids.add(Integer.valueOf(table[position]));
                }
            }
        } catch (Exception e) {
            logException(e);
        }
        return TextUtils.join(",", ids);
    }

    public static String randomMidIds() {
        ArrayList ids = new ArrayList();
        try {
            // Ids 7 to 12, picked four at a time like the other lists.
            int[] table = {7, 8, 9, 10, 11, 12};
            ArrayList pickedPositions = new ArrayList();
            while (pickedPositions.size() < 4) {
                int position = new Random().nextInt(6);
                if (!pickedPositions.contains(Integer.valueOf(position))) {
                    pickedPositions.add(Integer.valueOf(position));
                    ids.add(Integer.valueOf(table[position]));
                }
            }
        } catch (Exception e) {
            logException(e);
        }
        return TextUtils.join(",", ids);
    }

    public static String buildUrl(String path) {
        String baseUrl;
        // cdnUrl wins when it is set; an empty one falls back to baseUrl. The path is appended and
        // the whole string is trimmed.
        if (!AdsManager.cdnUrl.isEmpty()) {
            baseUrl = AdsManager.cdnUrl;
        } else {
            baseUrl = AdsManager.baseUrl;
        }
        return TextConcat.appendAll(new StringBuilder(), baseUrl, path).trim();
    }

    public static String resolveUrl(String path, String baseOverride) {
        // A non-blank override is placed in front of path; a blank one such as "  " falls back to
        // buildUrl.
        if (baseOverride == null || !baseOverride.trim().isEmpty()) {
            return TextConcat.concat(baseOverride, path).trim();
        }
        return buildUrl(path).trim();
    }

    /**
     * A random other bucket is used only while AdsManager.randomNotificationServerEnabled is set. Otherwise, and on
     * any error, the result is the fixed baseUrl.
     */
    public static String pickBaseUrl(String currentUrl) {
        try {
            if (AdsManager.randomNotificationServerEnabled) {
                return pickOtherBaseUrl(currentUrl);
            }
            return AdsManager.baseUrl;
        } catch (Exception unused) {
            return AdsManager.baseUrl;
        }
    }

    /**
     * Shuffles the fixed bucket list and returns the first entry that differs from currentUrl. It returns
     * "" only when every entry equals currentUrl. Any exception falls back to AdsManager.baseUrl.
     */
    public static String pickOtherBaseUrl(String currentUrl) {
        try {
            // Arrays.asList wraps the array as a fixed-size list, which shuffle can reorder in
            // place.
            List baseUrls = Arrays.asList(getBaseUrls());
            Collections.shuffle(baseUrls);
            Iterator it = baseUrls.iterator();
            String candidate;
            // Walks the shuffled list and stops at the first entry that differs from currentUrl.
            // With the eight distinct URLs from getBaseUrls one is always found; the one-entry
            // fallback list yields "" when that entry equals currentUrl.
            do {
                if (!it.hasNext()) {
                    return "";
                }
                candidate = (String) it.next();
            } while (candidate.equals(currentUrl));
            return candidate;
        } catch (Exception e) {
            return AdsManager.baseUrl;
        }
    }

    public static String[] getBaseUrls() {
        try {
            // Eight bucket URLs that all contain AdsManager.pathPrefix in their host names.
            return new String[]{"https://samplebucket12342.fra1." + AdsManager.pathPrefix + "storage.example/", "https://samplebucket12343.sfo3." + AdsManager.pathPrefix + "storage.example/", "https://samplebucket12344.sfo2." + AdsManager.pathPrefix + "storage.example/", "https://samplebucket12345.sgp1." + AdsManager.pathPrefix + "storage.example/", "https://samplebucket12346.blr1." + AdsManager.pathPrefix + "storage.example/", "https://samplebucket12347.ams3." + AdsManager.pathPrefix + "storage.example/", "https://samplebucket12348.nyc3." + AdsManager.pathPrefix + "storage.example/", "https://samplebucket12349.syd1." + AdsManager.pathPrefix + "storage.example/"};
        } catch (Exception e) {
            return new String[]{AdsManager.baseUrl};
        }
    }

    public static String extractServerCode(String url) {
        try {
            String base = (url != null && url.contains("samplebucket1234")) ? url : AdsManager.baseUrl;
            int i = base.indexOf("samplebucket1234");
            return base.substring(i + 18, i + 22);
        } catch (Exception e) {
            int i = AdsManager.baseUrl.indexOf("samplebucket1234");
            return AdsManager.baseUrl.substring(i + 18, i + 22);
        }
    }

    public static float roundToStep(int value) {
        try {
            // Integer division drops the remainder before 15 is added. For example, 7 gives 6 + 15
            // = 21, while 0, 1 and 2 all give 15.
            value = ((value / 3) * 3) + 15;
            if (value == 15) {
                return 15;
            }
            return value;
        } catch (Exception e) {
            logException(e);
            return 15;
        }
    }

    public static String formatScaled(int value) {
        try {
            // value / 10 is integer division, so 157 becomes 15, then 15 / 10 gives 1.5 and "1.5".
            // The decimal separator follows the default locale.
            return String.format("%.1f", (float) (value / 10) / 10);
        } catch (Exception e) {
            logException(e);
            return "1.0";
        }
    }

    public static String[] getStoragePermissions() {
        // API 33 and up request the image media permission instead of the storage pair.
        return Build.VERSION.SDK_INT >= 33 ? mediaPermissions : storagePermissions;
    }

    public static String wrapHtmlWithStyle(String html, float fontSize, String backgroundColor, String textColor) {
        // True when the html has no body tag of its own, checked in lower case; in that case the
        // wrapper adds one.
        boolean hasHeadOpen = !html.toLowerCase().contains("<body>");
        boolean hasHeadClose = !html.toLowerCase().contains("</body");
        try {
            // The style block sets a font from the asset folder, justified text, a fixed 25px line
            // height, and the caller's size and colours.
            return "<style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\"file:///android_asset/fonts/limerock.ttf\")}body {font-family: CustomFont; text-align: justify; line-height: 25px; font-size: " + fontSize + "px; background-color: " + backgroundColor + "; color: " + textColor + ";}</style>" + (hasHeadOpen ? "<body>" : "")
                    + html + (hasHeadClose ? "</body>" : "");
        } catch (Exception e) {
            logException(e);
            return hasHeadOpen + html + hasHeadClose;
        }
    }

    public static String formatTime12h(String time) {
        // Converts 24-hour text to 12-hour text, e.g. "14:05" becomes "02:05 PM", with the AM/PM
        // marker in the default locale; null or unparseable input gives "".
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
        if (time != null) {
            try {
                return outputFormat.format(inputFormat.parse(time));
            } catch (Exception e) {
                logException(e);
            }
        }
        return "";
    }

    public static void dismissSafely(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Counts only wifi, cellular, ethernet and bluetooth transports. A
     * missing network, missing capabilities or any exception returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    return true;
                }
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Only an Activity can count as dead here; any other non-null context is treated as
            // alive.
            if (context instanceof Activity) {
                return (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) ? false : true;
            }
            return true;
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }

    public static void logEvent(FirebaseAnalytics firebaseAnalytics, Context context, String eventName, Bundle bundle) {
        try {
            // When no instance is passed, the shared instance for the context is fetched.
            FirebaseAnalytics analytics = firebaseAnalytics != null ? firebaseAnalytics : FirebaseAnalytics.getInstance(context);
            if (analytics != null) {
                analytics.logEvent(eventName, bundle);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * How long the dashboard waits before its delayed steps; MainActivity raises it when the
     * network is up, so the online content has time to arrive.
     */
    public static long loadDelay = 1000;

    /**
     * The reader font size label for a seek bar value, for example 7 gives "21".
     */
    public static String formatValue(Integer value) {
        return String.valueOf((int) roundToStep(value));
    }

    /**
     * Cancels the scheduled work of one worker class; every request carries its worker's class
     * name as a tag.
     */
    public static void cancelWork(Context context, String tag) {
        try {
            androidx.work.WorkManager.getInstance(context).cancelAllWorkByTag(tag);
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Stores whether a network connection is available now in MainActivity.hasNetwork.
     */
    public static void refreshNetworkState(Context context) {
        MainActivity.hasNetwork = isNetworkAvailable(context);
    }

    /**
     * Closes the soft keyboard of the activity's focused view, if it is open.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = activity.getWindow().getDecorView();
            }
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * The categories of the dashboard's first grid: four random categories of all kinds. Each
     * query returns one row per TYPE_ID with its CATEGORY_NAME (a non-empty name wins over the ""
     * of pushed stories).
     */
    public static String getRandomStoryQuery() {
        return categoryQuery(randomMixedIds());
    }

    /**
     * The categories of the stories grid: four of categories 1 to 6.
     */
    public static String getStoriesQuery() {
        return categoryQuery(randomLowIds());
    }

    /**
     * The categories of the third grid: four of categories 7 to 12.
     */
    public static String getArticlesQuery() {
        return categoryQuery(randomMidIds());
    }

    /**
     * The categories of the random grid: four of categories 12 and above.
     */
    public static String getRandomQuery() {
        return categoryQuery(randomHighIds());
    }

    /**
     * ids is a comma list of int ids made by the random*Ids methods above, never outside input.
     */
    public static String categoryQuery(String ids) {
        // For example, ids "4,18,1,8" give "... where TYPE_ID IN (4,18,1,8) ...". ORDER BY
        // RANDOM() shuffles the grouped rows on each run.
        return "select TYPE_ID, MAX(CATEGORY_NAME) AS CATEGORY_NAME from STORIES where TYPE_ID IN (" + ids + ") group by TYPE_ID order by RANDOM()";
    }
}
