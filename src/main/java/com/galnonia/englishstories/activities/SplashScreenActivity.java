/*
 * Runs at app start: it picks a random splash background, increments the stored launch count,
 * starts background work, and chooses how to reach MainActivity. With a local database it waits
 * splashDelay before DispatchTask mode 10 continues. Online without a database it shows a loading
 * dialog and runs SplashRunner mode 0 on a worker thread. Offline without one it calls launchMain
 * with a failure. launchMain passes the load result to MainActivity as KEY_SPLASH_SCREEN_LOADED,
 * finishes this activity, and posts SplashRunner mode 1.
 */
package com.galnonia.englishstories.activities;

import app.codec.DispatchTask;

import app.listeners.SplashRunner;

import app.ads.AppUtils;
import app.ads.AdsManager;
import app.ads.BackgroundTask;
import app.ads.MultiHolder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnonia.englishstories.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashScreenActivity extends AppCompatActivity
{
    public MultiHolder 	                holder = null;
    /**
     * Starts true; onCreate's setup catch or launchMain's failure path sets it false, and
     * MainActivity receives its value.
     */
    public boolean                         loadedSuccessfully = true;
    public static final int 		        DEFAULT_FLAG = 0;
    public boolean 		                isOnline;
    /**
     * 4000 ms, so an existing database means a four-second splash before DispatchTask runs.
     */
    public final long 	                    splashDelay = 4000L;
    // UI Related
    public Dialog 		                    loadingDialog = null;
    public TextView 	                    statusText = null;
    public SplashScreenActivity            self = null;
    public AppCompatImageView 	            logoView = null;
    // Utilities & Helpers
    public FirebaseAnalytics	            analytics;
    /**
     * Read in onCreate from VERSION_NAME with default "1.0"; saveVersionName compares against it.
     */
    public String 		                    versionName;
    // Strings
    public final String                    screenTag = getClass().getSimpleName();

    /** Launch the main activity and kill this one (the splash screen activity) */
    public final void launchMain(String reason, boolean isSuccess){
        // On success it stores the version name and logs the given reason. On failure it sets the
        // flag false, picks the toast text by isOnline, and has AdsManager delete the old
        // database. Navigation sits outside the try, so MainActivity starts even if this
        // bookkeeping throws.
        try{
            if(isSuccess){
                saveVersionName();
                AppUtils.logAnalyticsEvent(analytics, screenTag, "DB", reason);
            }
            else{
                loadedSuccessfully = false;
                AppUtils.showCustomToast(SplashScreenActivity.this, isOnline ?
                        getResources().getString(R.string.something_went_wrong) : getResources().getString(R.string.no_stories_without_connection));
                AdsManager.deleteOldDatabase(SplashScreenActivity.this);
                AppUtils.logAnalyticsEvent(analytics, screenTag, "DB", "SPLASH_FAILED");
            }
            statusText.setVisibility(View.VISIBLE);
        }
        catch(Exception e){
            AppUtils.logException(e);
        }
        Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
        intent.putExtra("KEY_SPLASH_SCREEN_LOADED", loadedSuccessfully);
        startActivity(intent);
        finish();
        Handler handler=new Handler(Looper.getMainLooper());
        handler.post(new SplashRunner(SplashScreenActivity.this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Stable fullscreen layout flags plus a fully transparent status bar colour let the splash
        // draw behind the status bar.
        findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.parseColor("#00FFFFFF"));
        setContentView(R.layout.activity_splash_screen);
        self = SplashScreenActivity.this;
        statusText = findViewById(R.id.content_loading_text);
        logoView = findViewById(R.id.iv_logo);
        holder = MultiHolder.getInstance(getApplicationContext());
        // Consent is read before background work starts, and stories are preloaded only when it
        // was stored as true.
        AdsManager.adsConsent = ((SharedPreferences) holder.primary).getBoolean("KEY_CAN_REQUEST_ADS", false);
        try{
            Context context = getApplicationContext();
            try
            {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new BackgroundTask(context, 1));
                executor.shutdown();

            }
            catch(Exception e){
                AppUtils.logException(e);           
            }
            if(AdsManager.adsConsent ){
                AdsManager.preloadStories(getApplicationContext());
            }
        }
        catch(Exception e){
            AppUtils.logException(e);
            loadedSuccessfully = false;
        }

        Random rand = new Random();
        // nextInt(5) yields 0 to 4, so pos % 5 equals pos; for example 3 picks the fourth
        // background.
        int pos = rand.nextInt(5);
        int[] arr = {R.drawable.background_splash_screen_1, R.drawable.background_splash_screen_2, R.drawable.background_splash_screen_3, R.drawable.background_splash_screen_4, R.drawable.background_splash_screen_5};
        logoView.setBackgroundResource(arr[(pos % 5)]);

        isOnline = AppUtils.isNetworkAvailable(this);
        analytics = FirebaseAnalytics.getInstance(this);
        int appLaunchCount = ((SharedPreferences) holder.primary).getInt("KEY_APP_LAUNCH_COUNT", DEFAULT_FLAG);
        // The count defaults to 0, so the first launch stores 1. QuotePreviewActivity reads this
        // count for its rating check.
        holder.saveInt("KEY_APP_LAUNCH_COUNT", ++appLaunchCount);
        versionName = ((SharedPreferences) holder.primary).getString("VERSION_NAME", "1.0");

        // If the local database exists, continue after the splash delay
        // Otherwise, when online, show the loading dialog and start the background work
        try
        {
            if (AdsManager.databaseExists(getApplicationContext())){

                saveVersionName();
                new Handler().postDelayed(new DispatchTask(10, this), splashDelay);
            }
            else if (isOnline){

                // The dialog shows an empty message while statusText is hidden and the worker
                // runs.
                loadingDialog = AppUtils.showMessageDialog(self, loadingDialog, true, "");
                statusText.setVisibility(View.GONE);
                MultiHolder.decodeStoredKey();
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new SplashRunner(this, DEFAULT_FLAG));
                executor.shutdown();
            }
            else{
                launchMain("NO_NETWORK", false);
            }
        }
        catch(Exception e){
            AppUtils.logException(e);
            // launchMain does not log the reason on failure, so SPLASH_FAILED is logged instead of
            // DB_LOCAL_COPY.
            launchMain("DB_LOCAL_COPY", false);
        }
    }

    public final void saveVersionName(){
        // Writes "2.3" unless the versionName read in onCreate already equals it. This relies on
        // onCreate having set versionName; a null value throws, and the exception is only logged.
        try
        {
            if(!versionName.equals("2.3") ){
                holder.saveString("VERSION_NAME", "2.3");
            }
        }
        catch(Exception e){
            AppUtils.logException(e);
        }
    }
}
