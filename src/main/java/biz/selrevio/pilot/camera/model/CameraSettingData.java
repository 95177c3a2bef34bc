/*
 * Immutable value describing one camera: its CameraName, the selected CameraDeviceInfo (which may
 * be null) and a list of devices. CameraConnectionCollector reads only name from it, as the key in
 * the connection map.
 */
package biz.selrevio.pilot.camera.model;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;

import java.util.List;

public final class CameraSettingData {
    public final CameraDeviceInfo cameraDeviceInfo;
    public final List<CameraDeviceInfo> deviceList;
    public final CameraName name;

    public CameraSettingData(CameraName cameraName, CameraDeviceInfo cameraDeviceInfo, List list) {
        // Only name is null-checked; cameraDeviceInfo may legitimately be null, and equals and
        // hashCode handle that.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraName, "name");
        this.name = cameraName;
        this.cameraDeviceInfo = cameraDeviceInfo;
        this.deviceList = list;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraSettingData(name=");
        sb.append(this.name);
        sb.append(", cameraDeviceInfo=");
        sb.append(this.cameraDeviceInfo);
        sb.append(", deviceList=");
        return ViewModelUtilsKt.appendListWithSeparator(sb, this.deviceList, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraSettingData)) {
            return false;
        }
        CameraSettingData cameraSettingData = (CameraSettingData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two settings with no selected device
        // compare equal when name and deviceList match.
        if (this.name != cameraSettingData.name || !kotlin.jvm.internal.Intrinsics.areEqual(this.cameraDeviceInfo, cameraSettingData.cameraDeviceInfo) || !kotlin.jvm.internal.Intrinsics.areEqual(this.deviceList, cameraSettingData.deviceList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hash is ((name hash * 31 + device hash or 0 for null) * 31) + list hash; hashCode calls
        // deviceList.hashCode() directly, so it expects a non-null list even though the
        // constructor does not check it.
        int iHashCode = this.name.hashCode() * 31;
        CameraDeviceInfo cameraDeviceInfo = this.cameraDeviceInfo;
        return this.deviceList.hashCode() + ((iHashCode + (cameraDeviceInfo == null ? 0 : cameraDeviceInfo.hashCode())) * 31);
    }
}
