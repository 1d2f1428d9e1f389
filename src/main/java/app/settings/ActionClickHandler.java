/*
 * Handles clicks on settings preferences for the fragment, with kind choosing the action. Kind 0
 * opens the store listing and records the app as rated, 1 opens the notification list, and any
 * other value opens the system text-to-speech settings. Each branch vibrates first and reads
 * shared state such as analytics, the reminder repository and the notification switch from the
 * fragment.
 */
package app.settings;

import androidx.core.content.ContextCompat;
import app.ads.AppUtils;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.preference.Preference;

import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.NotificationListActivity;

public final class ActionClickHandler implements Preference.OnPreferenceClickListener
{
	public final int kind;
	public final NotificationSettingsFragment fragment;

	public ActionClickHandler( NotificationSettingsFragment fragment, int kind )
	{
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick( final Preference preference )
	{
		// Arrow cases do not fall through, so exactly one branch runs per click.
		switch( kind ) {
			case 0 -> {
				AppUtils.vibrateShort( fragment.requireActivity( ) );
				AppUtils.openPlayStore( fragment.requireActivity( ), "com.galnonia.englishstories" );
				AppUtils.markAppRated( fragment.reminderRepository );
				MainActivity.hideBannerCard( );
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "SETTINGS", "RATING" );
			}
			case 1 -> {
				AppUtils.vibrateShort( fragment.requireActivity( ) );
				Intent i = new Intent( fragment.requireActivity( ), NotificationListActivity.class );
				fragment.startActivity( i );
				boolean grantedPostNotifications = ContextCompat.checkSelfPermission( fragment.requireActivity( ), "android.permission.POST_NOTIFICATIONS" ) == PackageManager.PERMISSION_GRANTED;
				// Turns the switch on and saves true under the app_name key only when
				// notifications were off yet the permission is now granted.
				if( !fragment.notificationsEnabled && grantedPostNotifications ) {
					fragment.notificationSwitch.setChecked( true );
					fragment.reminderRepository.saveBoolean( fragment.getString( R.string.app_name ), true );
				}
			}
			default -> {
				AppUtils.vibrateShort( fragment.requireActivity( ) );
				Intent intent = new Intent( );
				intent.setAction( "com.android.settings.TTS_SETTINGS" );
				intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
				fragment.startActivity( intent );
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "SETTINGS", "TTS_SETTINGS" );
			}
		}
		// Returning true reports the click as handled.
		return true;
	}
}
