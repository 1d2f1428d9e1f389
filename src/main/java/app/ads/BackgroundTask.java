/*
 * Runs one start-up job chosen by kind. Kind 0 initializes the ads SDK and marks AdsManager as
 * downloading. Kind 1 initializes Firebase and requests a messaging token, which reaches
 * MessagingTaskListener through a main-thread continuation. Kind 2 restores app locales on API 33
 * and later and enables a locale metadata component. Kind 3 queues a kind 4 task on a new
 * single-thread pool, and every other kind writes the install profile. Failures in kinds 0 and 1
 * are logged through AppUtils and not rethrown.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {

	public final int kind;
	public final Context context;

	public BackgroundTask(Context ctx, int flag) {
		this.kind = flag;
		this.context = ctx;
	}

	@Override
	public final void run() {
		final int kind = this.kind;
		final Context ctx = this.context;
		switch (kind) {
			case 0: {
				// init ads
				try {
					com.google.android.gms.ads.MobileAds.initialize(ctx, new R.InitializationListener());
					// Set only if initialize returns without throwing.
					AdsManager.downloading = true;
				} catch (Exception e) {
					AppUtils.logException(e);
				}
				break;
			}
			case 1: {
				// init messaging
				try {
					// This must come before FirebaseMessaging.getInstance(), which looks up the
					// default FirebaseApp.
					com.google.firebase.FirebaseApp.initializeApp(ctx);
					final FirebaseMessaging messaging;
					synchronized (FirebaseMessaging.class) {
						messaging = FirebaseMessaging.getInstance();
					}
					final Task sourceTask = messaging.getToken();
					// Wraps the token unchanged in a completed task, so resultTask finishes with
					// the same token on the main-thread executor.
					final com.google.android.gms.tasks.SuccessContinuation continuation = token -> com.google.android.gms.tasks.Tasks.forResult(token);
					final Task resultTask = sourceTask.onSuccessTask(TaskExecutors.MAIN_THREAD, continuation);
					// chain the continuation on the messaging task, then listen for its result
					// (onSuccessTask above queues the continuation and runs it once the messaging task is done)
					resultTask.addOnCompleteListener(new MessagingTaskListener());
				} catch (Exception e) {
					AppUtils.logException(e);
				}
				break;
			}
			case 2: {
				// enable the locales metadata service (if needed)
				final int sdk = Build.VERSION.SDK_INT;
				if (sdk >= 33) {
					final ComponentName comp = new ComponentName(ctx,
							"androidx.appcompat.app.AppLocalesMetadataHolderService");
					// Any state other than explicitly enabled, including the default, runs the
					// migration. Once the component is enabled, later runs skip straight to
					// setting v.
					if (ctx.getPackageManager().getComponentEnabledSetting(comp) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
						androidx.core.os.LocaleListCompat appLocales;
						if (sdk >= 33) {
							// locale service of the first live delegate that has a context
							Object localeService = null;
							// Weak references that were cleared and delegates with no context A
							// are skipped. If none remain, appLocales becomes the empty list.
							final Iterator iterator = g.AppCompatDelegate.w.iterator();
							while (iterator.hasNext()) {
								final g.AppCompatDelegate delegate = (g.AppCompatDelegate) ((WeakReference) iterator.next()).get();
								if (delegate == null)
									continue;
								final Context delegateContext = ((g.AppCompatDelegateImpl) delegate).A;
								if (delegateContext == null)
									continue;
								localeService = delegateContext.getSystemService(Context.LOCALE_SERVICE);
								break;
							}
							if (localeService != null) {
								final LocaleList list = ((android.app.LocaleManager) localeService).getApplicationLocales();
								appLocales = androidx.core.os.LocaleListCompat.wrap(list);
							} else {
								appLocales = androidx.core.os.LocaleListCompat.getEmptyLocaleList();
							}
						} else {
							appLocales = g.AppCompatDelegate.s;
							if (appLocales == null)
								appLocales = androidx.core.os.LocaleListCompat.getEmptyLocaleList();
						}
						// The stored tag string is applied only when the system holds no per-app
						// locales, so an existing system setting is never overwritten.
						if (appLocales.isEmpty()) {
							final String preferredLocales = E.AppLocalesStorageHelper.e(ctx);
							final Object lm = ctx.getSystemService(Context.LOCALE_SERVICE);
							if (lm != null)
								((android.app.LocaleManager) lm).setApplicationLocales(LocaleList.forLanguageTags(preferredLocales));
						}
						// activate service
						ctx.getPackageManager().setComponentEnabledSetting(comp,
								PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
								PackageManager.DONT_KILL_APP);
					}
				}
				// Set on every kind 2 run, including below API 33 and when the component was
				// already enabled.
				g.AppCompatDelegate.v = true;
				break;
			}
			case 3: {
				// run the default task on a single background thread
				final ThreadPoolExecutor appThreadPool = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue<>());
				appThreadPool.execute(new BackgroundTask(ctx, 4));
				break;
			}
			// Kind 4 and any unlisted kind run here on the calling thread; for kind 3 that is the
			// pool thread.
			default: {
				final java.util.concurrent.Executor runner = Runnable::run; // direct executor
				androidx.profileinstaller.ProfileInstaller.writeProfile(ctx); // on the direct executor (runner), empty diagnostics, not forced
				break;
			}
		}
	}
}
