/*
 * Shows the quote image held in the shared MainActivity.cachedBitmap and lets the user save it to
 * a folder under the public Pictures directory, share it, or pass imageFile to the media scanner
 * for viewing. onClick stores the chosen action in pendingAction before any work starts. This lets
 * onRequestPermissionsResult, and onResume once resumedFromSettings is set, run saveImage again
 * after storage access is granted. Saving and sharing each run a BackgroundTask on a new
 * single-thread executor and pass it a Handler bound to the main looper. onCreate also sets up a
 * banner, may show an interstitial, and may request an in-app review; onDestroy clears the shared
 * bitmap.
 */
package com.galnonia.englishstories.activities;

import app.listeners.BackgroundTask;
import app.listeners.QuotePreviewClickListener;
import app.listeners.QuotePreviewUpdater;
import app.listeners.MediaScanListener;
import app.listeners.TransitionCallback;

import app.ads.AppUtils;
import app.ads.AdsManager;
import app.ads.ReviewInfoListener;
import app.ads.MultiHolder;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.D_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;

import app.ui.dispatch.DispatchWrapper;
import dispatchcore.DispatchSource;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.core.content.ContextCompat;

/**
 * Serves as the click listener for all four footer buttons, so onClick must tell them apart by
 * view id.
 */
public class QuotePreviewActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Set to this in onCreate; onClick uses it for vibration, and saveImage and onResume use it as
     * the context for permission checks.
     */
    public QuotePreviewActivity 		                activity = null;
    public MultiHolder preferences = null;
    public LinearLayout 	                           footerLayout, saveButton, shareButton, previewButton, wallpaperButton;
    public RelativeLayout                              rootLayout = null;
    public AppCompatImageView 	                        imageView = null;
    public Toolbar 	                                toolbar = null;
    public TextView 	                                titleView = null;
    /**
     * Created in onCreate and shown by saveImage just before the save task is queued; saveImage's
     * outer catch dismisses it.
     */
    public Dialog 		                                progressDialog;
    public FirebaseAnalytics	                        analytics;
    public static final int DEFAULT_FLAG = 0;
    public AdView                                adView;
    public FrameLayout                                 adLayout;
    /**
     * Only read here, by the preview branch of onClick, which shows an error snackbar and logs
     * OPEN-IMAGE_FAILED while it is null.
     */
    public File                                         imageFile = null;
    /**
     * fromSource is the FROM intent extra, or empty when absent, and is only logged. pendingAction
     * holds SAVE, SHARE, SET_WALLPAPER or PREVIEW; only SAVE is acted on again after a permission
     * grant.
     */
    public String 	                                    fromSource = "", pendingAction = "";

    /**
     * When storageUnavailable is true, saveImage returns early with a snackbar. onResume clears
     * resumedFromSettings before it rechecks permissions. onCreate computes shouldShowRating once.
     */
    public boolean 	                                storageUnavailable = false, resumedFromSettings = false, shouldShowRating = false;

    public Dialog 		                                permissionDialog = null;

    /**
     * Simple class name, passed as the first tag of every analytics event from this screen.
     */
    public final String                                screenTag = getClass().getSimpleName();

    /** This is to setup ads */
    public final void setupAds(){
        // Two banner paths: with AdsManager.bannerEnabled a standard-size AdView is built, made
        // the only child of adLayout, loaded and given a TransitionCallback listener; otherwise
        // loadBannerInto fills the same layout. Any exception is only logged, leaving the screen
        // without a banner.
        try{
            adLayout = findViewById(R.id.adLayout);
            if(AdsManager.bannerEnabled){
                adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

                // Emptying the container first keeps exactly one banner in it if setup runs again.
                adLayout.removeAllViews();
                adLayout.addView(adView);

                D_2 requestBuilder = new D_2(12);
                AdRequest adRequest = new AdRequest(requestBuilder);
                adView.loadAd(adRequest);

                adView.setAdListener(new TransitionCallback(DEFAULT_FLAG, QuotePreviewActivity.this));
            }
            else{
                loadBannerInto(adLayout);
            }
        }
        catch(Exception e){
            AppUtils.logException(e);
        }
    }

    /**
     * Draws the fallback banner. It does nothing when the layout or AdsManager.bannerJson is null.
     * Otherwise it empties the layout, gives it wrap-content width, AdsManager.heightDp height and
     * bottom alignment, and lets AdsManager render into it.
     */
    public final void loadBannerInto(FrameLayout layout){
        try{
            if(layout != null && AdsManager.bannerJson != null){
                layout.removeAllViews();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AdsManager.heightDp);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layout.setLayoutParams(params);
                AdsManager.showLeaderboardBanner(QuotePreviewActivity.this, layout, analytics);
            }
        }
        catch(Exception e){
            AppUtils.logException(e);
        }
    }

    @Override
    public void onClick(View view)
    {
        AppUtils.vibrateShort(activity);
        AdsManager.incrementImpressions();
        if(view.getId() == R.id.button_save){
            pendingAction = "SAVE";
            saveImage();
            AppUtils.logAnalyticsEvent(analytics, screenTag,"PREVIEW_SCREEN", "DOWNLOAD");
        }
        else if(view.getId() == R.id.button_share){
            pendingAction = "SHARE";
            try{
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, rootLayout, imageView, getString(R.string.initializing_share));
                if (MainActivity.cachedBitmap != null)
                {
                    // A new executor is created per tap. shutdown right after execute still lets
                    // the queued task finish, then lets the thread end.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new BackgroundTask(this, DEFAULT_FLAG, handler));
                    executor.shutdown();
                }
            }
            catch(Exception e){
                AppUtils.logException(e);
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, rootLayout, imageView, getString(R.string.something_went_wrong));
            }
            // Logged whether or not the share task was started.
            AppUtils.logAnalyticsEvent(analytics, screenTag,"PREVIEW_SCREEN", "SHARE_IMAGE");

        }
        else if(view.getId() == R.id.button_wallpaper){
            pendingAction = "SET_WALLPAPER";
        }
        else if(view.getId() == R.id.button_preview){
            pendingAction = "PREVIEW";
            File imgFile = imageFile;
            try{
                if(imgFile != null){
                    // The path goes in a one-element array, and the null MIME type array lets the
                    // scanner infer the type from the file name.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imgFile.getAbsolutePath()}, null, new MediaScanListener(this));
                }
                else{
                    AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, rootLayout, imageView, getString(R.string.something_went_wrong));
                    AppUtils.logAnalyticsEvent(analytics, screenTag,"PREVIEW_SCREEN", "OPEN-IMAGE_FAILED");
                }
            }
            catch(Exception e){
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, rootLayout, imageView, getString(R.string.something_went_wrong));
                AppUtils.logException(e);
            }
            // VIEW_PHOTO is logged after every preview tap, including the failing ones.
            AppUtils.logAnalyticsEvent(analytics, screenTag,"PREVIEW_SCREEN", "VIEW_PHOTO");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Setup is split into separate try blocks. A failure in ads, preferences or analytics is
        // logged and view binding still runs, and a failure there does not stop the review
        // request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        try{
            activity = QuotePreviewActivity.this;

            rootLayout = findViewById(R.id.container_view);
            progressDialog = AppUtils.createLoadingDialog(QuotePreviewActivity.this);
            analytics = FirebaseAnalytics.getInstance(this);
            setupAds();
            fromSource =  getIntent().hasExtra("FROM") ? getIntent().getStringExtra("FROM") : "";

            preferences = MultiHolder.getInstance(getApplicationContext());
            // preferences.primary is cast to SharedPreferences. Absent keys give false and 0.
            boolean appRated = ((SharedPreferences) preferences.primary).getBoolean("KEY_APP_RATING", false);
            int launchCount = ((SharedPreferences) preferences.primary).getInt("KEY_APP_LAUNCH_COUNT", DEFAULT_FLAG);
            // Example: a stored launch count of 7 with KEY_APP_RATING true, in-app review enabled
            // and a network connection gives true; a count of 6, or any false condition, gives
            // false.
            shouldShowRating = (launchCount > 6 && appRated && AdsManager.inAppReviewEnabled && AppUtils.isNetworkAvailable(this));
        }
        catch(Exception e){
            AppUtils.logException(e);
        }
        try
        {
            toolbar = findViewById(R.id.toolbar_preview);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new QuotePreviewClickListener(this, 0));
            imageView = findViewById(R.id.iv_preview);
            saveButton = findViewById(R.id.button_save);
            shareButton = findViewById(R.id.button_share);
            wallpaperButton = findViewById(R.id.button_wallpaper);
            previewButton = findViewById(R.id.button_preview);
            titleView = findViewById(R.id.tv_title);
            footerLayout = findViewById(R.id.footer_layout);

            // Without the cached bitmap the image view stays empty and an error snackbar appears,
            // but the buttons are still wired below.
            if (MainActivity.cachedBitmap != null){
                imageView.setImageBitmap(MainActivity.cachedBitmap);
            }
            else{
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, rootLayout, imageView, getString(R.string.something_went_wrong));
            }
            saveButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            wallpaperButton.setOnClickListener(this);
            previewButton.setOnClickListener(this);

            // onBackPressed makes the same call with true.
            AdsManager.showInterstitialOrFinish(this, false);
            // Delayed update of the preview screen
            new Handler().postDelayed(new QuotePreviewUpdater(this, 0), AppUtils.postDelayMillis);

            AppUtils.logAnalyticsEvent(analytics, screenTag,"PREVIEW_SCREEN", "FROM: " +  fromSource);
        }
        catch (Exception e) {
            AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, rootLayout, imageView, getString(R.string.something_went_wrong));
            AppUtils.logException(e);
        }
        if (shouldShowRating){
            try
            {
                // Prefers the application context and falls back to the activity. The static
                // AppUtils.store is replaced each time this screen is created with
                // shouldShowRating set.
                Context context = getApplicationContext();
                if(context == null){
                    context = QuotePreviewActivity.this;
                }
                AppUtils.store = new DispatchWrapper(new DispatchSource(context));
                AppUtils.store.requestReview().addOnCompleteListener(new ReviewInfoListener());
            }
            catch(Exception e){
                AppUtils.logException(e);
            }
        }
    }

    /**
     * Saves the cached bitmap in this order: stop if storage is marked unavailable, require every
     * storage permission, create the folder, then show the progress dialog and hand the folder to
     * BackgroundTask. Missing permissions trigger a request with code 111, which
     * onRequestPermissionsResult answers by calling this again while pendingAction is SAVE.
     */
    public final void saveImage(){
        try{
            if(storageUnavailable){
                AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, rootLayout, imageView, getString(R.string.storage_unavailable_quote));
                return;
            }
            String[] perms = AppUtils.getStoragePermissions();
            boolean hasPermission = true;
            // A single denied permission makes hasPermission false, and an empty permission array
            // counts as granted.
            for(String item : perms){
                if(ContextCompat.checkSelfPermission(activity, item) != PackageManager.PERMISSION_GRANTED){
                    hasPermission = false;
                }
            }
            if(hasPermission){
                String folderName = getString(R.string.gallery_image_folder_name);
                // The folder name comes from a string resource, so changing that resource changes
                // where images are saved.
                File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
                if(!direct.exists()){
                    // The result of mkdirs is ignored. A failed directory creation surfaces later
                    // as an error inside BackgroundTask.
                    direct.mkdirs();
                }
                if (MainActivity.cachedBitmap != null){
                    try{
                        // Shown before the task is queued so progress is visible while
                        // BackgroundTask writes the file.
                        progressDialog.show();
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Handler handler = new Handler(Looper.getMainLooper());
                        executor.execute(new BackgroundTask(this, direct, handler, DEFAULT_FLAG));
                        executor.shutdown();
                    }
                    catch(Exception e){
                        AppUtils.logException(e);
                        AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, rootLayout, imageView, getString(R.string.something_went_wrong));
                        AppUtils.logAnalyticsEvent(analytics, screenTag,"PREVIEW_SCREEN", "DOWNLOAD_FAILED");
                    }
                }
                else{
                    AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, rootLayout, imageView, getString(R.string.something_went_wrong));
                    AppUtils.logAnalyticsEvent(analytics, screenTag,"PREVIEW_SCREEN", "DOWNLOAD_FAILED");
                }
            }
            else{
                Arrays.toString(AppUtils.getStoragePermissions());
                // Request code 111 must match the check in onRequestPermissionsResult.
                requestPermissions(AppUtils.getStoragePermissions(), 111);
                AppUtils.logAnalyticsEvent(analytics, screenTag,"PREVIEW_SCREEN", "REQUEST_PERM");
            }
        }
        catch(Exception e){
            AppUtils.logException(e);
            AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, rootLayout, imageView, getString(R.string.something_went_wrong));
            AppUtils.dismissSafely(progressDialog);
            AppUtils.logAnalyticsEvent(analytics, screenTag,"PREVIEW_SCREEN", "DOWNLOAD_FAILED");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode != 111){
            return;
        }
        // DEFAULT_FLAG is 0, so only the first result decides, even when several storage
        // permissions were requested.
        if(grantResults.length > 0 && grantResults[DEFAULT_FLAG] == PackageManager.PERMISSION_GRANTED){
            if(pendingAction.equals("SAVE")){
                saveImage();
            }
            AppUtils.logAnalyticsEvent(analytics, screenTag,"PREVIEW_SCREEN", "GRANTED_PERM");
        }
        // Display a message if permission denied
        else{
            try
            {
                permissionDialog = new Dialog(QuotePreviewActivity.this, R.style.Theme_Story_Dialog);
                permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                permissionDialog.setCancelable(false);
                permissionDialog.setContentView(R.layout.dialog_storage_permission);
                permissionDialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
                permissionDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_background);

                // This local titleView shadows the field of the same name, which stays bound to
                // tv_title.
                TextView titleView = permissionDialog.findViewById(R.id.tv_info_text);
                AppCompatImageView closeButton = permissionDialog.findViewById(R.id.button_close);
                MaterialButton okButton = permissionDialog.findViewById(R.id.button_go_to_settings);
                MaterialButton cancelButton = permissionDialog.findViewById(R.id.button_cancel);

                // The message string is formatted with the short app name as its only argument.
                titleView.setText(getString(R.string.permission_storage, getResources().getString(R.string.app_name_short)));

                okButton.setOnClickListener(new QuotePreviewClickListener(this, 1));
                cancelButton.setOnClickListener(new QuotePreviewClickListener(this, 2));
                closeButton.setOnClickListener(new QuotePreviewClickListener(this, 3));

                permissionDialog.show();
                AppUtils.logAnalyticsEvent(analytics, screenTag,"PREVIEW_SCREEN", "STORAGE_DIALOG_SHOW");
            }
            catch(Exception e){
                AppUtils.logException(e);
            }
        }
    }

    @Override
    public final void onBackPressed()
    {
        // Without AdMob the activity finishes at once. Otherwise an impression is counted first.
        // Any exception still ends the activity through finish.
        super.onBackPressed();
        try
        {
            if(!AdsManager.admobEnabled){
                finish();
                return;
            }
            AdsManager.incrementImpressions();
            // Show Interstitial ad here
            AdsManager.showInterstitialOrFinish(this, true);
        }
        catch(Exception e){
            finish();
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onDestroy()
    {
        // The cleared static bitmap reads as null on any screen until it is set again. A showing
        // permission dialog is cancelled so it does not outlive the activity window.
        super.onDestroy();
        try
        {
            // Release the shared preview bitmap
            if (MainActivity.cachedBitmap != null)
            {
                MainActivity.cachedBitmap = null;
            }
            if (permissionDialog != null && permissionDialog.isShowing())
            {
                permissionDialog.cancel();
            }
        }
        catch (Exception e)
        {
            AppUtils.logException(e);
        }
    }

    @Override
    public final void onResume()
    {
        // Only acts when resumedFromSettings is set, and clears it first so the check runs once
        // per return. Like saveImage, it requires every storage permission before retrying a
        // pending SAVE.
        super.onResume();
        if (resumedFromSettings){
            resumedFromSettings = false;
            String[] perms = AppUtils.getStoragePermissions();
            boolean hasPerm = true;
            for(String item : perms){
                if(ContextCompat.checkSelfPermission(activity, item) != PackageManager.PERMISSION_GRANTED){
                    hasPerm = false;
                }
            }
            if(hasPerm){
                if( pendingAction.equals("SAVE") ){
                    saveImage();
                }
            }
        }
    }
}
