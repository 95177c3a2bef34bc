package biz.selrevio.pilot.bu.common.intent.http.model;

import util.Checks;

/**
 * 设备信息
 */
public abstract class DeviceInfo {
    public static final int $stable = 0;

    public DeviceInfo(DeviceType deviceType,
                         int versionCode,
                         String versionName,
                         String locale) {
        // Only reference arguments are checked. versionCode is a primitive int and cannot be null.
        Checks.checkParameter(deviceType, "deviceType");
        Checks.checkParameter(versionName, "versionName");
        Checks.checkParameter(locale, "locale");
    }
}
