/*
 * Handles clicks on the app-info preferences of the settings fragment. Kind 0 opens the store page
 * for updates, 1 starts a feedback email, and any other value opens the privacy policy link from
 * resources. Every branch vibrates, acts, then logs an analytics event.
 */
package app.settings;

import app.ads.AppUtils;

import androidx.preference.Preference;

import com.galnonia.englishstories.R;

public final class AppInfoClickHandler implements Preference.OnPreferenceClickListener
{
	public final int kind;
	public final NotificationSettingsFragment fragment;

	public AppInfoClickHandler( NotificationSettingsFragment fragment, int kind )
	{
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick( final Preference preference )
	{
		switch( kind ) {
			case 0 -> {
				AppUtils.vibrateShort( fragment.requireActivity( ) );
				// Failures opening the store are logged and swallowed, so the UPDATE event below
				// is still recorded.
				try {
					AppUtils.openPlayStore( fragment.requireActivity( ), "com.galnonia.englishstories" );
				}
				catch( Exception e ) {
					AppUtils.logException( e );
				}
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "SETTINGS", "UPDATE" );
			}
			case 1 -> {
				AppUtils.vibrateShort( fragment.requireActivity( ) );
				AppUtils.sendFeedbackEmail( fragment.requireActivity( ) );
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "SETTINGS", "SEND_FEEDBACK" );
			}
			default -> {
				AppUtils.vibrateShort( fragment.requireActivity( ) );
				AppUtils.openUrl( fragment.requireActivity( ), fragment.getResources( ).getString( R.string.privacy_policy ) );
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "SETTINGS", "PRIVACY_POLICY" );
			}
		}
		return true;
	}
}
