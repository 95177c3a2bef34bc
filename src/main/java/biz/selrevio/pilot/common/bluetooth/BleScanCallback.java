/*
 * Receives BLE scan results and appends each named device not yet listed to the controller's
 * devices flow, keyed by hardware address. Scan failures are only logged with their error code.
 */
package biz.selrevio.pilot.common.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.log.Log2;

public final class BleScanCallback extends ScanCallback {
    public final BleBluetoothController controller;

    public BleScanCallback(BleBluetoothController bleBluetoothController) {
        this.controller = bleBluetoothController;
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanFailed(int errorCode) {
        Log2.debug("BLE 扫描失败，错误码: " + errorCode, "BLE_Scan");
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int callbackType, ScanResult scanResult) {
        Intrinsics.checkNotNullParameter(scanResult, "result");
        BluetoothDevice device = scanResult.getDevice();
        // Devices that report no name are dropped without being logged or listed.
        if (device.getName() != null) {
            BleBluetoothController bleBluetoothController = this.controller;
            Iterable iterable = (Iterable) bleBluetoothController.devices.getValue();
            // Skip devices that are already in the list
            if (!((iterable instanceof Collection) && ((Collection) iterable).isEmpty())) {
                // Linear search by address: a match returns early, so a device seen again keeps
                // its first entry and its first ScanResult.
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((BluetoothDeviceInfo) it.next()).address, device.getAddress())) {
                        return;
                    }
                }
            }
            Log2.debug("device: " + device.getName(), "BLE_Scan");
            MutableStateFlow stateFlow = bleBluetoothController.devices;
            Object value;
            List list;
            String name;
            String address;
            BluetoothType bluetoothType;
            // Each pass builds a new list with the device appended and publishes it only if the
            // flow still holds the list it read. Otherwise it rereads and tries again, so
            // concurrent appends are not lost.
            do {
                value = stateFlow.getValue();
                list = (List) value;
                name = device.getName();
                address = device.getAddress();
                // The address must be non-null here; a null address throws before the list
                // changes.
                Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
                bluetoothType = BluetoothType.BLE;
            } while (!stateFlow.compareAndSet(value, CollectionsKt.plus(list, new BluetoothDeviceInfo(name, address, bluetoothType, device, scanResult))));
        }
    }
}
