package app.settings;

import androidx.core.content.ContextCompat;
import app.ads.AdsManager;
import app.ads.AppUtils;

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
		// 0 is the allow button, 1 the disable button and any other value the close button; every
		// path records the notice as acknowledged.
		switch( kind ) {
			case 0 -> {
				final NotificationSettingsFragment frag = fragment;
				AppUtils.vibrateShort( frag.requireContext( ) );
				frag.permissionDialog.dismiss( );
				frag.notificationSwitch.setChecked( true );
				AppUtils.logAnalyticsEvent( frag.analytics, frag.TAG, "SETTINGS", "NOT_ALLOW" );
			}
			case 1 -> {
				final NotificationSettingsFragment frag = fragment;
				AppUtils.vibrateShort( frag.requireContext( ) );
				frag.permissionDialog.dismiss( );
				// Disabling clears the flag and cancels scheduled alarms.
				frag.notificationsEnabled = false;
				frag.cancelAlarms( );
				AdsManager.incrementImpressions( );
				AppUtils.logAnalyticsEvent( frag.analytics, frag.TAG, "SETTINGS", "NOT_DISABLE" );
			}
			default -> {
				final NotificationSettingsFragment frag = fragment;
				AppUtils.vibrateShort( frag.requireContext( ) );
				// Closing turns notifications on only when the permission is already granted
				// (result 0).
				if( ContextCompat.checkSelfPermission( frag.requireActivity( ), "android.permission.POST_NOTIFICATIONS" ) == 0 ) {
					frag.notificationSwitch.setChecked( true );
				}
				frag.permissionDialog.dismiss( );
				AppUtils.logAnalyticsEvent( frag.analytics, frag.TAG, "SETTINGS", "NOT_CLOSE" );
			}
		}
	}
}
