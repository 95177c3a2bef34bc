/*
 * Pairs a stored CameraSettingEntity with the push settings that belong to it;
 * CameraPushSettingsCollector resolves the camera name through cameraSetting and passes
 * pushSettings on unchanged.
 */
package biz.selrevio.pilot.camera.model;

import java.util.ArrayList;
import java.util.List;

public final class CameraStreamWithPushSettings {
    public final CameraSettingEntity cameraSetting;
    public final List pushSettings;

    public CameraStreamWithPushSettings(CameraSettingEntity cameraSettingEntity, ArrayList arrayList) {
        // The constructor takes an ArrayList but stores it as a List, and only the list is
        // null-checked here; cameraSetting is not.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "pushSettings");
        this.cameraSetting = cameraSettingEntity;
        this.pushSettings = arrayList;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraStreamWithPushSettings(cameraSetting=");
        sb.append(this.cameraSetting);
        sb.append(", pushSettings=");
        sb.append(this.pushSettings);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraStreamWithPushSettings)) {
            return false;
        }
        CameraStreamWithPushSettings cameraStreamWithPushSettings = (CameraStreamWithPushSettings) obj;
        // areEqual tolerates a null cameraSetting on either side, whereas hashCode does not.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cameraSetting, cameraStreamWithPushSettings.cameraSetting) || !kotlin.jvm.internal.Intrinsics.areEqual(this.pushSettings, cameraStreamWithPushSettings.pushSettings)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hash is cameraSetting hash * 31 + list hash; it dereferences cameraSetting, so hashing
        // needs a non-null setting.
        return this.pushSettings.hashCode() + (this.cameraSetting.hashCode() * 31);
    }
}
