package biz.selrevio.pilot.bu.common.intent.http.model;

import util.Checks;

/**
 * App设备信息
 */
public abstract class AppInfo extends DeviceInfo{
    public static final int $stable = 0;

    public AppInfo(DeviceType deviceType, int versionCode, String versionName,
                      String locale, String appName, PlatformInfo platform) {
        // The super constructor already checks deviceType, versionName and locale. versionCode is
        // an int, so it needs no null check.
        super(deviceType, versionCode, versionName, locale);
        Checks.checkParameter(deviceType, "deviceType");
        Checks.checkParameter(versionName, "versionName");
        Checks.checkParameter(locale, "locale");
        Checks.checkParameter(appName, "appName");
        Checks.checkParameter(platform, "platform");
    }
}
