/*
 * Receives MAVLink frames through handleFrame and keeps the latest value of each telemetry message
 * type in its own MutableStateFlow, exposed read-only as a StateFlow. Global position messages are
 * also queued on a 256-slot channel that is read through messageFlow. Once a home position is
 * known, they are also turned into a rounded distance to home. Heartbeats from the listed vehicle
 * types become VehicleInfo snapshots with decoded mode flags and a mode name chosen per autopilot
 * and vehicle family. The playback state lives in playState and is changed through setPlayState.
 */
package biz.selrevio.core.flycontrol.controller.telemetry;

import androidx.fragment.app.u_2;

import com.divpundir.mavlink.definitions.ardupilotmega.CopterMode;
import com.divpundir.mavlink.definitions.ardupilotmega.PlaneMode;
import com.divpundir.mavlink.definitions.ardupilotmega.RoverMode;
import com.divpundir.mavlink.definitions.ardupilotmega.SubMode;
import com.divpundir.mavlink.definitions.ardupilotmega.TrackerMode;

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode;

import com.divpundir.mavlink.api.MavBitmaskValue;
import com.divpundir.mavlink.api.MavEnumValue;
import com.divpundir.mavlink.api.MavFrame;
import com.divpundir.mavlink.api.MavMessage;

import vehicle.VehicleTarget;

import mavlink.MavFrameListener;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.LinkedHashMap;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScopeKt;

import app.log.Log2;

import com.divpundir.mavlink.definitions.common.Attitude;
import com.divpundir.mavlink.definitions.common.BatteryStatus;
import com.divpundir.mavlink.definitions.common.Gps2Raw;
import com.divpundir.mavlink.definitions.common.GpsRawInt;
import com.divpundir.mavlink.definitions.common.HomePosition;
import com.divpundir.mavlink.definitions.common.VfrHud;

import com.divpundir.mavlink.definitions.common.GlobalPositionInt;

import com.divpundir.mavlink.definitions.minimal.MavAutopilot;
import com.divpundir.mavlink.definitions.minimal.Heartbeat;
import com.divpundir.mavlink.definitions.minimal.MavModeFlag;
import com.divpundir.mavlink.definitions.minimal.MavType;

import px4.Px4FlightMode;

import kotlinx.coroutines.CoroutineScope;


import vehicle.VehicleInfo;

/**
 * Every state starts as null except three: lastHeartbeatTime starts at 0L, playState at NO_PLAY
 * and playbackSpeed at 1.
 */
public final class TelemetryController implements MavFrameListener {
    public final CoroutineScope scope;
    /**
     * receiveAsFlow hands each queued message to only one collector, even if several collect.
     */
    public final Flow messageFlow;
    public final Channel messageChannel;
    /**
     * Each of these states holds the latest message of one type, and handleFrame replaces it on
     * arrival.
     */
    public final MutableStateFlow vfrHudState;
    public final MutableStateFlow attitudeState;
    public final MutableStateFlow batteryState;
    /**
     * Despite its name, positionState holds the rounded distance to home in metres as a Float, and
     * it is published as distanceFlow.
     */
    public final MutableStateFlow positionState;
    public Job telemetryJob;
    public final LinkedHashMap pendingMessages;
    public final String name;

    public final MutableStateFlow gpsRawState;
    public final MutableStateFlow gps2RawState;
    public final MutableStateFlow vehicleState;
    /**
     * homePositionState has no read-only view; handleFrame reads it only to compute the distance.
     */
    public final MutableStateFlow homePositionState;
    public final MutableStateFlow lastHeartbeatTime;
    public final MutableStateFlow playState;
    public final MutableStateFlow playbackSpeed;
    public final StateFlow vfrHudFlow;
    public final StateFlow attitudeFlow;
    public final StateFlow batteryFlow;
    public final StateFlow distanceFlow;
    public final StateFlow gpsRawFlow;
    public final StateFlow gps2RawFlow;
    public final StateFlow vehicleFlow;
    public final StateFlow lastHeartbeatFlow;
    public final StateFlow playStateFlow;
    public final StateFlow playbackSpeedFlow;


    public TelemetryController(String str) {
        this.name = str;
        // reads the default dispatcher; the value itself is unused
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.pendingMessages = new LinkedHashMap<>();
        // With DROP_OLDEST a send never suspends; the oldest message is lost when the collector
        // lags.
        Channel channel = ChannelKt.Channel(256, BufferOverflow.DROP_OLDEST, null);
        this.messageChannel = channel;
        Flow flow = FlowKt.receiveAsFlow(channel);
        this.messageFlow = flow;
        MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
        this.vfrHudState = state;
        StateFlow flow1 = FlowKt.asStateFlow(state);
        this.vfrHudFlow = flow1;
        MutableStateFlow state1 = StateFlowKt.MutableStateFlow(null);
        this.attitudeState = state1;
        StateFlow flow2 = FlowKt.asStateFlow(state1);
        this.attitudeFlow = flow2;
        MutableStateFlow state2 = StateFlowKt.MutableStateFlow(null);
        this.batteryState = state2;
        StateFlow flow3 = FlowKt.asStateFlow(state2);
        this.batteryFlow = flow3;
        MutableStateFlow state3 = StateFlowKt.MutableStateFlow(null);
        this.positionState = state3;
        StateFlow flow4 = FlowKt.asStateFlow(state3);
        this.distanceFlow = flow4;
        MutableStateFlow state4 = StateFlowKt.MutableStateFlow(null);
        this.gpsRawState = state4;
        StateFlow flow5 = FlowKt.asStateFlow(state4);
        this.gpsRawFlow = flow5;
        MutableStateFlow state5 = StateFlowKt.MutableStateFlow(null);
        this.gps2RawState = state5;
        StateFlow flow6 = FlowKt.asStateFlow(state5);
        this.gps2RawFlow = flow6;
        MutableStateFlow state6 = StateFlowKt.MutableStateFlow(null);
        this.vehicleState = state6;
        StateFlow flow7 = FlowKt.asStateFlow(state6);
        this.vehicleFlow = flow7;
        MutableStateFlow state7 = StateFlowKt.MutableStateFlow(null);
        this.homePositionState = state7;
        MutableStateFlow state8 = StateFlowKt.MutableStateFlow(0L);
        this.lastHeartbeatTime = state8;
        StateFlow flow8 = FlowKt.asStateFlow(state8);
        this.lastHeartbeatFlow = flow8;
        MutableStateFlow state9 = StateFlowKt.MutableStateFlow(PlayState.NO_PLAY);
        this.playState = state9;
        StateFlow flow9 = FlowKt.asStateFlow(state9);
        this.playStateFlow = flow9;
        MutableStateFlow state10 = StateFlowKt.MutableStateFlow(1);
        this.playbackSpeed = state10;
        StateFlow flow10 = FlowKt.asStateFlow(state10);
        this.playbackSpeedFlow = flow10;
    }

    @Override
    public final void handleFrame(MavFrame frame) {
        // The system id is read for every frame but used only when a matching heartbeat claims the
        // target system id.
        byte systemId = frame.getSystemId_w2LRezQ();
        MavMessage message = (MavMessage) frame.getMessage();
        String TAG = "TelemetryController";
        // Each message type updates only its own state, and a frame of any unlisted type is
        // ignored.
        if (message instanceof GlobalPositionInt) {
            u_2.s("Position>> ", message, Log2.INSTANCE, TAG, 4);
            // trySendBlocking returns at once here, because the channel drops its oldest entry
            // instead of suspending when full.
            ChannelsKt.trySendBlocking(this.messageChannel, message);

            MutableStateFlow state = this.homePositionState;
            // The distance stays null until a HomePosition message has been stored.
            if (state.getValue() != null) {
                // great-circle distance to the home position (haversine)
                double lat = ((GlobalPositionInt) message).getLat() / 1E07;
                double lon = ((GlobalPositionInt) message).getLon() / 1E07;
                double homeLat = ((HomePosition) state.getValue()).getLatitude() / 1E07;
                double homeLon = ((HomePosition) state.getValue()).getLongitude() / 1E07;
                double radLat = Math.toRadians(lat);
                double radLon = Math.toRadians(lon);
                double homeRadLat = Math.toRadians(homeLat);
                // The longitude difference is taken as home minus current; its sign does not
                // matter because its sine is squared.
                double deltaLon = Math.toRadians(homeLon) - radLon;
                double two = 2;
                double sinLat = Math.pow(Math.sin((homeRadLat - radLat) / two), two);
                double cosProduct = Math.cos(homeRadLat) * Math.cos(radLat);
                // This is a = sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2).
                double haversine = Math.pow(Math.sin(deltaLon / two), two) * cosProduct + sinLat;
                // The central angle 2·atan2(√a, √(1−a)) times an earth radius of 6,371,000 m gives
                // metres. For example, points 0.001 degrees of latitude apart come out at about
                // 111.195 m.
                double res2 = Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * two * 6.371E06;
                // The threshold is float 0.1 widened to double, and shorter distances become 0.
                // Other distances are rounded to one decimal, so 111.195 m gives round(1111.95) =
                // 1112, which becomes 111.2F.
                Float newDistance = res2 < 0.10000000149011612 ? 0.0F : Math.round(10 * res2) / 10.0F;
                MutableStateFlow distanceState = this.positionState;
                Object previous;
                // This retried compare-and-set amounts to setting the value, and each state below
                // uses the same pattern.
                do {
                    previous = distanceState.getValue();
                } while (!distanceState.compareAndSet(previous, newDistance));
            }
        } else if (message instanceof VfrHud) {
            // VfrHud, Attitude, BatteryStatus and both GPS raw messages are logged and stored as
            // they are, each replacing the previous one.
            u_2.s("VfrHud>> ", message, Log2.INSTANCE, TAG, 4);
            MutableStateFlow state = this.vfrHudState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.compareAndSet(previous, message));
        } else if (message instanceof Attitude) {
            u_2.s("Attitude>> ", message, Log2.INSTANCE, TAG, 4);
            MutableStateFlow state = this.attitudeState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.compareAndSet(previous, message));
        } else if (message instanceof BatteryStatus) {
            u_2.s("BatteryStatus>> ", message, Log2.INSTANCE, TAG, 4);
            MutableStateFlow state = this.batteryState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.compareAndSet(previous, message));
        } else if (message instanceof GpsRawInt) {
            u_2.s("GpsRawInt>> ", message, Log2.INSTANCE, TAG, 4);
            MutableStateFlow state = this.gpsRawState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.compareAndSet(previous, message));
        } else if (message instanceof Gps2Raw) {
            u_2.s("Gps2Raw>> ", message, Log2.INSTANCE, TAG, 4);
            MutableStateFlow state = this.gps2RawState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.compareAndSet(previous, message));
        } else if (message instanceof HomePosition) {
            // Storing a home position does not recompute the distance itself; only later
            // GlobalPositionInt frames use it.
            u_2.s("HomePosition>> ", message, Log2.INSTANCE, TAG, 4);
            MutableStateFlow state = this.homePositionState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.compareAndSet(previous, message));
        } else if (message instanceof Heartbeat) {
            // Only heartbeats whose type is in the list below are decoded. Any other type, such as
            // a ground control station's own heartbeat, leaves vehicleState unchanged.
            int vehicle_type = ((Heartbeat) message).getType().getValue_pVg5ArA();
            MavEnumValue enumValue = ((Heartbeat) message).getType();
            if (vehicle_type == MavType.QUADROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.FIXED_WING.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.GROUND_ROVER.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.SURFACE_BOAT.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.HELICOPTER.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.HEXAROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.OCTOROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.TRICOPTER.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.VTOL_TAILSITTER_DUOROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.VTOL_TAILSITTER_QUADROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.VTOL_TILTROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.VTOL_FIXEDROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.VTOL_TAILSITTER.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == MavType.VTOL_TILTWING.getValue_pVg5ArA()) {
                // setSystemIdFrom is called only while hasSystemId is false, so the first matching
                // heartbeat's system id is not replaced by later ones.
                if (!VehicleTarget.hasSystemId()) {
                    VehicleTarget.setSystemIdFrom(systemId);
                }
                VehicleInfo vehicleInfo = new VehicleInfo();
                MavType typeFromValue = MavType.Companion.getEntryFromValueOrNull_WZ4Q5Ns(enumValue.getValue_pVg5ArA());
                // An unknown type value falls back to QUADROTOR, and an unknown autopilot below
                // falls back to ARDUPILOTMEGA.
                vehicleInfo.vehicleType = typeFromValue != null ? typeFromValue : MavType.QUADROTOR;
                MavAutopilot autopilotType = MavAutopilot.Companion.getEntryFromValueOrNull_WZ4Q5Ns(((Heartbeat) message).getAutopilot().getValue_pVg5ArA());
                if (autopilotType == null) {
                    autopilotType = MavAutopilot.ARDUPILOTMEGA;
                }
                vehicleInfo.autopilotType = autopilotType;
                MavBitmaskValue baseModeValue = ((Heartbeat) message).getBaseMode();
                // Each flag is true only when all of its bits are set in the base mode. For
                // example, base mode 129 (SAFETY_ARMED 128 plus CUSTOM_MODE_ENABLED 1) makes armed
                // and customModeEnabled true and every other flag false.
                boolean customModeEnabled = (baseModeValue.getValue_pVg5ArA()
                        & MavModeFlag.CUSTOM_MODE_ENABLED.getValue_pVg5ArA()) == MavModeFlag.CUSTOM_MODE_ENABLED.getValue_pVg5ArA();
                vehicleInfo.customModeEnabled = customModeEnabled;
                vehicleInfo.testEnabled = (baseModeValue.getValue_pVg5ArA()
                        & MavModeFlag.TEST_ENABLED.getValue_pVg5ArA()) == MavModeFlag.TEST_ENABLED.getValue_pVg5ArA();
                vehicleInfo.autoEnabled = (baseModeValue.getValue_pVg5ArA()
                        & MavModeFlag.AUTO_ENABLED.getValue_pVg5ArA()) == MavModeFlag.AUTO_ENABLED.getValue_pVg5ArA();
                vehicleInfo.guidedEnabled = (baseModeValue.getValue_pVg5ArA()
                        & MavModeFlag.GUIDED_ENABLED.getValue_pVg5ArA()) == MavModeFlag.GUIDED_ENABLED.getValue_pVg5ArA();
                vehicleInfo.stabilizeEnabled = (baseModeValue.getValue_pVg5ArA()
                        & MavModeFlag.STABILIZE_ENABLED.getValue_pVg5ArA()) == MavModeFlag.STABILIZE_ENABLED.getValue_pVg5ArA();
                vehicleInfo.hilEnabled = (baseModeValue.getValue_pVg5ArA()
                        & MavModeFlag.HIL_ENABLED.getValue_pVg5ArA()) == MavModeFlag.HIL_ENABLED.getValue_pVg5ArA();
                vehicleInfo.manualInputEnabled = (baseModeValue.getValue_pVg5ArA()
                        & MavModeFlag.MANUAL_INPUT_ENABLED.getValue_pVg5ArA()) == MavModeFlag.MANUAL_INPUT_ENABLED.getValue_pVg5ArA();
                vehicleInfo.armed = (baseModeValue.getValue_pVg5ArA()
                        & MavModeFlag.SAFETY_ARMED.getValue_pVg5ArA()) == MavModeFlag.SAFETY_ARMED.getValue_pVg5ArA();
                // customMode and baseMode are stored raw, whether or not a mode name can be
                // derived.
                int customMode = ((Heartbeat) message).getCustomMode();
                vehicleInfo.customMode = customMode;
                int baseMode = baseModeValue.getValue_pVg5ArA();
                vehicleInfo.baseMode = baseMode;
                // Without the custom-mode flag, neither flightMode nor the mode name is set here.
                if (vehicleInfo.customModeEnabled) {
                    MavType vehicleTypeForFlightMode = vehicleInfo.vehicleType;
                    MavAutopilot autopilotTypeFlightMode = vehicleInfo.autopilotType;
                    // FlightMode is resolved for every autopilot, including the ones the switch
                    // below only logs.
                    vehicleInfo.flightMode = FlightMode.Companion.fromValue(customMode, autopilotTypeFlightMode, vehicleTypeForFlightMode);
                    // The mode name comes from the autopilot's mode table for the vehicle family.
                    // A customMode value missing from that table leaves the name unset.
                    switch (autopilotTypeFlightMode) {
                        case ARDUPILOTMEGA -> {
                            switch (vehicleTypeForFlightMode) {
                                // Arrow cases do not fall through, so each family sets the name at
                                // most once.
                                case QUADROTOR, HELICOPTER, TRICOPTER, HEXAROTOR, OCTOROTOR -> {
                                    CopterMode multirotorMode = CopterMode.Companion.getEntryFromValueOrNull_WZ4Q5Ns(customMode);
                                    if (multirotorMode != null) {
                                        vehicleInfo.setModeName(multirotorMode.name());
                                    }
                                }
                                // Fixed-wing and all the VTOL types share the plane mode table.
                                case FIXED_WING, VTOL_TAILSITTER_DUOROTOR, VTOL_TAILSITTER_QUADROTOR, VTOL_TILTROTOR, VTOL_FIXEDROTOR, VTOL_TAILSITTER, VTOL_TILTWING -> {
                                    PlaneMode fixedWingMode = PlaneMode.Companion.getEntryFromValueOrNull_WZ4Q5Ns(customMode);

                                    if (fixedWingMode != null) {

                                        // Fly-by-wire names are shortened, matched without regard
                                        // to case: FLY_BY_WIRE_A becomes FBWA and FLY_BY_WIRE_B
                                        // becomes FBWB. Any other name, such as AUTO, is kept as
                                        // it is.
                                        vehicleInfo.setModeName(kotlin.text.StringsKt.contains(fixedWingMode.name(), "FLY_BY_WIRE_A", true) ? "FBWA"
                                                : (kotlin.text.StringsKt.contains(fixedWingMode.name(), "FLY_BY_WIRE_B", true) ? "FBWB" : fixedWingMode.name()));
                                    }
                                }
                                case GROUND_ROVER -> {
                                    RoverMode roverMode = RoverMode.Companion.getEntryFromValueOrNull_WZ4Q5Ns(customMode);
                                    if (roverMode != null) {
                                        vehicleInfo.setModeName(roverMode.name());
                                    }
                                }
                                case ANTENNA_TRACKER -> {
                                    TrackerMode antennaTrackerMode = TrackerMode.Companion.getEntryFromValueOrNull_WZ4Q5Ns(customMode);
                                    if (antennaTrackerMode != null) {
                                        vehicleInfo.setModeName(antennaTrackerMode.name());
                                    }
                                }
                                case SUBMARINE -> {
                                    SubMode submarineMode = SubMode.Companion.getEntryFromValueOrNull_WZ4Q5Ns(customMode);
                                    if (submarineMode != null) {
                                        vehicleInfo.setModeName(submarineMode.name());
                                    }
                                }
                                // SURFACE_BOAT passes the heartbeat filter but ends up here, so it
                                // gets no mode name.
                                default -> {
                                }
                            }
                        }
                        case PX4 -> {
                            // For PX4, the raw customMode goes to Px4FlightMode.fromValue whatever
                            // the vehicle type is.
                            Px4FlightMode px4FlightMode = Px4FlightMode.fromValue(customMode);
                            vehicleInfo.setModeName(px4FlightMode.name());
                        }
                        // Other autopilots get no mode name, but the VehicleInfo is still
                        // published below.
                        default ->
                                Log2.debugDefault(Log2.INSTANCE, "unsupported autopilot: " + autopilotTypeFlightMode, null, 6);
                    }
                }
                // A new VehicleInfo is built and published for each accepted heartbeat.
                MutableStateFlow state = this.vehicleState;
                Object previous;
                do {
                    previous = state.getValue();
                } while (!state.compareAndSet(previous, vehicleInfo));
            }
        }
    }


    /**
     * Replaces the value seen by playStateFlow collectors, using the same retry-until-set loop as
     * handleFrame.
     */
    public final void setPlayState(PlayState newState) {
        MutableStateFlow state = this.playState;
        Object previous;
        do {
            previous = state.getValue();
        } while (!state.compareAndSet(previous, newState));
    }
}
