/*
 * Immutable description of one camera firmware upgrade: manufacturer, model number, firmware file
 * path, camera address and connection type. The constructor rejects a null reference argument
 * before storing anything, and equals, hashCode and toString each cover the same five fields, so
 * two configs built from the same values compare equal and print alike.
 */
package biz.selrevio.camera.upgrade;

import androidx.compose.foundation.text.m1_2;

import app.camera.ConnectionType;
import app.camera.Manufacturer;

public final class CameraCommonUpgradeConfig {
    public final String cameraAddress;
    public final ConnectionType communicationType;
    public final String filePath;
    public final Manufacturer manufacturer;
    /**
     * Plain int with no range check; any value, including zero or a negative number, is stored as
     * given.
     */
    public final int model;

    public CameraCommonUpgradeConfig(Manufacturer manufacturer, int i, String str, String str2,
                                     ConnectionType connectionType) {
        // Every reference argument goes through checkNotNullParameter with its parameter name before any field
        // is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "filePath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "cameraAddress");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionType, "communicationType");
        this.manufacturer = manufacturer;
        this.model = i;
        this.filePath = str;
        this.cameraAddress = str2;
        this.communicationType = connectionType;
    }

    /**
     * Derived from the same five fields that equals compares, starting from manufacturer and
     * finishing by adding communicationType's hash.
     */
    public final int hashCode() {
        return this.communicationType.hashCode() + m1_2.e(this.cameraAddress,
                m1_2.e(this.filePath,
                        androidx.activity.b_2.d(this.model, this.manufacturer.hashCode() * 31, 31), 31),
                31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so passing this instanceof test means obj is exactly this type.
        if (!(obj instanceof CameraCommonUpgradeConfig)) {
            return false;
        }
        CameraCommonUpgradeConfig cameraCommonUpgradeConfig = (CameraCommonUpgradeConfig) obj;
        // manufacturer and communicationType are compared by reference; filePath and cameraAddress
        // go through Intrinsics.areEqual.
        if (this.manufacturer != cameraCommonUpgradeConfig.manufacturer) {
            return false;
        }
        if (this.model != cameraCommonUpgradeConfig.model) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filePath, cameraCommonUpgradeConfig.filePath)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cameraAddress, cameraCommonUpgradeConfig.cameraAddress)) {
            return false;
        }
        return this.communicationType == cameraCommonUpgradeConfig.communicationType;
    }

    /**
     * Lists every field with its name; filePath and cameraAddress appear verbatim, so the text
     * shows local paths and addresses.
     */
    public final String toString() {
        return "CameraCommonUpgradeConfig(manufacturer=" + this.manufacturer + ", model=" + this.model + ", filePath=" + this.filePath + ", cameraAddress=" + this.cameraAddress + ", communicationType=" + this.communicationType + ")";
    }
}
