package biz.selrevio.pilot.airspace.database;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.util.List;

/**
 * Written for the rebuild (missing from the first commit): the shrunk build merged several classes
 * into this one, told apart by a variant number: variant 0 is the preset DAO (`presetGroups`,
 * `presetPoints`) that AppDatabase_Impl hands out, and ProviderFactory uses it as the app module.
 * No member of it is used by a caller in the build. The static isProcessRunning is the process
 * check the app's start (MainApplication, MainActivity) calls on it; the static getUpgradeFile
 * is where the remote controller's upgrade pages save a downloaded firmware.
 */
public final class CameraDatabase {
    public final int variant;

    public CameraDatabase(int variant) {
        this.variant = variant;
    }

    /**
     * Whether a process named processName is among the running app processes that ActivityManager
     * reports (false when it reports none). MainApplication starts RemoteControlService only when
     * "<package>:rcuservice" is not running.
     */
    public static boolean isProcessRunning(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (processName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device id the app's upgrade check (CheckUpgradeLambda) sends: the Android ID of this
     * device, or "" when the system has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /**
     * The file a downloaded firmware named fileName is saved as: in the app's external "upgrade"
     * directory (its internal files directory when there is no external storage), created when
     * missing.
     */
    public static File getUpgradeFile(Context context, String fileName) {
        File directory = context.getExternalFilesDir("upgrade");
        if (directory == null) {
            directory = new File(context.getFilesDir(), "upgrade");
        }
        directory.mkdirs();
        return new File(directory, fileName);
    }
}
