/*
 * Serves many unrelated click actions from one listener class. The integer kind picks a branch,
 * and target is cast to the type that branch expects, so a caller must pair each kind with the
 * matching object or the click fails with a ClassCastException. Kinds 0, 1, 3 and 7 count an ad
 * impression, vibrate and finish the screen, while kinds 2, 4, 6 and 8 vibrate and go back. Kind 5
 * opens an image-credit dialog, and the remaining kinds forward the click to other objects such as
 * a Preference, a Toolbar or a bottom-sheet dialog.
 */
package app.listeners;

import com.galnonia.englishstories.R;
import android.app.Dialog;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import app.ads.AdsManager;
import app.ads.AppUtils;

import com.galnonia.englishstories.activities.AboutActivity;
import com.galnonia.englishstories.activities.ArticleSourceActivity;
import com.galnonia.englishstories.activities.CategoryListActivity;
import com.galnonia.englishstories.activities.CreditsActivity;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.SettingsActivity;
import com.galnonia.englishstories.activities.TextQuotesListActivity;

public final class NavigationClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Nothing checks kind against target here, so a mismatch only shows up on the first click.
     */
    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity)obj;
                // Only the branches that finish the activity count an impression; the back-press
                // branches do not.
                AdsManager.incrementImpressions();
                AppUtils.vibrateShort(aboutActivity.activity);
                aboutActivity.activity.finish();
                return;
            case 1:
                ArticleSourceActivity articleSourceActivity = (ArticleSourceActivity)obj;
                AdsManager.incrementImpressions();
                AppUtils.vibrateShort(articleSourceActivity.activity);
                articleSourceActivity.activity.finish();
                return;
            case 2:
                CategoryListActivity categoryListActivity = (CategoryListActivity)obj;
                AppUtils.vibrateShort(categoryListActivity.activity);
                // Goes through the activity's back handling instead of finish, so any back-press
                // logic there still runs.
                categoryListActivity.onBackPressed();
                return;
            case 3:
                CreditsActivity creditsActivity = (CreditsActivity)obj;
                AdsManager.incrementImpressions();
                AppUtils.vibrateShort(creditsActivity.activity);
                creditsActivity.activity.finish();
                return;
            case 4:
                DetailActivity detailActivity = (DetailActivity)obj;
                AppUtils.vibrateShort(detailActivity);
                detailActivity.onBackPressed();
                return;
            case 5:
                // In this branch target is a StoryAdapter, and the dialog is attached to its
                // DetailActivity.
                DetailActivity hostActivity = ((StoryAdapter)obj).activity;
                hostActivity.getClass();
                // An exception while building the dialog, including one from the image info
                // getters, is logged, and the dialog is then never shown.
                try {
                    Dialog dialogInstance = new Dialog(hostActivity);
                    // The feature must be requested before setContentView.
                    dialogInstance.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogInstance.setContentView(R.layout.dialog_story_image_credit);
                    dialogInstance.getWindow().getAttributes().windowAnimations = R.style.DialogScaleAnimation;
                    dialogInstance.getWindow().setBackgroundDrawableResource(R.color.dialog_window_transparent);
                    TextView textView = (TextView)dialogInstance.findViewById(R.id.image_credit_text);

                    // There are three outcomes. An author plus a non-empty image URL shows the
                    // author as underlined italic HTML with link handling. An author alone shows
                    // plain text. With no author, the text view stays as the layout defines it.
                    if (hostActivity.imageInfo.getImgAuthor() != null && !hostActivity.imageInfo.getImgUrl().isEmpty()) {
                        String str = "Source: <u><i>" + hostActivity.imageInfo.getImgAuthor() + " </i></u>";
                        textView.setText(AppUtils.htmlToSpanned(str));
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setTextColor(hostActivity.getResources().getColor(R.color.credit_link_color));
                        textView.setVisibility(View.VISIBLE);
                    } else if (hostActivity.imageInfo.getImgAuthor() != null) {
                        textView.setText(hostActivity.imageInfo.getImgAuthor());
                        textView.setVisibility(View.VISIBLE);
                    }

                    AppCompatImageView imageView = dialogInstance.findViewById(R.id.image_credit_close);
                    // The close icon and the credit text each get a DetailClickListener holding
                    // the dialog, told apart by kinds 0 and 1.
                    imageView.setOnClickListener(new DetailClickListener(hostActivity, dialogInstance, 0));
                    textView.setOnClickListener(new DetailClickListener(hostActivity, dialogInstance, 1));

                    // Show the dialog
                    dialogInstance.show();
                }catch (Exception e){
                    AppUtils.logException(e);
                }
                return;
            case 6:
                DetailArticleActivity detailArticleActivity = (DetailArticleActivity)obj;
                AppUtils.vibrateShort(detailArticleActivity.activity);
                detailArticleActivity.onBackPressed();
                return;
            case 7:
                SettingsActivity settingsActivity = (SettingsActivity)obj;
                AdsManager.incrementImpressions();
                AppUtils.vibrateShort(settingsActivity.self);
                settingsActivity.self.finish();
                return;
            case 8:
                TextQuotesListActivity textQuotesListActivity = (TextQuotesListActivity)obj;
                AppUtils.vibrateShort(textQuotesListActivity.activity);
                textQuotesListActivity.onBackPressed();
                return;
            case 9:
                com.google.android.material.datepicker.j_2 startDateInputTextView = (com.google.android.material.datepicker.j_2)obj;
                // Toggles between the values 1 and 2. A current value of 2 calls i0(1), a value of
                // 1 calls i0(2), and any other value is left untouched.
                int mode = startDateInputTextView.o0;
                if (mode == 2) {
                    startDateInputTextView.i0(1);
                    return;
                } else if (mode == 1) {
                    startDateInputTextView.i0(2);
                    return;
                } else {
                    return;
                }
            case 10:
                g.AlertController dialogControllerInstance = (g.AlertController)obj;
                android.os.Message messageToSend = null;
                // The clicked view is compared by identity with three views held on the
                // controller. The first match whose paired Message is set gets a copy sent;
                // Message.obtain(Message) copies the stored message, so the original stays
                // reusable.
                if (view == dialogControllerInstance.k && dialogControllerInstance.m != null) {
                    messageToSend = android.os.Message.obtain(dialogControllerInstance.m);
                } else if (view == dialogControllerInstance.o && dialogControllerInstance.q != null) {
                    messageToSend = android.os.Message.obtain(dialogControllerInstance.q);
                } else if (view == dialogControllerInstance.s && dialogControllerInstance.u != null) {
                    messageToSend = android.os.Message.obtain(dialogControllerInstance.u);
                }
                if (messageToSend != null) {
                    messageToSend.sendToTarget();
                }
                // Runs on every click after any matched message, even when no view matched.
                dialogControllerInstance.L.obtainMessage(1, dialogControllerInstance.b).sendToTarget();
                return;
            case 11:
                ((Preference)obj).performClick();
                return;
            case 12:
                ((l.b_2)obj).a();
                return;
            case 13:
                Toolbar toolbar = (Toolbar)obj;
                // A null target is ignored without error.
                if (toolbar != null) {
                    // Collapses the expanded action view through the toolbar's menu presenter.
                    toolbar.collapseActionView();
                    return;
                }
                return;
            default:
                // Every kind not handled above, whether 14 or higher or negative, lands here and
                // expects a q3.BottomSheetDialog.
                q3.BottomSheetDialog dialogInstance = (q3.BottomSheetDialog)obj;
                // Nothing happens unless z is set and the dialog is showing.
                if (dialogInstance.z && dialogInstance.isShowing()) {
                    // The windowCloseOnTouchOutside theme attribute is read only on the first
                    // qualifying click and defaults to true when absent. The result is stored in
                    // A, and B is set so that later clicks skip the lookup.
                    if (!dialogInstance.B) {
                        android.content.res.TypedArray typedArray = dialogInstance.getContext().obtainStyledAttributes(new int[] {android.R.attr.windowCloseOnTouchOutside});
                        dialogInstance.A = typedArray.getBoolean(0, true);
                        // recycle hands the TypedArray back to the framework, so it must come
                        // after the last read from it.
                        typedArray.recycle();
                        dialogInstance.B = true;
                    }
                    if (dialogInstance.A) {
                        dialogInstance.cancel();
                    }
                }
                return;

        }
        }
}
