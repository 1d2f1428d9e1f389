package com.google.android.gms.internal.ads;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import app.ads.AppUtils;
import app.settings.NotificationSettingsFragment;

/**
 * Merged class. The app uses kind 2 as the change listener of the speech-rate seek bar in the
 * settings (primary = NotificationSettingsFragment, secondary = the SeekBarPreference). Library
 * code (gRPC stream callbacks, Storage download listeners) only reads primary and secondary and
 * calls b(Object).
 */
public final class sx implements Preference.OnPreferenceChangeListener {
    /**
     * onPreferenceChange never reads kind. primary must be the fragment and secondary the
     * SeekBarPreference.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * The boolean is unused and only selects this constructor.
     */
    public sx(int kind, Object primary, Object secondary, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Returning false stops the preference from storing the value itself; the value and title
     * are set by hand here, as for the pitch and font size seek bars.
     */
    @Override
    public final boolean onPreferenceChange(Preference changed, Object newValue) {
        // The seek bar delivers an Integer. Any other type throws here, and the exception is not
        // caught.
        Integer rate = (Integer) newValue;
        SeekBarPreference preference = (SeekBarPreference) this.secondary;
        preference.setValue(rate);
        // Rebuilt on every change, so the title always shows the value just stored.
        preference.setTitle("Speech rate - ".concat(AppUtils.formatScaled(rate)));

        NotificationSettingsFragment fragment = (NotificationSettingsFragment) this.primary;
        // One analytics event is logged for each change that reaches this listener.
        AppUtils.logAnalyticsEvent(fragment.analytics, fragment.TAG, "SETTINGS", "SPEED_ADJUST");
        return false;
    }

    /**
     * Library-internal callback (download URL or stream event); nothing in the app reacts to it.
     */
    public final void b(Object value) {
    }
}
