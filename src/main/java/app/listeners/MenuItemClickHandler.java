/*
 * Handles popup menu choices for two screens, picked by type. Type 0, on the quote detail screen,
 * builds and shows a credit dialog for the current picture. Every other type, on the notification
 * list, edits or deletes the selected alarm. Each path vibrates and logs an analytics event, and
 * every path returns false, so the click is not reported as consumed.
 */
package app.listeners;

import android.app.Dialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.AppUtils;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailQuoteImageActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.NotificationListActivity;
import com.galnonia.englishstories.models.QuoteImage;
import androidx.appcompat.app.AppCompatActivity;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    /**
     * 0 selects the quote-credit branch and any other value the alarm branch; target must be the
     * activity type that branch casts to.
     */
    public final int type;
    public final AppCompatActivity target;


    public MenuItemClickHandler(AppCompatActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (this.type) {
            default:
                NotificationListActivity activity = (NotificationListActivity) target;
                AppUtils.vibrateShort(activity.activityContext);
                int itemId = item.getItemId();

                if (itemId == R.id.menu_item_edit) {
                    // editAlarmTime is a static method on NotificationListActivity and receives
                    // the activity explicitly.
                    NotificationListActivity.editAlarmTime(activity);
                    AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "NOTIFICATION_LIST", "EDIT_ALARM");
                    return false;
                }

                if (itemId == R.id.menu_item_delete) {
                    // Delete must come before notifyDataSetChanged so the adapter redraws without the
                    // removed alarm.
                    activity.deleteSelectedAlarm();
                    activity.alarmAdapter.notifyDataSetChanged();
                    // deleteSelectedAlarm marks the screen as updating; it is cleared as after an edit.
                    new android.os.Handler().postDelayed(new DelayedTask(activity, 2), 1000);
                    AppUtils.showSnackbar(-1, activity.snackbarAnchor, activity.alarmList, "Notification removed");
                    AppUtils.logAnalyticsEvent(activity.analytics, activity.screenName, "NOTIFICATION_LIST", "DELETE_ALARM");
                    return false;
                }
                return false;
            case 0:
                DetailQuoteImageActivity quoteActivity = (DetailQuoteImageActivity) target;
                AppUtils.vibrateShort(quoteActivity.mActivity);
                if (item.getItemId() == R.id.menu_item_love) {
                    try {
                        // With no quotes loaded, no dialog is built, but the OPEN_CREDIT_INFO
                        // event below is still logged.
                        if (MainActivity.imageQuotes != null && MainActivity.imageQuotes.size() != 0) {
                            Dialog dialog = new Dialog(quoteActivity, R.style.DialogTheme);
                            // The feature must be requested before setContentView.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_image_quote_credit);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnim;
                            // A transparent window background lets the dialog layout's own
                            // background and shape show.
                            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

                            final TextView dialogQuote = dialog.findViewById(R.id.txtv_d_quote);
                            TextView idDetailsText = dialog.findViewById(R.id.txtv_id_details);
                            // storyPosition must fall within the shared static quote list; any
                            // exception while building the dialog is logged and no dialog appears.
                            QuoteImage quoteImage = (QuoteImage) MainActivity.imageQuotes.get(quoteActivity.storyPosition);
                            final int id = quoteImage.id;
                            if (!quoteImage.getA().isEmpty()) {
                                String quote = quoteImage.getA();

                                // imagePath is overwritten with this quote's link even when it is
                                // empty, and the dialog's text listener later opens whatever it
                                // holds.
                                quoteActivity.imagePath = quoteImage.getAu();
                                // Example: quote text A with a link becomes <u>A</u> and shows
                                // underlined to signal that it can be tapped; with an empty link
                                // it shows without underline.
                                if (!quoteActivity.imagePath.isEmpty()) {
                                    quote = "<u>" + quote + "</u>";
                                }

                                // Html.fromHtml parses the text, so any markup in the quote is
                                // rendered, and LinkMovementMethod makes links inside it tappable.
                                dialogQuote.setText(Html.fromHtml(quote));
                                dialogQuote.setMovementMethod(LinkMovementMethod.getInstance());
                                int color = quoteActivity.getResources().getColor(R.color.accent);
                                dialogQuote.setTextColor(color);
                                dialogQuote.setVisibility(View.VISIBLE);
                            } else {
                                dialogQuote.setVisibility(View.GONE);
                            }
                            // Example: a quote with id 42 shows img_42_ge.
                            idDetailsText.setText("img_" + id + "_ge");

                            ((AppCompatImageView) dialog.findViewById(R.id.ic_close))
                                    .setOnClickListener(new CreditDialogClickListener(quoteActivity, dialog, 0));
                            // Index 1 makes a tap on the quote text open imagePath; index 0 on the
                            // close icon dismisses the dialog.
                            dialogQuote.setOnClickListener(new CreditDialogClickListener(quoteActivity, dialog, 1));
                            dialog.show();
                        }
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    AppUtils.logAnalyticsEvent(quoteActivity.analytics, quoteActivity.screenName, "DETAIL_IMAGE_QUOTE", "OPEN_CREDIT_INFO");
                    return false;
                }
                return false;
        }
    }
}
