/*
 * Serves as the dialog click listener for several screens: type picks the action and also how
 * target is cast, so the type and target given to the constructor must match. Types 0 to 4 handle
 * the settings prompt, a color picker, a list preference, a single-choice holder and a
 * confirmation. Any other type opens a help page from the debug menu.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.adcore.AdServices;
import app.ads.AppUtils;
import app.adtools.ConfirmAction;
import app.adtools.DebugMenu;
import app.adtools.UrlHelper;
import app.fragments.ColorPickerFragment;
import androidx.preference.ListPreferenceDialogFragmentCompat;
import com.galnonia.englishstories.activities.QuotePreviewActivity;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Object target;

    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                // Builds a package: URI from the activity's own package name, so the system
                // settings screen opens on this app's details page.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                QuotePreviewActivity activity = (QuotePreviewActivity) target;
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
                dialog.dismiss();
                activity.resumedFromSettings = true;
                AppUtils.logAnalyticsEvent(activity.analytics, activity.screenTag,
                        "PREVIEW_SCREEN", "OPEN_SETTINGS_DIALOG_OPEN");

                break;
            }

            case 1: {
                ColorPickerFragment fragment = (ColorPickerFragment) target;
                // Applies whatever color selectedColor holds at the moment of the click, so the
                // color the picker stored last is the one that gets used.
                ColorPickerFragment.applyColor(fragment, fragment.selectedColor);
                break;
            }

            case 2: {
                ListPreferenceDialogFragmentCompat selector = (ListPreferenceDialogFragmentCompat) target;
                // Stores the tapped list index. clickedButton is set to -1 at the same time to
                // mark a list pick as opposed to a button press.
                // mClickedDialogEntryIndex = which: private in ListPreferenceDialogFragmentCompat, set by its own listener
                selector.onClick(dialog, -1); // mWhichButtonClicked = BUTTON_POSITIVE
                dialog.dismiss();
                break;
            }

            case 3: {
                AtomicInteger selectedChoice = (AtomicInteger) target;
                // Only records the chosen index in the AtomicInteger the caller supplied; the
                // dialog is not dismissed here.
                selectedChoice.set(which);
                break;
            }

            case 4: {
                ConfirmAction action = (ConfirmAction) target;
                // Delegates to the ConfirmAction passed in, with no dismissal or logging of its
                // own.
                action.confirm();
                break;
            }

            default: {
                UrlHelper customTabsOpener = AdServices.instance.urlHelper;
                UrlHelper.openUri(((DebugMenu) target).context,
                        Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
            }
        }
    }
}
