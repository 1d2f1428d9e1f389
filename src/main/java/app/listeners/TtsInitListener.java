/*
 * Configures a TextToSpeech engine once it reports initialization, for one of two reading screens
 * chosen by type. Type 0, for DetailActivity, sets English. Any other type, for
 * DetailArticleActivity, uses the app's configured locale and reports failures to the user and to
 * analytics. When a usable language is set, both types apply the stored speech rate and pitch,
 * which are read as integers from preferences and converted through AppUtils.formatScaled and
 * Float.parseFloat.
 */
package app.listeners;

import com.galnonia.englishstories.R;
import android.speech.tts.TextToSpeech;

import app.ads.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.galnonia.englishstories.activities.DetailActivity;
import com.galnonia.englishstories.activities.DetailArticleActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int type;
    public final AppCompatActivity target;

    public TtsInitListener(AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onInit(int status) {
        switch (type) {
            case 0: {
                DetailActivity activity = (DetailActivity) target;
                if (status == TextToSpeech.SUCCESS) {
                    // A missing or unsupported English voice is ignored: no rate or pitch is set,
                    // and no flag or event records it.
                    int resultTtsLang = activity.tts.setLanguage(Locale.ENGLISH);
                    if (resultTtsLang == TextToSpeech.LANG_MISSING_DATA ||
                            resultTtsLang == TextToSpeech.LANG_NOT_SUPPORTED) {
                        // Nothing
                    } else {
                        // A value of 1 is the engine's normal rate and pitch, and it is kept
                        // whenever reading, formatting or parsing the stored values throws. A
                        // preference that was never saved is read as 100 before formatting.
                        float ttsRate = 1f;
                        float ttsPitch = 1f;
                        try {
                            int ttsRateInt = activity.sharedPrefs
                                    .getInt(activity.getString(R.string.KEY_SETTINGS_TTS_SPEED), 100);

                            int ttsPitchInt = activity.sharedPrefs
                                    .getInt(activity.getString(R.string.KEY_SETTINGS_TTS_PITCH), 100);

                            String ttsFinalRateStr = AppUtils.formatScaled(ttsRateInt);
                            String ttsFinalPitchStr = AppUtils.formatScaled(ttsPitchInt);

                            ttsRate = Float.parseFloat(ttsFinalRateStr);
                            ttsPitch = Float.parseFloat(ttsFinalPitchStr);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                            ttsRate = 1f;
                            ttsPitch = 1f;
                        }
                        // Rate and pitch are applied only after the language has been set
                        // successfully.
                        activity.tts.setSpeechRate(ttsRate);
                        activity.tts.setPitch(ttsPitch);
                    }
                }

                break;
            }

            default: {
                DetailArticleActivity activity = (DetailArticleActivity) target;
                if (status == TextToSpeech.SUCCESS) {
                    // The locale comes from the app's resource configuration and falls back to the
                    // JVM default when it is null.
                    Locale defaultLocal = activity.activity.getApplicationContext().getResources().getConfiguration().locale;

                    if (defaultLocal != null) {
                        activity.tts.isLanguageAvailable(defaultLocal);
                    }

                    Locale ttsLocale = defaultLocal != null ? defaultLocal : Locale.getDefault();
                    int result = activity.tts.setLanguage(ttsLocale);
                    // This branch builds its message and analytics key from the locale that was
                    // tried, the fallback included.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        // For example, if a United States English voice is unavailable, the
                        // snackbar shows its display name and the event logged is TTS_ERROR_US.
                        AppUtils.showSnackbar(-1, activity.rootLayout, activity.adContainer,
                                "Sorry, no text-to-speech language available (" + ttsLocale.getDisplayName() + ")");

                        AppUtils.logAnalyticsEvent(activity.analytics, activity.simpleName,
                                "DETAIL_ARTICLE", "TTS_ERROR_" + ttsLocale.getCountry());

                        activity.ttsSupported = false;
                    } else {
                        // Rate and pitch are handled as in type 0, including the fallback to 1 on
                        // any exception.
                        float ttsRate = 1f;
                        float ttsPitch = 1f;

                        try {
                            int ttsRateInt = activity.prefs.getInt(activity.getString(R.string.KEY_SETTINGS_TTS_SPEED), 100);
                            int ttsPitchInt = activity.prefs.getInt(activity.getString(R.string.KEY_SETTINGS_TTS_PITCH), 100);

                            String ttsFinalRateStr = AppUtils.formatScaled(ttsRateInt);
                            String ttsFinalPitchStr = AppUtils.formatScaled(ttsPitchInt);

                            ttsRate = Float.parseFloat(ttsFinalRateStr);
                            ttsPitch = Float.parseFloat(ttsFinalPitchStr);
                        } catch (Exception e) {
                            AppUtils.logException(e);
                            ttsRate = 1f;
                            ttsPitch = 1f;
                        }
                        activity.tts.setSpeechRate(ttsRate);
                        activity.tts.setPitch(ttsPitch);
                    }
                } else {
                    // A failed engine initialization also clears ttsSupported here, unlike type 0,
                    // where a failed initialization changes nothing.
                    activity.ttsSupported = false;
                    AppUtils.logAnalyticsEvent(activity.analytics, activity.simpleName,
                            "DETAIL_ARTICLE", "TTS_INIT_FAILED");
                }
                break;
            }
        }
    }
}
