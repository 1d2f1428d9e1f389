package com.google.android.gms.internal.ads;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import app.ads.AppUtils;
import app.settings.NotificationSettingsFragment;

/**
 * Merged class. The app uses kind 2 as the change listener of the speech-rate seek bar in the
 * settings (r = NotificationSettingsFragment, s = the SeekBarPreference). Library code (gRPC
 * stream callbacks, Storage download listeners) only reads r and s and calls b(Object).
 */
public final class sx implements Preference.OnPreferenceChangeListener {
    public final int q;
    public final Object r;
    public final Object s;

    public sx(int kind, Object r, Object s, boolean unused) {
        this.q = kind;
        this.r = r;
        this.s = s;
    }

    /**
     * Returning false stops the preference from storing the value itself; the value and title
     * are set by hand here, as for the pitch and font size seek bars.
     */
    @Override
    public final boolean onPreferenceChange(Preference changed, Object newValue) {
        Integer rate = (Integer) newValue;
        SeekBarPreference preference = (SeekBarPreference) this.s;
        preference.setValue(rate);
        preference.setTitle("Speech rate - ".concat(AppUtils.formatScaled(rate)));

        NotificationSettingsFragment fragment = (NotificationSettingsFragment) this.r;
        AppUtils.logAnalyticsEvent(fragment.analytics, fragment.TAG, "SETTINGS", "SPEED_ADJUST");
        return false;
    }

    /**
     * Library-internal callback (download URL or stream event); nothing in the app reacts to it.
     */
    public final void b(Object value) {
    }
}
