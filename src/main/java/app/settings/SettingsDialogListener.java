/*
 * Handles the buttons of a dialog offering the app settings. Kind 0 opens the system settings page
 * for the app, and any other value cancels and turns the notification switch off. Both vibrate,
 * dismiss the dialog and log the choice.
 */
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
		switch( kind ) {
			case 0 -> {
				// Marks the fragment as waiting on the permission before the settings page opens.
				fragment.awaitingPermission = true;
				AppUtils.vibrateShort( fragment.requireContext( ) );
				AppUtils.openAppSettings( fragment.requireContext( ) );
				dialog.dismiss( );
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "SETTINGS", "OPEN_SETTINGS" );
			}
			default -> {
				AppUtils.vibrateShort( fragment.requireContext( ) );
				dialog.dismiss( );
				fragment.notificationSwitch.setChecked( false );
				AppUtils.logAnalyticsEvent( fragment.analytics, fragment.TAG, "NOT_OPEN_SETTINGS_DIALOG", "CANCEL" );
			}
		}
	}
}
