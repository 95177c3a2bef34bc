/*
 * Immutable description of one device found by a scan: model number and name, IP, control and
 * stream URLs, MAC and manufacturer code. Equality and hashing cover all seven fields, so two scan
 * results for the same device are equal only if every value matches.
 */
package biz.selrevio.pilot.camera.model;

import androidx.compose.foundation.text.m1_2;

public final class ScanCameraDevice {
    public final String controlUrl;
    public final String ip;
    public final int manufacturer;
    public final String mac;
    public final int model;
    public final String modelName;
    public final String streamUrl;

    public ScanCameraDevice(int model, String modelName, String ip, String controlUrl, String streamUrl, String mac, int manufacturer) {
        // Only modelName and the two URLs are null-checked; ip and mac are not checked and may be
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelName, "modelName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controlUrl, "controlUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
        this.model = model;
        this.modelName = modelName;
        this.ip = ip;
        this.controlUrl = controlUrl;
        this.streamUrl = streamUrl;
        this.mac = mac;
        this.manufacturer = manufacturer;
    }

    public final int hashCode() {
        // The hash starts from model * 31, is then folded with modelName, ip, controlUrl and
        // streamUrl in turn through m1_2.e, and finally adds mac and manufacturer.
        int i = Integer.hashCode(this.model) * 31;
        int e = m1_2.e(this.modelName, i, 31);
        int e1 = m1_2.e(this.ip, e, 31);
        int e2 = m1_2.e(this.controlUrl, e1, 31);
        int e3 = m1_2.e(this.streamUrl, e2, 31);
        String mac = this.mac;
        // A null mac contributes 0 rather than throwing, and the sum is multiplied by 31 before
        // the manufacturer is added last.
        int i1 = (e3 + (mac == null ? 0 : mac.hashCode())) * 31;
        return Integer.hashCode(this.manufacturer) + i1;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ScanCameraDevice(model=");
        sb.append(this.model);
        sb.append(", modelName=");
        sb.append(this.modelName);
        sb.append(", ip=");
        sb.append(this.ip);
        sb.append(", controlUrl=");
        sb.append(this.controlUrl);
        sb.append(", streamUrl=");
        sb.append(this.streamUrl);
        sb.append(", mac=");
        sb.append(this.mac);
        sb.append(", manufacturer=");
        return androidx.activity.b_2.o(sb, this.manufacturer, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanCameraDevice)) {
            return false;
        }
        ScanCameraDevice scanCameraDevice = (ScanCameraDevice) obj;
        // Uses areEqual for every string so that null ip or mac values compare without throwing;
        // two nulls count as equal.
        if (this.model != scanCameraDevice.model || !kotlin.jvm.internal.Intrinsics.areEqual(this.modelName, scanCameraDevice.modelName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.ip, scanCameraDevice.ip) || !kotlin.jvm.internal.Intrinsics.areEqual(this.controlUrl, scanCameraDevice.controlUrl) || !kotlin.jvm.internal.Intrinsics.areEqual(this.streamUrl, scanCameraDevice.streamUrl) || !kotlin.jvm.internal.Intrinsics.areEqual(this.mac, scanCameraDevice.mac) || this.manufacturer != scanCameraDevice.manufacturer) {
            return false;
        }
        return true;
    }
}
