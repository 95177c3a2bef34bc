package flightsetting.ui;

import android.content.Context;

import java.io.File;

import app.logfile.SpeedUnit;
import app.logfile.StatusEnum;

/**
 * Written for the rebuild (missing from the first commit; an R8-merged holder of the app's static helpers): only
 * the members its compiled callers use so far. Values are kept in metric base units (m/s, metres) and converted into
 * the unit chosen in the settings for display; with MPH, distances show in feet (HudCanvasLambda labels heights "ft"
 * for MPH and "m" otherwise).
 */
public final class ComposeTextUtils {

    private ComposeTextUtils() {
    }

    /** A speed in m/s in the given unit: km/h is 3.6 times m/s, mph is m/s divided by 0.44704. */
    public static float convertSpeed(float metresPerSecond, SpeedUnit speedUnit) {
        switch (speedUnit) {
            case KMH:
                return metresPerSecond * 3.6f;
            case MPH:
                return metresPerSecond / 0.44704f;
            default:
                return metresPerSecond;
        }
    }

    /** A distance in metres in the distance unit that goes with the speed unit: feet (0.3048 m) for MPH, else metres. */
    public static float convertDistance(float metres, SpeedUnit speedUnit) {
        if (speedUnit == SpeedUnit.MPH) {
            return metres / 0.3048f;
        }
        return metres;
    }

    /**
     * A temperature given in unit {@code from} in unit {@code to}. Celsius is the only temperature unit the code
     * names so far, so a value comes back as it is.
     */
    public static double convertTemperature(double value, StatusEnum from, StatusEnum to) {
        return value;
    }

    /** The app's cache directory (what clearCache empties). */
    public static String getCacheDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    /** Deletes the file or directory at the path, a directory with all it holds; whether everything went. */
    public static boolean deleteFile(String path) {
        return kotlin.io.FilesKt.deleteRecursively(new File(path));
    }

    /** The debug nav's "log_setting" page (SettingsNavDestination): the log switch of screens.DebugScreen.kt. */
    public static void SettingsScreen(androidx.compose.runtime.Composer composer, int changed) {
        screens.DebugScreenCalls.LogSetting(composer, changed);
    }
}
