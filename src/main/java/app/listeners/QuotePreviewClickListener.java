/*
 * Click handler for the quote preview screen whose type selects the button: type 0 goes back, and
 * the others close the storage permission dialog. Every branch first gives a short vibration. Type
 * 1 then opens a dialog offering to go to settings, while type 2 and any other type only log that
 * the dialog was cancelled or closed. The dialog branches report analytics events under the
 * screen's tag.
 */
package app.listeners;

import com.galnonia.englishstories.R;
import android.view.View;

import com.galnonia.englishstories.activities.QuotePreviewActivity;

import app.ads.AppUtils;
// app.base.DialogParams (AlertController.AlertParams) is reached through the AlertDialog.Builder setters.
import androidx.appcompat.app.AlertDialog;

public final class QuotePreviewClickListener implements View.OnClickListener {
    public final QuotePreviewActivity activity;
    public final int type;

    public QuotePreviewClickListener(QuotePreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QuotePreviewActivity ref;
        AlertDialog.Builder builder;
        String screenMsg;
        String screenEvent;
        switch (this.type) {
            case 0:
                ref = this.activity;
                AppUtils.vibrateShort(ref.activity);
                // Back navigation is delegated to the activity's own back handling.
                ref.onBackPressed();
                break;
            case 1:
                ref = this.activity;
                AppUtils.vibrateShort(ref.activity);
                // The permission dialog is dismissed before the settings dialog is built, so the
                // two are not shown together.
                ref.permissionDialog.dismiss();

                try {
                    builder = new AlertDialog.Builder(ref.activity);
                    builder.setCancelable(true);
                    // The title string is formatted with the app name as its single argument.
                    builder.setTitle(ref.getString(R.string.storage_permission_dialog_title, new Object[]{ref.getResources().getString(R.string.app_name)}));
                    builder.setMessage(ref.getString(R.string.storage_permission_dialog_message));
                    // The positive button hands the choice to DialogClickListener with code 0 and
                    // this activity.
                    builder.setPositiveButton(ref.getString(R.string.go_to_settings), new DialogClickListener(0, ref));
                    // The negative button has no listener, so tapping it just closes the dialog.
                    CharSequence negativeText = builder.getContext().getText(android.R.string.cancel);
                    builder.setNegativeButton(negativeText, null);
                    builder.create().show();
                    AppUtils.logAnalyticsEvent(ref.analytics, ref.screenTag, "PREVIEW_SCREEN", "OPEN_SETTINGS_DIALOG_SHOW");
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                screenEvent = ref.screenTag;
                screenMsg = "STORAGE_DIALOG_ALLOW";
                // STORAGE_DIALOG_ALLOW is logged whether or not the settings dialog could be
                // shown.
                AppUtils.logAnalyticsEvent(ref.analytics, screenEvent, "PREVIEW_SCREEN", screenMsg);
                break;
            case 2:
                ref = this.activity;
                AppUtils.vibrateShort(ref.activity);
                ref.permissionDialog.dismiss();
                screenEvent = ref.screenTag;
                screenMsg = "STORAGE_DIALOG_CANCEL";
                AppUtils.logAnalyticsEvent(ref.analytics, screenEvent, "PREVIEW_SCREEN", screenMsg);
                break;
            // Any type other than 0, 1 and 2 is treated as the close action.
            default:
                ref = this.activity;
                AppUtils.vibrateShort(ref.activity);
                ref.permissionDialog.dismiss();
                screenEvent = ref.screenTag;
                screenMsg = "STORAGE_DIALOG_CLOSE";
                AppUtils.logAnalyticsEvent(ref.analytics, screenEvent, "PREVIEW_SCREEN", screenMsg);
        }

    }
}
