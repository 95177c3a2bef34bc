/*
 * Abstract root for device descriptions.
 */
package biz.selrevio.pilot.bu.common.intent.http.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 设备信息
 */
public abstract class DeviceInfo {
    public static final int $stable = 0;

    public DeviceInfo(DeviceType deviceType,
                         int versionCode,
                         String versionName,
                         String locale) {
        // Throws on a null deviceType, versionName or locale; versionCode is a primitive and needs
        // no check.
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(locale, "locale");
    }
}
