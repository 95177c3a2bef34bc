/*
 * Handles classic Bluetooth. It holds the adapter, a device list flow, a connected flag and a
 * received-bytes flow, and reports connection outcomes through the onConnectFailed and
 * onSocketConnected callbacks. connectBondedDevice opens a socket through the shared BluetoothUtil
 * instance, sets the flag and hands the socket on. disconnect clears the flag, closes that same
 * socket and unregisters the discovery receiver, and stopDiscovery cancels an adapter scan.
 */
package biz.selrevio.pilot.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import androidx.appcompat.app.DispatchingBroadcastReceiver;

import biz.selrevio.pilot.bu.common.utils.BluetoothUtil;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import app.log.Log2;

import kotlinx.coroutines.flow.FlowKt;

public final class ClassicBluetoothController {
    public final StateFlow devicesFlow;
    public final MutableStateFlow connectedState;
    public final StateFlow receivedFlow;

    public final DispatchingBroadcastReceiver discoveryReceiver;
    public final BluetoothAdapter adapter;
    public final Context context;
    public final MutableStateFlow devices;
    public final CoroutineScope scope;
    public Function0 onConnectFailed;
    public Function1 onSocketConnected;
    public Function0 onBluetoothOff;

    public ClassicBluetoothController(Context context) {
        this.context = context;
        Job baseContext = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope runs on the IO dispatcher under a SupervisorJob, so one failed child does not
        // cancel the rest.
        this.scope = CoroutineScopeKt.CoroutineScope(baseContext.plus(Dispatchers.getIO()));
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(BluetoothManager.class);
        // Null when there is no BluetoothManager; stopDiscovery then does nothing.
        this.adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        MutableStateFlow devices = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.devices = devices;
        this.devicesFlow = FlowKt.asStateFlow(devices);
        this.connectedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        MutableStateFlow receivedBytes = StateFlowKt.MutableStateFlow(new byte[0]);
        // Read-only view of a flow that starts as an empty array.
        this.receivedFlow = FlowKt.asStateFlow(receivedBytes);
        // The receiver is given this controller; disconnect unregisters it.
        this.discoveryReceiver = new DispatchingBroadcastReceiver(2, this);
    }

    /**
     * Reports failure through onConnectFailed in two cases: connect throws, or it returns with no
     * socket on the shared BluetoothUtil instance. In both cases connectedState is left unchanged.
     */
    public static final void connectBondedDevice(ClassicBluetoothController classicBluetoothController, BluetoothDevice bluetoothDevice) {
        try {
            Log2.debugDefault(Log2.INSTANCE, "connectBondedDevice: " + bluetoothDevice, "Classic_Scan", 4);
            BluetoothUtil bluetoothUtil = BluetoothUtil.serialLock.getInstance();
            try {
                bluetoothUtil.connect(bluetoothDevice);
            } catch (Exception e) {
                Function0 noArgAction = classicBluetoothController.onConnectFailed;
                if (noArgAction != null) {
                    noArgAction.invoke();
                }
                return;
            }
            BluetoothSocket bluetoothSocket = bluetoothUtil.socket;
            if (bluetoothSocket == null) {
                Function0 noArgAction = classicBluetoothController.onConnectFailed;
                if (noArgAction != null) {
                    noArgAction.invoke();
                }
            } else {
                // The stream results are discarded. These calls throw IOException if the socket is
                // unusable, which the outer catch passes on unchanged before the flag is set.
                bluetoothSocket.getInputStream();
                bluetoothSocket.getOutputStream();
                // The flag is set before the callback, so onSocketConnected already sees the link
                // as connected.
                classicBluetoothController.connectedState.setValue(Boolean.TRUE);
                Function1 valueCallback = classicBluetoothController.onSocketConnected;
                if (valueCallback != null) {
                    valueCallback.invoke(bluetoothSocket);
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only marks that this path ends for Java's
            // flow checks.
            throw rethrow(thrown);
        }
    }

    public final void disconnect() {
        // The flag is cleared first, so observers see the link as down even if closing fails.
        this.connectedState.setValue(Boolean.FALSE);
        try {
            // Closes the socket kept by the shared BluetoothUtil instance and ignores close
            // errors.
            BluetoothSocket bluetoothSocket = BluetoothUtil.serialLock.getInstance().socket;
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (Exception ignored) {
        }
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; ignoring it lets disconnect run more than once.
            this.context.unregisterReceiver(this.discoveryReceiver);
        } catch (Exception ignored) {
        }
    }

    public final void stopDiscovery() {
        Log2 log = Log2.INSTANCE;
        Log2.debugDefault(log, "stopDiscovery", "Classic_Scan", 4);
        try {
            BluetoothAdapter bluetoothAdapter = this.adapter;
            if (bluetoothAdapter != null) {
                // cancelDiscovery can raise SecurityException without the needed permission; that
                // is logged rather than thrown.
                bluetoothAdapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            String message = "stopDiscovery e: " + e.getMessage();
            Log2.debugDefault(log, message, "Classic_Scan", 4);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type variable is unchecked and erased, so the original Throwable is thrown
        // as is, including checked exceptions.
        throw (T) thrown;
    }
}
