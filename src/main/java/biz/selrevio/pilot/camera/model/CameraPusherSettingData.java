/*
 * Pairs a CameraName with its list of push settings; CameraPushSettingsCollector builds these and
 * CameraStreamUpdater reads them to update connections.
 */
package biz.selrevio.pilot.camera.model;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.text.m1_2;

import java.util.List;

public final class CameraPusherSettingData {
    public final CameraName name;
    public final List pushSettings;

    public CameraPusherSettingData(CameraName cameraName, List list) {
        // Both fields are checked against null here, so equals and hashCode can dereference them
        // directly.
        Intrinsics.checkNotNullParameter(cameraName, "name");
        Intrinsics.checkNotNullParameter(list, "pushSettings");
        this.name = cameraName;
        this.pushSettings = list;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraPusherSettingData(name=");
        sb.append(this.name);
        sb.append(", pushSettings=");
        return m1_2.o(sb, this.pushSettings, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraPusherSettingData)) {
            return false;
        }
        CameraPusherSettingData cameraPusherSettingData = (CameraPusherSettingData) obj;
        // name is compared by identity, which is enough for enum constants, while the list is
        // compared element by element.
        if (this.name != cameraPusherSettingData.name || !Intrinsics.areEqual(this.pushSettings, cameraPusherSettingData.pushSettings)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Enum hashCode is identity-based, so this value is stable within one process but can
        // differ between runs; it must not be persisted.
        return this.pushSettings.hashCode() + (this.name.hashCode() * 31);
    }
}
