package app.listeners;

import android.view.View;

import com.galnonia.englishstories.activities.QuotePreviewActivity;

import app.ads.AppUtils;
// app.base.DialogParams (AlertController.AlertParams) is reached through the AlertDialog.Builder setters.
import androidx.appcompat.app.AlertDialog;

/**
 * Click listener for the preview screen: type 0 is back, types 1 to 3 answer the storage
 * permission dialog.
 */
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
        AlertDialog.Builder builderx;
        String screenMsg;
        String screenEvent;
        AlertDialog.Builder params;
        switch (this.type) {
            case 0:
                ref = this.activity;
                AppUtils.vibrateShort(ref.activity);
                ref.onBackPressed();
                break;
            case 1:
                ref = this.activity;
                AppUtils.vibrateShort(ref.activity);
                // The permission dialog is dismissed before the settings dialog opens, so the two
                // are never shown together.
                ref.permissionDialog.dismiss();

                try {
                    builderx = new AlertDialog.Builder(ref.activity);
                    params = builderx;
                    params.setCancelable(true);
                    params.setTitle(ref.getString(2131952006, new Object[]{ref.getResources().getString(2131951675)}));
                    params.setMessage(ref.getString(2131952005));
                    builderx.setPositiveButton(ref.getString(2131951990), new DialogClickListener(0, ref));
                    // 17039360 is passed as a text resource id for the negative button, which has
                    // no listener, so tapping it just closes the dialog.
                    CharSequence negativeText = params.getContext().getText(17039360);
                    params.setNegativeButton(negativeText, null);
                    builderx.create().show();
                    AppUtils.logAnalyticsEvent(ref.analytics, ref.screenTag, "PREVIEW_SCREEN", "OPEN_SETTINGS_DIALOG_SHOW");
                } catch (Exception e) {
                    AppUtils.logException(e);
                }

                // The allow event is logged even when building the settings dialog failed.
                screenEvent = ref.screenTag;
                screenMsg = "STORAGE_DIALOG_ALLOW";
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
