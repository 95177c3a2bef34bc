package biz.selrevio.pilot.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;

import dispatchers.Dispatcher;
import dispatchers.DispatcherKeys;

import functions.NoArgAction;
import functions.ValueCallback;

import java.util.UUID;

import kotlin.collections.a0_2;

import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.s1_2;

import app.log.Log2;

import scopes.ClientCoroutineContext;

public final class BleBluetoothController {
    /**
     * All three use the Bluetooth base UUID, so they are the 16-bit ids ffe1, 2902 and ffe0. 2902
     * is the client characteristic configuration descriptor.
     */
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public final u2_2 connectedState;
    public final Context context;
    public final u2_2 devices;
    public final a2_2 devicesFlow;
    public BluetoothGatt gatt;
    public final GattCallback gattCallback;
    public NoArgAction onDisconnected;
    public ValueCallback onServicesReady;
    public final u2_2 receivedBytes;
    public final a2_2 receivedFlow;
    public final BleScanCallback scanCallback;
    public final ClientCoroutineContext scope;

    public BleBluetoothController(Context context) {
        this.context = context;
        s1_2 baseContext = i0_2.e();
        Dispatcher dispatcher = r0_2.a;
        ClientCoroutineContext scope = i0_2.c(baseContext.plus(DispatcherKeys.DISPATCHER));
        this.scope = scope;
        u2_2 devices = p.c(a0_2.INSTANCE);
        this.devices = devices;
        this.devicesFlow = new a2_2(devices);
        u2_2 connectedState = p.c(Boolean.FALSE);
        this.connectedState = connectedState;
        // Starts as an empty array, so collectors see zero bytes before the first notification.
        u2_2 receivedBytes = p.c(new byte[0]);
        this.receivedBytes = receivedBytes;
        this.receivedFlow = new a2_2(receivedBytes);
        this.scanCallback = new BleScanCallback(this);
        this.gattCallback = new GattCallback(this);
    }

    /**
     * The flag is cleared before the link is torn down. close releases the client, and gatt is
     * nulled because a closed client must not be reused. Calling this with no gatt only resets the
     * flag.
     */
    public final void disconnect() {
        u2_2 connectedState = this.connectedState;
        Object old;
        do {
            old = connectedState.getValue();
        } while (!connectedState.j(old, Boolean.FALSE));
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
        BluetoothGatt bluetoothGatt2 = this.gatt;
        if (bluetoothGatt2 != null) {
            bluetoothGatt2.close();
        }
        this.gatt = null;
    }

    /**
     * stopScan must get the same callback instance the scan started with, which is why
     * scanCallback is final. The manager, adapter or scanner can each be null, for example when
     * Bluetooth is off. In that case nothing is stopped.
     */
    public final void stopDiscovery() {
        BluetoothLeScanner bluetoothLeScanner;
        try {
            BluetoothAdapter adapter;
            BluetoothManager bluetoothManager = (BluetoothManager) this.context.getSystemService(BluetoothManager.class);
            if (bluetoothManager == null || (adapter = bluetoothManager.getAdapter()) == null) {
                bluetoothLeScanner = null;
            } else {
                bluetoothLeScanner = adapter.getBluetoothLeScanner();
            }
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.stopScan(this.scanCallback);
            }
        } catch (SecurityException e) {
            String message = "stopDiscovery e: " + e.getMessage();
            Log2.logMessage(Log2.INSTANCE, message, "BleBluetoothController", 4);
        }
    }
}
