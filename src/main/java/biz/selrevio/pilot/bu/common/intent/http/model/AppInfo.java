/*
 * Base class for app device info that passes the shared fields up to DeviceInfo and null-checks
 * every reference argument.
 */
package biz.selrevio.pilot.bu.common.intent.http.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * App设备信息
 */
public abstract class AppInfo extends DeviceInfo{
    public static final int $stable = 0;

    public AppInfo(DeviceType deviceType, int versionCode, String versionName,
                      String locale, String appName, PlatformInfo platform) {
        // The super call runs first, so a null deviceType, versionName or locale fails inside
        // DeviceInfo before appName or platform is checked.
        super(deviceType, versionCode, versionName, locale);
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(platform, "platform");
    }
}
