package ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Finds the vendor screen where the user lets the app start in the background, so that reminders
 * survive a reboot on devices that block it by default.
 */
public final class AutoStartHelper {

    // Vendor settings activities, as package and class.
    public static final String[][] AUTO_START_SCREENS = {
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"},
            {"com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"},
            {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"},
    };

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private AutoStartHelper() {
    }

    /**
     * Returns the first vendor screen that exists on this device, or null when there is none.
     */
    public static Intent getAutoStartIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The array order is the priority: on a device with several of these packages, the
        // earliest matching entry wins.
        for (String[] screen : AUTO_START_SCREENS) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(screen[0], screen[1]));
            // Starting an explicit component that is not installed throws
            // ActivityNotFoundException, so each candidate is resolved before it is returned.
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                return intent;
            }
        }
        // Callers must handle null on devices without any listed screen.
        return null;
    }
}
