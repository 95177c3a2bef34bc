package biz.selrevio.pilot.gnss.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.gnss.model.GnssConnectable;
import biz.selrevio.pilot.gnss.utils.CommunicationNTRIP;
import biz.selrevio.pilot.gnss.utils.UsbPermissionReceiver;
import biz.selrevio.pilot.gnss.utils.UsbUtil;
import biz.selrevio.pilot.preferences.AppPreferences;

import connection.GnssConnectionType;
import app.log.Log2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the GNSS connection state as separate StateFlows. The constructor fills them in before it
 * starts the collector coroutine.
 */
public final class GNSSViewModel extends ViewModel {
    public CommandController flyController;
    public final FlyControlRepository flyControlRepository;
    public final Context context;
    public final EventReportHandle eventReportHandler;

    public final MutableStateFlow deviceMapState;

    public final MutableStateFlow connectionInfoState;
    public final MutableStateFlow connectingState;

    public final MutableStateFlow latitudeState;
    public final MutableStateFlow longitudeState;

    public final MutableStateFlow lastErrorState;
    public final MutableStateFlow selectedDeviceState;

    public final MutableStateFlow ntripStatusState;
    /**
     * Read with getAndUpdate by GnssRtcmListener, once per RTCM payload. Only the low 5 bits of
     * the returned value reach the chunk flags, so the sequence seen by the receiver wraps every
     * 32 payloads.
     */
    public final AtomicInteger rtcmSequence = new AtomicInteger(0);

    public GNSSViewModel(
            GnssConnectable repository,
            FlyControlRepository flyControlRepository,
                         Context context, AppPreferences userPreferencesRepository, CommunicationNTRIP communicationNTRIP, EventReportHandle eventReportHandle) {
        this.flyControlRepository = flyControlRepository;
        this.context = context;
        this.eventReportHandler = eventReportHandle;

        // Define the device map state with a TCP entry
        u8.l_2[] pairs = new u8.l_2[1];
        GnssConnectionType tcp = GnssConnectionType.TCP;
        pairs[0] = new u8.l_2(tcp, null);
        // The device map starts with exactly one key, TCP, mapped to null. Code reading this map
        // must allow for a missing or null entry per connection type.
        this.deviceMapState = StateFlowKt.MutableStateFlow(kotlin.collections.h0_2.i4(pairs));

        o7.p.l1(new GnssStateFlowProvider(this));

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

        o7.p.l1(new GnssInstanceProvider(this));

        o7.p.l1(new GnssStatusProvider(this));
        o7.p.l1(new GnssSourceProvider(this));
        o7.p.l1(new GnssConfigProvider(this));

        Log2.log(Log2.INSTANCE, "GNSSViewModel init", "UsbRawDataScreen", 4);
        // This is launched last, after every StateFlow field is assigned, so the collector never
        // sees an unset field.
        kotlinx.coroutines.i0_2.B(t2.h0_2.z3(this), null, null, new GnssFlowCollector(this, null), 3);
    }

    /**
     * viewModel is not read. Null input gives "0". Otherwise the text is divided by 100, so "1250"
     * becomes 12.5 before formatting. Float.parseFloat throws NumberFormatException on non-numeric
     * text.
     */
    public static final String scaledValueString(GNSSViewModel viewModel, String value) {
        return value != null && !kotlin.text.d0_2.g1(value) ? t2.h0_2.y3(Float.valueOf(Float.parseFloat(value) / 100)) : "0";
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        Log2.log(Log2.INSTANCE, "closeConnect with reason: user_disconnect", "GNSSViewModel", 4);
        MutableStateFlow connectionInfoState = this.connectionInfoState;
        u8.l_2 connectionInfo = (u8.l_2) connectionInfoState.getValue();
        GnssConnectionType connectionType = connectionInfo != null ? (GnssConnectionType) connectionInfo.getFirst() : null;
        GnssConnectionType usb = GnssConnectionType.USB;
        // A null connection or TCP also counts as not USB, and the event below reports both as
        // "NTRIP".
        boolean isUsb = connectionType == usb;
        u8.l_2[] pairs = new u8.l_2[3];
        pairs[0] = new u8.l_2("operationType", "disconnect");
        pairs[1] = new u8.l_2("connectionType", isUsb ? "USB" : "NTRIP");
        pairs[2] = new u8.l_2("reason", "user_disconnect");
        Map map = kotlin.collections.h0_2.i4(pairs);
        MutableStateFlow deviceMapState = this.deviceMapState;

        if (isUsb) {
            u8.l_2 usbConnection = (u8.l_2) connectionInfoState.getValue();
            // With no device id stored, 0 is used for both the lookup and the reported deviceId. A
            // missing name is reported as "unknown".
            Integer valueOf = usbConnection != null ? (Integer) usbConnection.getSecond() : null;
            Map map2 = (Map) ((Map) deviceMapState.getValue()).get(usb);
            String deviceName = map2 != null ? (String) map2.get(valueOf != null ? valueOf.intValue() : 0) : null;
            map.put("deviceId", String.valueOf(valueOf != null ? valueOf.intValue() : 0));
            map.put("deviceName", deviceName == null ? "unknown" : deviceName);
        }
        String value2 = AppEvent.EventType.RTK_OPERATION.getValue();

        AppEvent.AnalyticsEvent appEvent = new AppEvent.AnalyticsEvent(AppEvent.AnalyticsEvent.Result.SUCCESS, null, map, 2, null);
        // The disconnect event is reported before the receiver and device are released, so it
        // still sees the live connection info.
        this.eventReportHandler.report(appEvent, value2);

        List list = UsbUtil.ignoredDevices;
        Context context = this.context;
        UsbPermissionReceiver receiver = UsbUtil.permissionReceiver;
        // Clearing the static reference after unregistering keeps a later call from unregistering
        // the same receiver twice. An IllegalArgumentException from an unregistered receiver is
        // swallowed.
        if (receiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // the receiver was not registered
            }
            UsbUtil.permissionReceiver = null;
        }
        if (connectionInfoState.getValue() != null && ((u8.l_2) connectionInfoState.getValue()).getSecond() != null) {
            Object deviceId = ((u8.l_2) connectionInfoState.getValue()).getSecond();
            // The stored id must be a Number, or this cast throws.
            UsbUtil.closeDevice(((Number) deviceId).intValue(), context);
        }
        LinkedHashMap usbDevices = kotlin.collections.h0_2.o4(UsbUtil.listUsbDevices(context));
        // replace the USB device list in the device map
        Object current;
        Map updated;
        // Retry until no concurrent writer changed the map in between. Only the USB entry is
        // replaced, and other connection types keep their devices.
        do {
            current = deviceMapState.getValue();
            updated = kotlin.collections.h0_2.o4((Map) current);
            updated.put(GnssConnectionType.USB, usbDevices);
        } while (!deviceMapState.compareAndSet(current, updated));
        ((Map) deviceMapState.getValue()).size();
        MutableStateFlow connectingState = this.connectingState;
        Object connecting;
        // Loops until connectingState is set to false, whatever it held before.
        do {
            connecting = connectingState.getValue();
        } while (!connectingState.compareAndSet(connecting, Boolean.FALSE));
    }
}
