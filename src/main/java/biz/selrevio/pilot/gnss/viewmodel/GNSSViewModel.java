/*
 * Holds GNSS connection state for the UI in MutableStateFlow fields and tears the connection down
 * when cleared. The constructor seeds the flows and launches collectConnectionStatus in
 * viewModelScope. onCleared reports a disconnect analytics event, unregisters the shared USB
 * permission receiver, closes the open USB device, reloads the USB device list into deviceMapState
 * and resets connectingState. GnssRtcmListener increments rtcmSequence once for each RTCM array.
 */
package biz.selrevio.pilot.gnss.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.gnss.model.GnssConnectable;
import biz.selrevio.pilot.gnss.utils.NtripUtils;
import biz.selrevio.pilot.gnss.utils.UsbPermissionReceiver;
import biz.selrevio.pilot.gnss.utils.UsbUtil;
import biz.selrevio.pilot.preferences.AppPreferences;

import connection.GnssConnectionType;
import app.log.Log2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.lifecycle.ViewModelKt;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GNSSViewModel extends ViewModel {
    /**
     * Public and mutable; nothing in this class assigns it, so it stays null unless set from
     * outside.
     */
    public CommandController flyController;
    public final FlyControlRepository flyControlRepository;
    public final Context context;
    public final EventReportHandle eventReportHandler;

    /**
     * Maps each GnssConnectionType to its device entry. The USB entry is a map from device id to
     * device name, as onCleared reads it back.
     */
    public final MutableStateFlow deviceMapState;

    /**
     * Holds a Pair of connection type and device id, or null when not connected; onCleared reads
     * both halves.
     */
    public final MutableStateFlow connectionInfoState;
    public final MutableStateFlow connectingState;

    public final MutableStateFlow latitudeState;
    public final MutableStateFlow longitudeState;

    public final MutableStateFlow lastErrorState;
    public final MutableStateFlow selectedDeviceState;

    public final MutableStateFlow ntripStatusState;
    /**
     * Only its low five bits reach the RTCM flags byte, so frame sequence numbers repeat every 32
     * arrays.
     */
    public final AtomicInteger rtcmSequence = new AtomicInteger(0);

    public GNSSViewModel(
            GnssConnectable repository,
            FlyControlRepository flyControlRepository,
                         Context context, AppPreferences userPreferencesRepository, NtripUtils communicationNTRIP, EventReportHandle eventReportHandle) {
        this.flyControlRepository = flyControlRepository;
        this.context = context;
        this.eventReportHandler = eventReportHandle;

        // Define the device map state with a TCP entry
        Pair[] pairs = new Pair[1];
        GnssConnectionType tcp = GnssConnectionType.TCP;
        pairs[0] = new Pair(tcp, null);
        // Starts as {TCP=null}; onCleared later adds the USB entry.
        this.deviceMapState = StateFlowKt.MutableStateFlow(MapsKt.mutableMapOf(pairs));

        LazyKt.lazy(new GnssStateFlowProvider(this));

        // Define the connection info state with no initial connection
        this.connectionInfoState = StateFlowKt.MutableStateFlow(null);

        // Define the connecting state with an initial value of false
        this.connectingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

        // Initialize latitude and longitude states to 0.0

        this.latitudeState = StateFlowKt.MutableStateFlow(0.0);
        this.longitudeState = StateFlowKt.MutableStateFlow(0.0);

        StateFlowKt.MutableStateFlow(2.0F);
        StateFlowKt.MutableStateFlow(60);

        // Initialize error state to null
        this.lastErrorState = StateFlowKt.MutableStateFlow(null);

        // Initialize the selected device state to null
        this.selectedDeviceState = StateFlowKt.MutableStateFlow(null);

        StateFlowKt.MutableStateFlow("");

        // Initialize the NTRIP status state to null
        this.ntripStatusState = StateFlowKt.MutableStateFlow(null);

        LazyKt.lazy(new GnssInstanceProvider(this));

        LazyKt.lazy(new GnssStatusProvider(this));
        LazyKt.lazy(new GnssSourceProvider(this));
        LazyKt.lazy(new GnssConfigProvider(this));

        Log2.debugDefault(Log2.INSTANCE, "GNSSViewModel init", "UsbRawDataScreen", 4);
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> GnssFlowCollectorKt.collectConnectionStatus(this, cont));
    }

    /**
     * Null or blank input gives "0". Otherwise the value is parsed as a float and divided by 100,
     * so "1234" gives "12.34" and "5" gives "0.05". Non-numeric text throws NumberFormatException.
     */
    public static final String scaledValueString(GNSSViewModel viewModel, String value) {
        return value != null && !StringsKt.isBlank(value) ? String.valueOf(Float.parseFloat(value) / 100) : "0";
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        Log2.debugDefault(Log2.INSTANCE, "closeConnect with reason: user_disconnect", "GNSSViewModel", 4);
        MutableStateFlow connectionInfoState = this.connectionInfoState;
        Pair connectionInfo = (Pair) connectionInfoState.getValue();
        // Anything other than USB, including no connection at all, is reported as NTRIP.
        GnssConnectionType connectionType = connectionInfo != null ? (GnssConnectionType) connectionInfo.getFirst() : null;
        GnssConnectionType usb = GnssConnectionType.USB;
        boolean isUsb = connectionType == usb;
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair("operationType", "disconnect");
        pairs[1] = new Pair("connectionType", isUsb ? "USB" : "NTRIP");
        pairs[2] = new Pair("reason", "user_disconnect");
        Map map = MapsKt.mutableMapOf(pairs);
        MutableStateFlow deviceMapState = this.deviceMapState;

        // The device id defaults to 0 when missing, and the name is looked up under that id in the
        // USB entry, falling back to "unknown". For Pair(USB, 3) and entry {3=name}, the event
        // gets deviceId "3" and that name.
        if (isUsb) {
            Pair usbConnection = (Pair) connectionInfoState.getValue();
            Integer valueOf = usbConnection != null ? (Integer) usbConnection.getSecond() : null;
            Map map2 = (Map) ((Map) deviceMapState.getValue()).get(usb);
            String deviceName = map2 != null ? (String) map2.get(valueOf != null ? valueOf.intValue() : 0) : null;
            map.put("deviceId", String.valueOf(valueOf != null ? valueOf.intValue() : 0));
            map.put("deviceName", deviceName == null ? "unknown" : deviceName);
        }
        String value2 = AppEvent.EventType.RTK_OPERATION.getValue();

        AppEvent.AnalyticsEvent appEvent = new AppEvent.AnalyticsEvent(AppEvent.AnalyticsEvent.Result.SUCCESS, null, map);
        this.eventReportHandler.reportEvent(appEvent, value2);

        List list = UsbUtil.ignoredDevices;
        Context context = this.context;
        UsbPermissionReceiver receiver = UsbUtil.permissionReceiver;
        // The receiver is a shared static. Unregistering goes through the application context, and
        // IllegalArgumentException is swallowed. The field is then cleared so a later call skips
        // this block.
        if (receiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // the receiver was not registered
            }
            UsbUtil.permissionReceiver = null;
        }
        // Runs whenever the pair carries a device id, whatever the connection type.
        if (connectionInfoState.getValue() != null && ((Pair) connectionInfoState.getValue()).getSecond() != null) {
            Object deviceId = ((Pair) connectionInfoState.getValue()).getSecond();
            UsbUtil.closeDevice(((Number) deviceId).intValue(), context);
        }
        LinkedHashMap usbDevices = new LinkedHashMap(UsbUtil.listUsbDevices(context));
        // replace the USB device list in the device map
        Object current;
        Map updated;
        // Copies the current map and replaces only the USB entry, retrying if another writer
        // changed the flow between the read and compareAndSet.
        do {
            current = deviceMapState.getValue();
            updated = new LinkedHashMap((Map) current);
            updated.put(GnssConnectionType.USB, usbDevices);
        } while (!deviceMapState.compareAndSet(current, updated));
        ((Map) deviceMapState.getValue()).size();
        MutableStateFlow connectingState = this.connectingState;
        Object connecting;
        // Ends with connecting false, whatever its prior value.
        do {
            connecting = connectingState.getValue();
        } while (!connectingState.compareAndSet(connecting, Boolean.FALSE));
    }
}
