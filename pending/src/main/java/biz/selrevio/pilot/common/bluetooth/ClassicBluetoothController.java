package biz.selrevio.pilot.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import androidx.appcompat.app.a0_2;

import biz.selrevio.pilot.bu.common.utils.BluetoothUtil;

import dispatchers.Dispatcher;
import dispatchers.DispatcherKeys;

import functions.NoArgAction;
import functions.ValueCallback;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;
import kotlinx.coroutines.s1_2;

import app.log.Log2;

import scopes.ClientCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;

public final class ClassicBluetoothController {
    public final StateFlow devicesFlow;
    public final MutableStateFlow connectedState;
    public final StateFlow receivedFlow;

    public final a0_2 discoveryReceiver;
    public final BluetoothAdapter adapter;
    public final Context context;
    public final MutableStateFlow devices;
    public final ClientCoroutineContext scope;
    public NoArgAction onConnectFailed;
    public ValueCallback onSocketConnected;

    public ClassicBluetoothController(Context context) {
        this.context = context;
        s1_2 baseContext = i0_2.e();
        Dispatcher dispatcher = r0_2.a;
        this.scope = i0_2.c(baseContext.plus(DispatcherKeys.DISPATCHER));
        // adapter is null when the device has no Bluetooth manager or adapter. stopDiscovery
        // tolerates this.
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(BluetoothManager.class);
        this.adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        MutableStateFlow devices = StateFlowKt.MutableStateFlow(kotlin.collections.a0_2.INSTANCE);
        this.devices = devices;
        this.devicesFlow = FlowKt.asStateFlow(devices);
        this.connectedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        MutableStateFlow receivedBytes = StateFlowKt.MutableStateFlow(new byte[0]);
        this.receivedFlow = FlowKt.asStateFlow(receivedBytes);
        this.discoveryReceiver = new a0_2(2, this);
    }

    /**
     * A thrown connect error and a null socket both end in onConnectFailed, with connectedState
     * left false.
     */
    public static final void connectBondedDevice(ClassicBluetoothController classicBluetoothController, BluetoothDevice bluetoothDevice) {
        try {
            Log2.logMessage(Log2.INSTANCE, "connectBondedDevice: " + bluetoothDevice, "Classic_Scan", 4);
            BluetoothUtil bluetoothUtil = BluetoothUtil.serialLock.getInstance();
            try {
                bluetoothUtil.connect(bluetoothDevice);
            } catch (Exception e) {
                NoArgAction noArgAction = classicBluetoothController.onConnectFailed;
                if (noArgAction != null) {
                    noArgAction.invoke();
                }
                return;
            }
            BluetoothSocket bluetoothSocket = bluetoothUtil.socket;
            if (bluetoothSocket == null) {
                NoArgAction noArgAction = classicBluetoothController.onConnectFailed;
                if (noArgAction != null) {
                    noArgAction.invoke();
                }
            } else {
                // Returned streams are discarded. These calls can throw IOException, which the
                // outer catch passes on unchanged through rethrow.
                bluetoothSocket.getInputStream();
                bluetoothSocket.getOutputStream();
                // Set true before onSocketConnected runs, so the callback already sees the
                // connected state.
                classicBluetoothController.connectedState.k(Boolean.TRUE);
                ValueCallback valueCallback = classicBluetoothController.onSocketConnected;
                if (valueCallback != null) {
                    valueCallback.invoke(bluetoothSocket);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The flag is cleared first. Both teardown steps swallow errors, so this can run when nothing
     * is open or the receiver was never registered. The socket closed is the one held by
     * BluetoothUtil's instance, not by this controller.
     */
    public final void disconnect() {
        this.connectedState.k(Boolean.FALSE);
        try {
            BluetoothSocket bluetoothSocket = BluetoothUtil.serialLock.getInstance().socket;
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (Exception ignored) {
        }
        try {
            this.context.unregisterReceiver(this.discoveryReceiver);
        } catch (Exception ignored) {
        }
    }

    public final void stopDiscovery() {
        Log2 log = Log2.INSTANCE;
        Log2.logMessage(log, "stopDiscovery", "Classic_Scan", 4);
        try {
            BluetoothAdapter bluetoothAdapter = this.adapter;
            if (bluetoothAdapter != null) {
                bluetoothAdapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            String message = "stopDiscovery e: " + e.getMessage();
            Log2.logMessage(log, message, "Classic_Scan", 4);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
