package com.galnonia.englishstories.activities;

import app.listeners.ActionClickListener2;

import app.settings.NotificationSettingsFragment;

import app.ads.AppUtils;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.E_2;
import androidx.fragment.app.a_2;

import com.galnonia.englishstories.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen that hosts NotificationSettingsFragment in R.id.content beneath a toolbar.
 */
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
            setToolbarAsActionBar(toolbar);
            // Listener mode 7 handles toolbar navigation. This number is interpreted by
            // ActionClickListener2.
            toolbar.setNavigationOnClickListener(new ActionClickListener2(7, this));
        }
        catch(Exception e){
            AppUtils.logException(e);
        }

        E_2 fm = getFragmentManagerCompat();
        a_2 ft = new a_2(fm);
        // The fragment is added outside the try block, so it is still attached even if the toolbar
        // setup fails.
        ft.e(R.id.content, new NotificationSettingsFragment(), null, 2);
        ft.d(false);
    }
}
