/*
 * Reacts to GATT events for BleBluetoothController's connection. On connect it schedules service
 * discovery. When services are found, it turns on notifications for the configured characteristic
 * and marks the controller connected. Each notification from that characteristic goes into the
 * controller's received-bytes flow. On disconnect it clears the flag and the gatt handle, closes
 * the connection and calls onDisconnected.
 */
package biz.selrevio.pilot.common.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class GattCallback extends BluetoothGattCallback {
    public final BleBluetoothController controller;

    public GattCallback(BleBluetoothController bleBluetoothController) {
        this.controller = bleBluetoothController;
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        Intrinsics.checkNotNullParameter(bluetoothGatt, "gatt");
        Intrinsics.checkNotNullParameter(bluetoothGattCharacteristic, "characteristic");
        // Notifications from any other characteristic are ignored.
        if (Intrinsics.areEqual(bluetoothGattCharacteristic.getUuid(), BleBluetoothController.CHARACTERISTIC_UUID)) {
            byte[] value = bluetoothGattCharacteristic.getValue();
            if (value != null) {
                // StateFlow keeps only the latest value, so a slow collector can skip
                // notifications that arrive in quick succession.
                this.controller.receivedBytes.setValue(value);
            }
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onConnectionStateChange(final BluetoothGatt bluetoothGatt, int status, int newState) {
        Intrinsics.checkNotNullParameter(bluetoothGatt, "gatt");
        // newState 0 is BluetoothProfile.STATE_DISCONNECTED and 2 is STATE_CONNECTED; the
        // connecting and disconnecting states and the status argument are ignored.
        if (newState != 0) {
            // The discovery result arrives later in onServicesDiscovered.
            if (newState == 2) {
                // Follow up on the connected GATT after a short delay on the main thread
                new Handler(Looper.getMainLooper()).postDelayed(() -> bluetoothGatt.discoverServices(), 500L);
                return;
            }
            return;
        }
        BleBluetoothController bleBluetoothController = this.controller;
        MutableStateFlow stateFlow = bleBluetoothController.connectedState;
        Object old;
        do {
            old = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(old, Boolean.FALSE));
        // Clears the shared handle, then closes the gatt this event came from.
        bleBluetoothController.gatt = null;
        bluetoothGatt.close();
        Function0 noArgAction = bleBluetoothController.onDisconnected;
        if (noArgAction != null) {
            noArgAction.invoke();
        }
    }

    @Override // android.bluetooth.BluetoothGattCallback
    public final void onServicesDiscovered(final BluetoothGatt bluetoothGatt, int status) {
        Intrinsics.checkNotNullParameter(bluetoothGatt, "gatt");
        // 0 is BluetoothGatt.GATT_SUCCESS; on failure nothing is enabled and connectedState is not
        // set.
        if (status != 0) {
            return;
        }
        BluetoothGattService service = bluetoothGatt.getService(BleBluetoothController.SERVICE_UUID);
        BluetoothGattCharacteristic characteristic = service != null ? service.getCharacteristic(BleBluetoothController.CHARACTERISTIC_UUID) : null;
        // A missing service or characteristic ends here without marking the link connected.
        if (characteristic == null) {
            return;
        }
        // This enables delivery on the local side only; the descriptor write below asks the remote
        // device to send notifications.
        bluetoothGatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BleBluetoothController.DESCRIPTOR_UUID);
        if (descriptor == null) {
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        bluetoothGatt.writeDescriptor(descriptor);
        BleBluetoothController bleBluetoothController = this.controller;
        // The descriptor write is asynchronous, so the flag and onServicesReady follow as soon as
        // it is issued, not after the device confirms it.
        bleBluetoothController.connectedState.setValue(Boolean.TRUE);
        Function1 valueCallback = bleBluetoothController.onServicesReady;
        if (valueCallback != null) {
            valueCallback.invoke(bluetoothGatt);
        }
    }
}
