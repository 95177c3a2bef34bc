/*
 * Creates one classic and one LE controller and merges their device lists into a single StateFlow
 * through combine and stateIn, on a scope using the Default dispatcher. Their received-byte flows
 * are combined in the same way.
 */
package biz.selrevio.pilot.common.bluetooth;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class BluetoothRepository {
    public final BleBluetoothController bleController;
    public final ClassicBluetoothController classicController;
    public final StateFlow devices;

    public BluetoothRepository(Context context) {
        this.classicController = new ClassicBluetoothController(context);
        this.bleController = new BleBluetoothController(context);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        // WhileSubscribed(5000) keeps the combine running for 5 seconds after the last collector
        // leaves, and the Long.MAX_VALUE replay expiration keeps the last merged list. Until the
        // first merged value arrives, readers see the empty initial list.
        StateFlow mergedDevices = FlowKt.stateIn(FlowKt.combine(this.classicController.devicesFlow, this.bleController.devicesFlow, (already, scanned, cont) -> new MergeDistinctDevices().merge((java.util.List) already, (java.util.List) scanned, cont)), scope, SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), CollectionsKt.emptyList());
        FlowKt.stateIn(FlowKt.combine(this.classicController.receivedFlow, this.bleController.receivedFlow, (primary, fallback, cont) -> new FirstNonEmptyBytes().pick((byte[]) primary, (byte[]) fallback, cont)), scope, SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), new byte[0]);
        this.devices = mergedDevices;
    }
}
