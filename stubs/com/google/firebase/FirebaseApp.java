// Stand-in for com.google.firebase.FirebaseApp (Firebase is not served here): the one default app,
// its context, and the components the code asks it for (Remote Config). No options are read from
// google-services; everything is local.
package com.google.firebase;

import android.content.Context;

import remoteconfig.RemoteConfigProvider;

public class FirebaseApp {

    private static FirebaseApp instance;

    public final Context applicationContext;
    public final FirebaseOptions options = new FirebaseOptions();

    private FirebaseApp(Context context) {
        this.applicationContext = context;
    }

    /** Creates the default app once; later calls return it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    /**
     * The default app. The real SDK initializes it from a content provider at process start; here
     * the running Application is taken when nobody called initializeApp yet.
     */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    return initializeApp((Context) app);
                }
            } catch (ReflectiveOperationException ignored) {
            }
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return "[DEFAULT]";
    }

    public String getPersistenceKey() {
        return "W0RFRkFVTFRd+1:0:android:0";
    }

    public void ensureNotDeleted() {
    }

    /** Components: Remote Config (the only one the code asks for). */
    public <T> T getComponent(Class<T> type) {
        if (type == RemoteConfigProvider.class) {
            return type.cast(RemoteConfigProvider.get(this));
        }
        if (type == FirebaseApp.class) {
            return type.cast(this);
        }
        return null;
    }

    /** Background-state listeners are not tracked here. */
    public void addBackgroundStateListener(Object listener) {
    }

    /** Stand-in for com.google.firebase.FirebaseOptions: the fields merged code reads. */
    public static final class FirebaseOptions {
        public String applicationId = "1:0:android:0";
    }
}
