/*
 * Routes one click handler to different targets by an index fixed at construction. Index 0 moves
 * the intro pager forward, or on the last slide asks for notification permission before ending
 * onboarding. Index 1 hides the dashboard rating banner, 2 clears a clearable input, 3 toggles a
 * Togglable, and 4 switches a password field between masked and plain text. The target is stored
 * as Object and cast in each branch, so each index must be paired with the matching target type or
 * the cast throws ClassCastException at click time.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import inputfield.ClearableInput;
import inputfield.PasswordToggle;
import inputfield.Togglable;
import app.ads.AppUtils;
import com.galnonia.englishstories.activities.IntroActivity;
import com.galnonia.englishstories.activities.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must agree with the runtime type of target.
     */
    public final int index;
    public final Object target;


    public ActionClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Object obj = this.target;
        switch (this.index) {
            case 0:
                IntroActivity introActivity = (IntroActivity) obj;
                // Example: with 3 slides and item 1 showing, 1+1=2 is less than 3, so the pager
                // moves to item 2. On item 2, 3<3 fails and the finish path runs.
                if (introActivity.viewPager.getCurrentItem() + 1 < introActivity.slidesAdapter.items.size()) {
                    ViewPager2 viewPager2 = introActivity.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                } else {
                    try {
                        // POST_NOTIFICATIONS is a runtime permission only from Android 13
                        // (TIRAMISU), so on older releases the check is skipped and onboarding
                        // ends at once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(introActivity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                                // Request code 111 identifies this request in the activity's
                                // permission result callback, and the return skips
                                // finishOnboarding on this tap.
                                ActivityCompat.requestPermissions(introActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 111);
                                AppUtils.logAnalyticsEvent(introActivity.analytics, introActivity.screenName, "INTRO_SCREEN_PERMISSION", "SHOW_PERMISSION_ALERT");
                                return;
                            }
                        }
                        introActivity.finishOnboarding();
                        return;
                    } catch (Exception e) {
                        AppUtils.logException(e);
                        introActivity.finishOnboarding();
                        return;
                    }
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                AppUtils.vibrateShort(mainActivity);
                // bannerCard is a static field on MainActivity, so this hides whichever banner
                // that field currently points at, whatever instance was passed.
                MainActivity.bannerCard.setVisibility(View.GONE);
                AppUtils.logAnalyticsEvent(mainActivity.analytics, mainActivity.screenName, "RATING_TAP", "DASH_NOT_NOW");
                break;
            case 2:
                ClearableInput clearableInput = (ClearableInput) obj;
                EditText editText = clearableInput.editText;
                // A null editText makes the click do nothing, and refreshState runs only after the
                // text has been cleared.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearableInput.refreshState();
                    return;
                }
                return;
            case 3:
                ((Togglable) obj).toggle();
                return;
            case 4:
                PasswordToggle passwordToggle = (PasswordToggle) obj;
                TextView textView = passwordToggle.passwordField;
                if (textView != null) {
                    // Changing the transformation method moves the cursor, so the selection end is
                    // saved first and restored afterwards; a value of -1 means no selection and is
                    // not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggle.passwordField;
                    // The field counts as masked when its current method is a
                    // PasswordTransformationMethod; otherwise masking is turned on here, and the
                    // else branch removes it so the text shows plainly.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggle.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggle.passwordField.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.passwordField.setSelection(selectionEnd);
                    }
                    passwordToggle.refreshState();
                    return;
                }
                return;
            default:
                ((com.google.android.material.datepicker.k_2) obj).l0();
                throw null;
        }
    }
}
