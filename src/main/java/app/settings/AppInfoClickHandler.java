package app.settings;

import app.ads.AppUtils;

import androidx.preference.Preference;

import com.galnonia.englishstories.R;

import androidx.preference.Preference;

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
		// 0 opens the store listing, 1 sends feedback, and any other value opens the privacy
		// policy.
		switch( kind ) {
			case 0 -> {
				final NotificationSettingsFragment frag = fragment;
				AppUtils.vibrateShort( frag.requireActivity( ) );
				// Store opening failures are logged so the analytics event below is still sent.
				try {
					AppUtils.openPlayStore( frag.requireActivity( ), "com.galnonia.englishstories" );
				}
				catch( Exception e ) {
					AppUtils.logException( e );
				}
				AppUtils.logAnalyticsEvent( frag.analytics, frag.TAG, "SETTINGS", "UPDATE" );
			}
			case 1 -> {
				final NotificationSettingsFragment frag = fragment;
				AppUtils.vibrateShort( frag.requireActivity( ) );
				AppUtils.sendFeedbackEmail( frag.requireActivity( ) );
				AppUtils.logAnalyticsEvent( frag.analytics, frag.TAG, "SETTINGS", "SEND_FEEDBACK" );
			}
			default -> {
				final NotificationSettingsFragment frag = fragment;
				AppUtils.vibrateShort( frag.requireActivity( ) );
				// The policy address comes from a string resource.
				AppUtils.openUrl( frag.requireActivity( ), frag.getResources( ).getString( R.string.privacy_policy ) );
				AppUtils.logAnalyticsEvent( frag.analytics, frag.TAG, "SETTINGS", "PRIVACY_POLICY" );
			}
		}
		return true;
	}
}
