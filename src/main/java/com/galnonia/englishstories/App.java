/*
 * Applies the saved theme choice once at process start, before any activity is created, by mapping
 * the stored theme preference onto AppCompat's global night mode.
 */
package com.galnonia.englishstories;

import app.ads.AppUtils;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

public class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // When nothing is stored, the auto-theme constant is used, and that value lands in the
            // follow-system branch.
            String pref = preferences.getString(getString(R.string.key_theme), getString(R.string.CONSTANT_AUTO_THEME));
            if (pref.equals(getString(R.string.CONSTANT_LIGHT_THEME))) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else if (pref.equals(getString(R.string.CONSTANT_DARK_THEME))) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                // Any value other than the light or dark constants follows the system setting,
                // including the auto default and any unknown string.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        } catch (final Exception e) {
            // On failure the night mode stays as it was and startup continues.
            AppUtils.logException(e);
        }
    }
}
