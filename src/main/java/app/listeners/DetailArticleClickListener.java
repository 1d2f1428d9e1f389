/*
 * Dispatches taps on the article detail screen by the action code given at construction. Action 0
 * builds and shows the credit dialog, 1 toggles text-to-speech, 2 shares the article source
 * through the system chooser, and any other value toggles the tag view. Every branch vibrates
 * first and ends by calling AdsManager.incrementImpressions. It reads the open story from the
 * static MainActivity.selectedArticle and changes public state on the owning
 * DetailArticleActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.AdsManager;
import app.ads.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.galnonia.englishstories.R;
import com.galnonia.englishstories.activities.DetailArticleActivity;
import com.galnonia.englishstories.activities.MainActivity;

public final class DetailArticleClickListener implements View.OnClickListener{
    public final int action;
    public final DetailArticleActivity activity;
    public DetailArticleClickListener(DetailArticleActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action){
            case 0:
                AppUtils.vibrateShort(activity.activity);
                AppUtils.animateView(activity.activity, view);
                // A failure while building the dialog is only logged; the VIEW_SOURCE event and
                // the impression below are still recorded.
                try {
                    final Dialog dialog = new Dialog(activity, R.style.AppTheme_CustomDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.style_credit_dialog);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.UnsplashDialogAnimation;
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.all_white_curve_dialog);
                    TextView author = dialog.findViewById(R.id.txtAuthor);
                    TextView source = dialog.findViewById(R.id.txtArticle);
                    // The author line is filled and shown only for a non-null, non-empty author;
                    // otherwise it keeps the visibility set in the layout.
                    if(MainActivity.selectedArticle.getAuthor() != null && !MainActivity.selectedArticle.getAuthor().isEmpty()){
                        author.setText("Author: "+MainActivity.selectedArticle.getAuthor().trim());
                        author.setVisibility(View.VISIBLE);
                    }
                    if(MainActivity.selectedArticle.getSrc()!=null && !MainActivity.selectedArticle.getSrc().isEmpty()){
                        // The source string is wrapped in underline and italic tags and turned
                        // into styled text, so it reads as a link.
                        String articleText = "Article Source: <u><i>"+MainActivity.selectedArticle.getSrc()+" </i></u>";
                        source.setText(AppUtils.htmlToSpanned(articleText));
                        // LinkMovementMethod lets any link spans in the converted text respond to
                        // taps.
                        source.setMovementMethod(LinkMovementMethod.getInstance());
                        source.setTextColor(activity.getResources().getColor(R.color.color_blue));
                        source.setVisibility(View.VISIBLE);
                    }

                    final AppCompatImageView closeButton = dialog.findViewById(R.id.crossArrow);
                    // The close icon gets mode 0 (dismiss), and the source text gets mode 1, which
                    // opens the source screen. The source listener is attached even when the
                    // source line stays hidden.
                    closeButton.setOnClickListener(new ArticleCreditDialogClickListener(activity, dialog,0));
                    source.setOnClickListener(new ArticleCreditDialogClickListener(activity, dialog, 1));
                    dialog.show();
                }catch (Exception ex){
                    AppUtils.logException(ex);
                }
                AppUtils.logAnalyticsEvent(activity.analytics, activity.simpleName,"DETAIL_ARTICLE","VIEW_SOURCE");
                AdsManager.incrementImpressions();
                break;
            case 1:
                AppUtils.vibrateShort(activity.activity);
                // speechOn records whether speech is on; this branch flips it and swaps the
                // icon to match.
                boolean onSpeak = activity.speechOn;
                String eventName;
                // When no engine exists yet, the tap only starts initialisation; speechOn, the
                // icon and analytics are left unchanged until a later tap.
                if(activity.tts == null ){
                    activity.initTextToSpeech();
                }else{
                    if(onSpeak){
                        eventName = "TTS_OFF";
                        activity.speechOn= false;
                        // Stopping happens only when speech is supported and an engine exists; the
                        // flag and the icon are switched off in any case.
                        if(activity.ttsSupported){
                            if(activity.tts != null) {
                                activity.tts.stop();
                            }
                        }
                        activity.speakButton.setImageResource(R.drawable.ic_volume_up_white_24px);
                    }else {
                        activity.speechOn= true;
                        eventName ="TTS_ON";
                        // Turning speech on shows an info snackbar and starts reading right away,
                        // then swaps the icon to the mute image.
                        AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, activity.rootLayout,activity.adContainer, activity.getString(R.string.msg_speech_info));
                        activity.speakArticle();
                        activity.speakButton.setImageResource(R.drawable.ic_volume_off_white_24px);
                    }
                    // The TTS_ON or TTS_OFF event is logged only on taps where an engine already
                    // existed.
                    AppUtils.logAnalyticsEvent(activity.analytics, activity.simpleName,"DETAIL_ARTICLE",eventName);
                }
                AdsManager.incrementImpressions();
                break;
            case 2:
                AppUtils.vibrateShort(activity.activity);
                try {
                    AppUtils.showSnackbar(Snackbar.LENGTH_SHORT,activity.rootLayout,activity.adContainer, activity.getString(R.string.msg_share_article));
                    // Only the article's source string is shared, as plain text, through a chooser
                    // titled with the share string.
                    String message = MainActivity.selectedArticle.getSrc();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    Intent chooser = Intent.createChooser(intent, activity.getResources().getString(R.string.share));
                    activity.startActivity(chooser);
                    AppUtils.logAnalyticsEvent(activity.analytics, activity.simpleName,"DETAIL_ARTICLE","SHARE_CONTENT");
                }catch (Exception ex){
                    AppUtils.showSnackbar(Snackbar.LENGTH_SHORT,activity.rootLayout,activity.adContainer, activity.getString(R.string.msg_share_proceed));
                    AppUtils.logException(ex);
                }
                AdsManager.incrementImpressions();
                break;
            default:
                AppUtils.vibrateShort(activity.activity);
                AppUtils.animateView(activity.activity,view);
                // The tag view's visibility is flipped, and the image frame background is swapped
                // to the matching radius drawable.
                if(activity.tagView.getVisibility()==View.VISIBLE){
                    activity.tagView.setVisibility(View.GONE);
                    activity.imageFrame.setBackgroundResource(R.drawable.image_invisible_radius);
                }else{
                    activity.tagView.setVisibility(View.VISIBLE);
                    activity.imageFrame.setBackgroundResource(R.drawable.image_visible_radius);
                }
                AppUtils.logAnalyticsEvent(activity.analytics,activity.simpleName,"DETAIL_ARTICLE","VIEW_DISCLAIMER");
                AdsManager.incrementImpressions();
                break;
        }
    }
}
