/*
 * Hosts the notification settings screen. It gives the toolbar a title, a black title colour and a
 * NavigationClickListener, then puts a NotificationSettingsFragment into the content container.
 */
package com.galnonia.englishstories.activities;

import app.listeners.NavigationClickListener;

import app.settings.NotificationSettingsFragment;

import app.ads.AppUtils;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnonia.englishstories.R;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity
{

    public Toolbar toolbar = null;
    public SettingsActivity self = null;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        try{
            self = SettingsActivity.this;
            toolbar = findViewById(R.id.toolbar_settings);
            toolbar.setTitle(getResources().getString(R.string.settings));
            toolbar.setTitleTextColor(getResources().getColor(R.color.black));
            setSupportActionBar(toolbar);
            // Listener mode 7 handles toolbar navigation. This number is interpreted by
            // NavigationClickListener.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(7, this));
        }
        catch(Exception e){
            AppUtils.logException(e);
        }

        // Kept outside the try block so the fragment is still added if toolbar setup throws.
        // replace also swaps out any fragment already in R.id.content, such as one restored after
        // recreation.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content, new NotificationSettingsFragment(), null);
        ft.commit();
    }
}
