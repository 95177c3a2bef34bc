/*
 * Immutable record of one discovered device: name, address, transport type, the platform device
 * object and an optional scan result. equals and hashCode both use all five fields, so two entries
 * for the same device with different ScanResult objects are not equal.
 */
package biz.selrevio.pilot.common.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import androidx.compose.foundation.text.m1_2;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothDeviceInfo {
    public final String address;
    public final BluetoothDevice device;
    public final ScanResult scanResult;
    public final BluetoothType type;
    public final String name;

    public BluetoothDeviceInfo(String name, String address, BluetoothType bluetoothType, BluetoothDevice bluetoothDevice, ScanResult scanResult) {
        // type is the only argument checked here; name and scanResult may be null, but hashCode
        // dereferences device, so device must be non-null there.
        Intrinsics.checkNotNullParameter(bluetoothType, "type");
        this.name = name;
        this.address = address;
        this.type = bluetoothType;
        this.device = bluetoothDevice;
        this.scanResult = scanResult;
    }

    public final int hashCode() {
        String name = this.name;
        int hashCode = 0;
        // The name hash, 0 when the name is null, is scaled by 31 and passed with the address and
        // 31 to m1_2.e.
        int addressHash = m1_2.e(this.address, (name == null ? 0 : name.hashCode()) * 31, 31);
        int hashCode2 = this.device.hashCode();
        int hashCode3 = this.type.hashCode();
        ScanResult scanResult = this.scanResult;
        if (scanResult != null) {
            hashCode = scanResult.hashCode();
        }
        // Fields are folded in the order name, address, type, device, scanResult with multiplier
        // 31; a null scanResult adds 0.
        return hashCode + ((hashCode2 + ((hashCode3 + addressHash) * 31)) * 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BluetoothDeviceInfo)) {
            return false;
        }
        BluetoothDeviceInfo bluetoothDeviceInfo = (BluetoothDeviceInfo) other;
        // type is an enum, so an identity check is enough; the other fields go through
        // null-tolerant equality.
        return Intrinsics.areEqual(this.name, bluetoothDeviceInfo.name) && Intrinsics.areEqual(this.address, bluetoothDeviceInfo.address) && this.type == bluetoothDeviceInfo.type && Intrinsics.areEqual(this.device, bluetoothDeviceInfo.device) && Intrinsics.areEqual(this.scanResult, bluetoothDeviceInfo.scanResult);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("BluetoothDeviceInfo(name=");
        builder.append(this.name);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", device=");
        builder.append(this.device);
        builder.append(", scanResult=");
        builder.append(this.scanResult);
        builder.append(')');
        return builder.toString();
    }
}
