package app.settings;

import app.ads.AppUtils;

import android.content.DialogInterface;

public final class SettingsDialogListener implements DialogInterface.OnClickListener
{
	public final int kind;
	public final NotificationSettingsFragment fragment;

	public SettingsDialogListener( NotificationSettingsFragment fragment, int kind )
	{
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public void onClick( final DialogInterface dialog, final int which )
	{
		// 0 opens app settings; any other value cancels.
		switch( kind ) {
			case 0 -> {
				final NotificationSettingsFragment frag = fragment;
				// Set before leaving, so the fragment knows on return that it sent the user to
				// settings.
				frag.awaitingPermission = true;
				AppUtils.vibrateShort( frag.requireContext( ) );
				AppUtils.openAppSettings( frag.requireContext( ) );
				dialog.dismiss( );
				AppUtils.logAnalyticsEvent( frag.analytics, frag.TAG, "SETTINGS", "OPEN_SETTINGS" );
			}
			default -> {
				final NotificationSettingsFragment frag = fragment;
				AppUtils.vibrateShort( frag.requireContext( ) );
				dialog.dismiss( );
				// Cancelling turns the notification switch back off.
				frag.notificationSwitch.setChecked( false );
				AppUtils.logAnalyticsEvent( frag.analytics, frag.TAG, "NOT_OPEN_SETTINGS_DIALOG", "CANCEL" );
			}
		}
	}
}
