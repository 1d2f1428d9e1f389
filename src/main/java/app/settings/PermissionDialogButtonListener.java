/*
 * Reacts to the buttons of the fragment's permission dialog, with kind picking the button. Kind 0
 * sets the switch on, 1 turns notifications off and cancels alarms, and any other value closes the
 * dialog. Each path dismisses the shared permissionDialog and logs which choice was made.
 */
package app.settings;

import androidx.core.content.ContextCompat;
import app.ads.AdsManager;
import app.ads.AppUtils;

import android.content.pm.PackageManager;
import android.view.View;

public final class PermissionDialogButtonListener implements View.OnClickListener
{
	public final int kind;
	public final NotificationSettingsFragment fragment;

	public PermissionDialogButtonListener( NotificationSettingsFragment fragment, int kind )
	{
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onClick( final View v )
	{
		switch( kind ) {
			// Rechecks the switch so it shows notifications as on.
			case 0 -> {
				AppUtils.vibrateShort( fragment.requireContext( ) );
				fragment.permissionDialog.dismiss( );
				fragment.notificationSwitch.setChecked( true );
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "SETTINGS", "NOT_ALLOW" );
			}
			case 1 -> {
				AppUtils.vibrateShort( fragment.requireContext( ) );
				fragment.permissionDialog.dismiss( );
				// Clears the flag before cancelling alarms, so the fragment's flag matches the
				// cancelled alarms.
				fragment.notificationsEnabled = false;
				fragment.cancelAlarms( );
				AdsManager.incrementImpressions( );
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "SETTINGS", "NOT_DISABLE" );
			}
			default -> {
				AppUtils.vibrateShort( fragment.requireContext( ) );
				// Closing turns notifications on only when the permission is already granted.
				if( ContextCompat.checkSelfPermission( fragment.requireActivity( ), "android.permission.POST_NOTIFICATIONS" ) == PackageManager.PERMISSION_GRANTED ) {
					fragment.notificationSwitch.setChecked( true );
				}
				// Dismisses only after the permission check, so the switch state is settled first.
				fragment.permissionDialog.dismiss( );
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "SETTINGS", "NOT_CLOSE" );
			}
		}
	}
}
