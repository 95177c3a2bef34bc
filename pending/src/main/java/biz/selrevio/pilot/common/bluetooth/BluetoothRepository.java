package biz.selrevio.pilot.common.bluetooth;

import android.content.Context;

import kotlin.collections.a0_2;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.j2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;

import scopes.ClientCoroutineContext;

public final class BluetoothRepository {
    public final BleBluetoothController bleController;
    public final ClassicBluetoothController classicController;
    public final StateFlow devices;

    public BluetoothRepository(Context context) {
        this.classicController = new ClassicBluetoothController(context);
        this.bleController = new BleBluetoothController(context);
        ClientCoroutineContext scope = i0_2.c(r0_2.a);
        // Both controllers' device lists are combined through MergeDistinctDevices into devices.
        // This scope is separate from the controllers' own scopes.
        StateFlow mergedDevices = p.x(p.j(this.classicController.devicesFlow, this.bleController.devicesFlow, new MergeDistinctDevices(null)), scope, j2_2.a(5000L, 2), a0_2.INSTANCE);
        p.x(p.j(this.classicController.receivedFlow, this.bleController.receivedFlow, new FirstNonEmptyBytes(null)), scope, j2_2.a(5000L, 2), new byte[0]);
        this.devices = mergedDevices;
    }
}
