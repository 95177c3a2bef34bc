/*
 * Keeps the state of one Bluetooth LE link in three coroutine state flows: the scanned device
 * list, a connected flag and the last bytes received. BleScanCallback and GattCallback each hold
 * this controller and write into those flows, while the list and the bytes are offered outward
 * only as read-only StateFlow views. The gatt handle is shared: disconnect here and a disconnect
 * event in GattCallback both close it and set it to null. stopDiscovery ends a scan that reports
 * to scanCallback.
 */
package biz.selrevio.pilot.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.log.Log2;


public final class BleBluetoothController {
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /**
     * The 0x2902 UUID is the standard Client Characteristic Configuration descriptor, which
     * GattCallback writes to turn on notifications.
     */
    public static final UUID DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public final MutableStateFlow connectedState;
    public final Context context;
    public final MutableStateFlow devices;
    public final StateFlow devicesFlow;
    /**
     * Null when no link is open; disconnect and GattCallback clear it after closing.
     */
    public BluetoothGatt gatt;
    public final GattCallback gattCallback;
    public Function0 onDisconnected;
    public Function1 onServicesReady;
    public final MutableStateFlow receivedBytes;
    public final StateFlow receivedFlow;
    public final BleScanCallback scanCallback;
    public final CoroutineScope scope;

    public BleBluetoothController(Context context) {
        this.context = context;
        // A SupervisorJob keeps one failed child coroutine from cancelling the others in this IO
        // scope.
        Job baseContext = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(baseContext.plus(dispatcher));
        this.scope = scope;
        MutableStateFlow devices = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.devices = devices;
        this.devicesFlow = FlowKt.asStateFlow(devices);
        MutableStateFlow connectedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.connectedState = connectedState;
        // Starts as an empty array, so collectors never see null before the first notification.
        MutableStateFlow receivedBytes = StateFlowKt.MutableStateFlow(new byte[0]);
        this.receivedBytes = receivedBytes;
        this.receivedFlow = FlowKt.asStateFlow(receivedBytes);
        this.scanCallback = new BleScanCallback(this);
        this.gattCallback = new GattCallback(this);
    }

    public final void disconnect() {
        MutableStateFlow connectedState = this.connectedState;
        Object old;
        // Retries until the compare-and-set wins, so the flag ends false even if another thread
        // writes between the read and the set.
        do {
            old = connectedState.getValue();
        } while (!connectedState.compareAndSet(old, Boolean.FALSE));
        BluetoothGatt bluetoothGatt = this.gatt;
        // disconnect runs before close, which releases the handle; clearing the field afterwards
        // makes a second call do nothing to the link.
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        }
        BluetoothGatt bluetoothGatt2 = this.gatt;
        if (bluetoothGatt2 != null) {
            bluetoothGatt2.close();
        }
        this.gatt = null;
    }

    public final void stopDiscovery() {
        BluetoothLeScanner bluetoothLeScanner;
        try {
            BluetoothAdapter adapter;
            BluetoothManager bluetoothManager = (BluetoothManager) this.context.getSystemService(BluetoothManager.class);
            // A missing service or adapter leaves the scanner null, and there is nothing to stop.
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
            Log2.debugDefault(Log2.INSTANCE, message, "BleBluetoothController", 4);
        }
    }
}
