/*
 * Acts as one Android BroadcastReceiver class whose behaviour is fixed at construction by an int
 * kind and a target object, so a single type can serve several registrations. On each broadcast,
 * onReceive switches on the kind, casts the target to the type that kind expects and reacts to the
 * intent's action. Kind 0 forwards to an AutoNightModeManager, 1 updates a WorkManager constraint
 * tracker, 2 and 3 follow Bluetooth adapter, discovery and bond events, 4 handles USB detach for
 * RTKControlViewModel, and any other kind handles screen events for an OverlayNotifier. Shared
 * state lives in the targets, and list or flag updates go through MutableStateFlow compare-and-set
 * loops.
 */
package androidx.appcompat.app;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.view.WindowManager;

import biz.selrevio.pilot.common.bluetooth.BluetoothDeviceInfo;
import biz.selrevio.pilot.common.bluetooth.BluetoothType;
import biz.selrevio.pilot.common.bluetooth.ClassicBluetoothController;
import biz.selrevio.pilot.common.bluetooth.DelayedConnectAction;
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel;
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel;
import biz.selrevio.pilot.rcuservice.overlay.OverlayNotifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.log.Log2;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchingBroadcastReceiver extends BroadcastReceiver
{
    /**
     * Read once into a local at the top of onReceive; 0 through 4 have their own cases, and every
     * other value, including negatives, goes to the default screen-event branch.
     */
    public final int a;
    /**
     * Expected runtime type by kind: AutoNightModeManager for 0, ConstraintTracker for 1,
     * ClassicBluetoothController for 2, FlightControlSettingViewModel for 3, RTKControlViewModel
     * for 4, OverlayNotifier otherwise. It is cast without a null check, so a null target fails at
     * first use in most branches.
     */
    public final Object b;
    
    /**
     * kind picks the branch in onReceive and fixes the runtime type of target; a mismatched pair
     * fails with a ClassCastException on the first broadcast.
     */
    public DispatchingBroadcastReceiver(final int kind, final Object target) {
        super();
        this.a = kind;
        this.b = target;
    }
    
    // The kind selects which receiver this instance acts as.
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Log2.INSTANCE is fetched once here because several branches pass it to debugDefault.
        final int kind = this.a;
        final Log2 instance = Log2.INSTANCE;
        switch (kind) {
            // Kind 0 checks no action and forwards every broadcast to e(); the filter registered
            // by AutoNightModeManager.f() decides which intents arrive here.
            case 0: {
                ((AutoNightModeManager)this.b).e();
                return;
            }
            case 4: {
                // A null context or intent throws here with the parameter name, before any target
                // state is read; the other kinds except 0 begin with the same two checks.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Any other action is ignored, including a null action, since areEqual accepts
                // null on either side.
                if (Intrinsics.areEqual(intent.getAction(), "android.hardware.usb.action.USB_DEVICE_DETACHED")) {
                    UsbDevice usbDevice;
                    // From SDK 33 the extra is read with the typed getParcelableExtra; the untyped
                    // getParcelableExtra is deprecated there but is the only option below.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // A detach intent without a device extra gives null here and is dropped by
                        // the check below.
                        usbDevice = intent.getParcelableExtra("device", UsbDevice.class);
                    }
                    else {
                        usbDevice = (UsbDevice)intent.getParcelableExtra("device");
                    }
                    if (usbDevice != null) {
                        final RTKControlViewModel rtkControlViewModel = (RTKControlViewModel)this.b;
                        // The second value of this Pair is cast to Integer and compared with the
                        // detached device's id; a null pair means no USB connection is stored.
                        final Pair keyValuePair = (Pair)rtkControlViewModel.usbConnection.getValue();
                        UsbDevice usbDevice2;
                        // Only the device whose id equals the second value of the stored
                        // usbConnection pair counts; detaching any other device, or having no
                        // connection, does nothing.
                        if (keyValuePair != null) {
                            // Example: with a stored id of 1002, detaching device 1002 disconnects
                            // and unregisters, while detaching device 1003 leaves everything
                            // unchanged.
                            final int deviceId = usbDevice.getDeviceId();
                            final Integer n = (Integer)keyValuePair.getSecond();
                            if (n != null && deviceId == n) {
                                usbDevice2 = usbDevice;
                            }
                            else {
                                usbDevice2 = null;
                            }
                        }
                        else {
                            usbDevice2 = null;
                        }
                        if (usbDevice2 != null) {
                            // The disconnect is requested with a fixed reason text before the
                            // receiver removes itself.
                            rtkControlViewModel.sendDisconnect("usb_device_detached");
                            // After disconnecting, the receiver unregisters itself and clears the
                            // field, so it is not unregistered twice.
                            final DispatchingBroadcastReceiver receiver = rtkControlViewModel.usbDetachReceiver;
                            if (receiver != null) {
                                rtkControlViewModel.context.unregisterReceiver(receiver);
                                rtkControlViewModel.usbDetachReceiver = null;
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // String.valueOf turns a null action into the text null, which matches no case
                // below, so an intent without an action falls through instead of throwing on
                // hashCode.
                final String action = String.valueOf(intent.getAction());
                // The hash only narrows the choice; equals confirms the action, since different
                // strings can share a hash.
                switch (action.hashCode()) {
                    case -1780914469: {
                        if (action.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) {
                            // When discovery finishes it is cancelled through the view model's
                            // adapter; a null adapter skips this step.
                            final BluetoothAdapter bluetoothAdapter = ((FlightControlSettingViewModel)this.b).bluetoothAdapter;
                            if (bluetoothAdapter != null) {
                                bluetoothAdapter.cancelDiscovery();
                            }
                        }
                        break;
                    }
                    case -1530327060: {
                        if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                            // Integer.MIN_VALUE as default means a missing state extra matches
                            // neither off state and is ignored.
                            final int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                            final FlightControlSettingViewModel viewModel = (FlightControlSettingViewModel)this.b;
                            // STATE_OFF or STATE_TURNING_OFF
                            if (intExtra == 10 || intExtra == 13) {
                                final MutableStateFlow bluetoothEnabled = viewModel.bluetoothEnabled;
                                Object current;
                                // Rereads and retries until j returns true for the value just
                                // read.
                                do {
                                    // The read value is only cast to Boolean; since the new value
                                    // is always false, the loop ends once no other writer changes
                                    // the flow between this read and the compare-and-set.
                                    current = bluetoothEnabled.getValue();
                                    ((Boolean)current).booleanValue();
                                } while (!bluetoothEnabled.compareAndSet(current, Boolean.FALSE));
                            }
                        }
                        break;
                    }
                    case -301431627: {
                        if (action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                            // This lookup uses the untyped extra on every SDK level; the device
                            // serves only the log text, and a missing device logs null as its
                            // name.
                            final BluetoothDevice connectedDevice = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            Log2.debugDefault(instance, new StringBuilder("connected device:").append(connectedDevice != null ? connectedDevice.getName() : null).toString(), "FlightControlSettingViewModel", 4);
                        }
                        break;
                    }
                    case 1167529923: {
                        if (action.equals("android.bluetooth.device.action.FOUND")) {
                            final BluetoothDevice foundDevice = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            if (foundDevice != null) {
                                final FlightControlSettingViewModel viewModel = (FlightControlSettingViewModel)this.b;
                                // Devices without a name are skipped, as are devices already in
                                // the list, compared with List.contains.
                                if (foundDevice.getName() != null && !((List)viewModel.scannedDevices.getValue()).contains(foundDevice)) {
                                    // The new list is copied from one snapshot before the loop;
                                    // each retry offers that same list.
                                    final ArrayList list = (ArrayList)CollectionsKt.toMutableList((Collection)viewModel.scannedDevices.getValue());
                                    // Example: with scanned devices [A] and a named device B not
                                    // yet listed, the copy becomes [A, B].
                                    list.add(foundDevice);
                                    // The check above reads scannedDevices, while the new list is
                                    // written to mutableScannedDevices.
                                    final MutableStateFlow mutableScannedDevices = viewModel.mutableScannedDevices;
                                    Object current;
                                    do {
                                        current = mutableScannedDevices.getValue();
                                    } while (!mutableScannedDevices.compareAndSet(current, list));
                                }
                            }
                        }
                        break;
                    }
                    case 1821585647: {
                        if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                            // A disconnect is only logged; no view model state changes.
                            Log2.debugDefault(instance, "ACTION_ACL_DISCONNECTED", "FlightControlSettingViewModel", 4);
                        }
                        break;
                    }
                }
                return;
            }
            // Reached by every kind without its own case; the target is then treated as an
            // OverlayNotifier.
            default: {
                Intrinsics.checkNotNullParameter(context, "ctx");
                Intrinsics.checkNotNullParameter(intent, "intent");
                final String string = String.valueOf(intent.getAction());
                switch (string.hashCode()) {
                    // USER_PRESENT is only logged; nothing here shows the overlay again.
                    case 823795052: {
                        if (string.equals("android.intent.action.USER_PRESENT")) {
                            Log2.debugDefault(instance, "user present", "OverlayNotify", 4);
                            break;
                        }
                        break;
                    }
                    case -2128145023: {
                        if (string.equals("android.intent.action.SCREEN_OFF")) {
                            Log2.debugDefault(instance, "screen off, hide overlay", "OverlayNotify", 4);
                            // Only a showing overlay is removed; the flag is reset and the view
                            // disposed even when removal throws.
                            ((OverlayNotifier)this.b).hide();
                            break;
                        }
                        break;
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // As in kind 3, a null action becomes the text null and matches no case.
                final String string2 = String.valueOf(intent.getAction());
                switch (string2.hashCode()) {
                    case 1821585647: {
                        // A disconnect is only logged; the controller's connectedState is changed
                        // only by the adapter state branch.
                        if (string2.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                            Log2.debugDefault(instance, "ACTION_ACL_DISCONNECTED", "Classic_Scan", 4);
                        }
                        break;
                    }
                    case -1530327060: {
                        if (string2.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                            // As in kind 3, a missing state extra defaults to Integer.MIN_VALUE
                            // and is ignored.
                            final int intExtra = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                            final ClassicBluetoothController classicBluetoothController = (ClassicBluetoothController)this.b;
                            // STATE_OFF or STATE_TURNING_OFF
                            if (intExtra == 10 || intExtra == 13) {
                                // The loop repeats until its write of false lands on the value it
                                // just read.
                                final MutableStateFlow connectedState = classicBluetoothController.connectedState;
                                Object current;
                                do {
                                    current = connectedState.getValue();
                                    ((Boolean)current).booleanValue();
                                } while (!connectedState.compareAndSet(current, Boolean.FALSE));
                                // onBluetoothOff runs only after connectedState has been set to
                                // false.
                                final Function0 onBluetoothOff = classicBluetoothController.onBluetoothOff;
                                // The callback is optional; without it, the cleared connectedState
                                // is the only sign that the adapter went off.
                                if (onBluetoothOff != null) {
                                    onBluetoothOff.invoke();
                                }
                            }
                        }
                        break;
                    }
                    case 2116862345: {
                        if (!string2.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                            break;
                        }
                        final ClassicBluetoothController classicBluetoothController = (ClassicBluetoothController)this.b;
                        // getClass throws NullPointerException for a null target before anything
                        // is logged.
                        classicBluetoothController.getClass();
                        // Logged for every bond-state broadcast, whether or not a device extra is
                        // present.
                        Log2.debugDefault(instance, "ACTION_BOND_STATE_CHANGED", "Classic_Scan", 4);
                        BluetoothDevice bluetoothDevice;
                        // Same version split as the USB branch: the typed lookup on SDK 33 and up, untyped
                        // lookup below.
                        if (Build.VERSION.SDK_INT >= 33) {
                            bluetoothDevice = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
                        }
                        else {
                            bluetoothDevice = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        }
                        // Bond states: 12 bonded, 11 bonding, 10 none; a missing extra defaults to
                        // 10. Any other value returns without logging.
                        switch (intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", 10)) {
                            // Example: a device named X reaching state 12 logs X with a fixed
                            // suffix; with no device extra the log shows null and nothing else
                            // follows.
                            case 12: {
                                final StringBuilder sb = new StringBuilder();
                                String name;
                                if (bluetoothDevice != null) {
                                    name = bluetoothDevice.getName();
                                }
                                else {
                                    name = null;
                                }
                                Log2.debugDefault(instance, sb.append(name).append(" 配对成功！").toString(), "Classic_Scan", 4);
                                // Only a bonded device with a known BluetoothDevice starts the
                                // delayed connect, launched in the controller's scope.
                                if (bluetoothDevice != null) {
                                    // launch returns at once, so onReceive does not wait for the
                                    // connect; DelayedConnectAction runs later in the controller's
                                    // scope with the controller and the bonded device.
                                    BuildersKt.launch(classicBluetoothController.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<Object, Continuation, Object>) (scope, cont) -> new DelayedConnectAction(classicBluetoothController, bluetoothDevice).run(cont));
                                }
                                return;
                            }
                            // The bonding state is only logged; no connect starts until the bonded
                            // broadcast arrives.
                            case 11: {
                                final StringBuilder sb2 = new StringBuilder("正在与 ");
                                String name2;
                                if (bluetoothDevice != null) {
                                    name2 = bluetoothDevice.getName();
                                }
                                else {
                                    name2 = null;
                                }
                                Log2.debugDefault(instance, sb2.append(name2).append(" 配对...").toString(), "Classic_Scan", 4);
                                return;
                            }
                            // No bond, which includes a bond-state extra that is missing, logs a
                            // fixed message and changes nothing.
                            case 10: {
                                Log2.debugDefault(instance, "\u672a\u7ed1\u5b9a\u6216\u53d6\u6d88\u914d\u5bf9", "Classic_Scan", 4);
                                return;
                            }
                            default: {
                                return;
                            }
                        }
                    }
                    case 1167529923: {
                        if (string2.equals("android.bluetooth.device.action.FOUND")) {
                            ((ClassicBluetoothController)this.b).getClass();
                            final BluetoothDevice bluetoothDevice2 = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            // Unnamed devices are never listed.
                            if (bluetoothDevice2 != null && bluetoothDevice2.getName() != null) {
                                // The duplicate scan reads one snapshot of devices; the update
                                // loop below rereads the flow on each pass.
                                final MutableStateFlow devicesFlow = ((ClassicBluetoothController)this.b).devices;
                                final Iterable iterable = (Iterable)devicesFlow.getValue();
                                boolean alreadyListed = false;
                                // Duplicates are matched by address, not by BluetoothDevice
                                // equality; an empty collection skips the scan.
                                if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
                                    final Iterator iterator = iterable.iterator();
                                    while (iterator.hasNext()) {
                                        // Example: a listed entry with address X and a found
                                        // device with address X count as the same device, even if
                                        // their BluetoothDevice objects differ.
                                        if (Intrinsics.areEqual(((BluetoothDeviceInfo)iterator.next()).address, bluetoothDevice2.getAddress())) {
                                            alreadyListed = true;
                                            break;
                                        }
                                    }
                                }
                                if (!alreadyListed) {
                                    Object current;
                                    List list;
                                    String name3;
                                    String address;
                                    BluetoothType type;
                                    // Each retry appends a new entry to the list read in that
                                    // pass, so the result is based on the latest value.
                                    do {
                                        current = devicesFlow.getValue();
                                        list = (List)current;
                                        name3 = bluetoothDevice2.getName();
                                        address = bluetoothDevice2.getAddress();
                                        // A null address throws here with this message before the
                                        // list is changed.
                                        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
                                        // Every entry added here is tagged CLASSIC and carries the
                                        // platform device; the last constructor argument is passed
                                        // as null.
                                        type = BluetoothType.CLASSIC;
                                    } while (!devicesFlow.compareAndSet(current, CollectionsKt.plus(list, new BluetoothDeviceInfo(name3, address, type, bluetoothDevice2, null))));
                                }
                            }
                        }
                        break;
                    }
                    case -301431627: {
                        // A connect is only logged; no controller state changes.
                        if (string2.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                            Log2.debugDefault(instance, "ACTION_ACL_CONNECTED", "Classic_Scan", 4);
                        }
                        break;
                    }
                    case -1780914469: {
                        if (string2.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) {
                            // Same handling as kind 3: a finished discovery is cancelled through
                            // the controller's adapter when one is set.
                            final BluetoothAdapter mAdapter = ((ClassicBluetoothController)this.b).adapter;
                            if (mAdapter != null) {
                                mAdapter.cancelDiscovery();
                            }
                        }
                        break;
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // A target of any other tracker class falls to the storage branch in the switch
                // below.
                final androidx.work.impl.constraints.trackers.ConstraintTracker tracker = (androidx.work.impl.constraints.trackers.ConstraintTracker)this.b;
                // The tracker's class picks the tracked condition: charging state, battery low or okay, or storage
                // low or okay.
                switch (tracker instanceof androidx.work.impl.constraints.trackers.BatteryChargingTracker ? 0 : tracker instanceof androidx.work.impl.constraints.trackers.BatteryNotLowTracker ? 1 : 2) {
                    case 0: {
                        final String action = intent.getAction();
                        // Intents without an action are dropped before logging.
                        if (action == null) {
                            return;
                        }
                        // Every non-null action is logged before matching, so unmatched actions
                        // are still visible in the log.
                        androidx.work.Logger.get().debug(androidx.work.Logger.tagWithPrefix("BatteryChrgTracker"), "Received " + action);
                        switch (action) {
                            // The discharging and power-disconnected actions both report false;
                            // charging and power-connected report true.
                            case "android.os.action.DISCHARGING": {
                                tracker.setState(Boolean.FALSE);
                                return;
                            }
                            case "android.os.action.CHARGING": {
                                tracker.setState(Boolean.TRUE);
                                return;
                            }
                            case "android.intent.action.ACTION_POWER_DISCONNECTED": {
                                tracker.setState(Boolean.FALSE);
                                return;
                            }
                            case "android.intent.action.ACTION_POWER_CONNECTED": {
                                tracker.setState(Boolean.TRUE);
                                return;
                            }
                            // Any other action, already logged above, leaves the tracked value
                            // unchanged.
                            default: {
                                return;
                            }
                        }
                    }
                    case 1: {
                        // The action is null-checked before logging and read and checked again
                        // before matching, so hashCode is never called on null.
                        if (intent.getAction() == null) {
                            return;
                        }
                        androidx.work.Logger.get().debug(androidx.work.Logger.tagWithPrefix("BatteryNotLowTracker"), "Received " + intent.getAction());
                        final String action2 = intent.getAction();
                        if (action2 == null) {
                            return;
                        }
                        // The first test checks the hash for BATTERY_OKAY; a mismatch then tries
                        // the BATTERY_LOW hash, and each hash match is confirmed with equals.
                        final int hashCode = action2.hashCode();
                        // Only BATTERY_LOW and BATTERY_OKAY change the value; any other action is
                        // logged and ignored.
                        if (hashCode != -1980154005) {
                            if (hashCode == 490310653 && action2.equals("android.intent.action.BATTERY_LOW")) {
                                // The primitive false is boxed to Boolean for setState, the same
                                // value the other branches pass as Boolean.FALSE.
                                tracker.setState(false);
                                return;
                            }
                        }
                        else if (action2.equals("android.intent.action.BATTERY_OKAY")) {
                            tracker.setState(true);
                            return;
                        }
                        return;
                    }
                    default: {
                        if (intent.getAction() == null) {
                            return;
                        }
                        androidx.work.Logger.get().debug(androidx.work.Logger.tagWithPrefix("StorageNotLowTracker"), "Received " + intent.getAction());
                        // Like the battery branch, the action is read again after logging and
                        // checked for null before its hash is taken.
                        final String action3 = intent.getAction();
                        if (action3 == null) {
                            return;
                        }
                        // The first test checks the hash for DEVICE_STORAGE_LOW; a mismatch then
                        // tries the DEVICE_STORAGE_OK hash, and equals confirms either match.
                        final int hashCode2 = action3.hashCode();
                        // Only DEVICE_STORAGE_LOW and DEVICE_STORAGE_OK change the value; other
                        // actions are logged and ignored.
                        if (hashCode2 != -1181163412) {
                            if (hashCode2 == -730838620 && action3.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                tracker.setState(Boolean.TRUE);
                                return;
                            }
                        }
                        else if (action3.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                            tracker.setState(Boolean.FALSE);
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}
