/*
 * Handles the social and credits preferences. Kind 0 opens the Instagram page named by
 * AdsManager.instagramPage, and any other value starts the credits screen. Both branches vibrate
 * first and log an analytics event last.
 */
package app.settings;

import app.ads.AdsManager;
import app.ads.AppUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.galnonia.englishstories.activities.CreditsActivity;

public final class SocialClickHandler implements Preference.OnPreferenceClickListener
{
	public final int kind;
	public final NotificationSettingsFragment fragment;

	public SocialClickHandler( NotificationSettingsFragment fragment, int kind )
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
				final Context context = fragment.requireActivity( );
				try {
					Uri instaUri = Uri.parse( "https://www.instagram.com/".concat( AdsManager.instagramPage ) );
					Intent instaIntent = new Intent( Intent.ACTION_VIEW, instaUri );
					// Targets the Instagram app first so the page opens there when it is
					// installed.
					instaIntent.setPackage( "com.instagram.android" );
					try {
						context.startActivity( instaIntent );
					}
					catch( ActivityNotFoundException e ) {
						// Without that app the same URI is sent with no package, letting any
						// handler such as a browser open it.
						context.startActivity( new Intent( Intent.ACTION_VIEW, instaUri ) );
					}
				}
				catch( Exception e ) {
					// Any other failure, including one from the fallback start, is logged so the
					// analytics call still runs.
					AppUtils.logException( e );
				}
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "SETTINGS", "INSTAGRAM" );
			}
			default -> {
				AppUtils.vibrateShort( fragment.requireActivity( ) );
				Intent i = new Intent( fragment.requireActivity( ), CreditsActivity.class );
				fragment.startActivity( i );
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "SETTINGS", "CREDITS" );
			}
		}
		return true;
	}
}
