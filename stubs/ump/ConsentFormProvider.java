// Stand-in for the User Messaging Platform's component holder (UMP is not served here), under the
// name MainActivity uses: one per process; consentInfoProvider.get() is the consent information and
// executor runs consent requests (on the main looper).
package ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentFormProvider {
    private static ConsentFormProvider instance;

    public final Context context;
    public final ConsentForm consentForm;
    public final ComponentListener consentInfoProvider;
    public final Object executor;

    private ConsentFormProvider(Context context) {
        this.context = context;
        this.consentForm = new ConsentForm(this);
        this.consentInfoProvider = new ComponentListener(consentForm);
        final Handler main = new Handler(Looper.getMainLooper());
        this.executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                main.post(command);
            }
        };
    }

    public static synchronized ConsentFormProvider get(Context context) {
        if (instance == null) {
            instance = new ConsentFormProvider(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
