package biz.selrevio.core.flycontrol.controller.telemetry;

import androidx.fragment.app.u_2;

import ardupilot.AntennaTrackerMode;
import ardupilot.AntennaTrackerModes;
import ardupilot.FixedWingMode;
import ardupilot.FixedWingModes;
import ardupilot.MultirotorMode;
import ardupilot.MultirotorModes;
import ardupilot.RoverMode;
import ardupilot.RoverModes;
import ardupilot.SubmarineMode;
import ardupilot.SubmarineModes;

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightModes;

import com.divpundir.mavlink.api.MavBitmaskValue;
import com.divpundir.mavlink.api.MavEnumValue;
import com.divpundir.mavlink.api.MavFrame;
import com.divpundir.mavlink.api.MavMessage;

import common.AppGlobals;

import connection.MavFrameListener;

import dispatchers.DefaultDispatcher;
import dispatchers.IoDispatcher;

import java.util.LinkedHashMap;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.b0_2;
import kotlinx.coroutines.channels.m_2;
import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.e_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;

import app.log.Log2;

import mavcommon.AttitudeState;
import mavcommon.BatteryStatus;
import mavcommon.Gps2RawMessage;
import mavcommon.GpsRawMessage;
import mavcommon.HomePositionMessage;
import mavcommon.VfrHudState;

import mavglobal.GlobalPositionMessage;

import mavminimal.AutopilotType;
import mavminimal.AutopilotTypeCompanion;
import mavminimal.Heartbeat;
import mavminimal.MavModeFlag;
import mavminimal.VehicleType;
import mavminimal.VehicleTypeCompanion;

import px4.Px4FlightMode;
import px4.Px4FlightModes;

import scope.CoroutineScopeImpl;

import values.ByteValue;

import vehicle.VehicleInfo;

/**
 * Keeps the latest message of each handled MAVLink type in its own state, each wrapped by the
 * matching flow field. GlobalPositionMessage is also queued on messageChannel.
 */
public final class TelemetryController implements MavFrameListener {
    public final CoroutineScopeImpl scope;
    public final e_2 messageFlow;
    public final m_2 messageChannel;
    public final u2_2 vfrHudState;
    public final u2_2 attitudeState;
    public final u2_2 batteryState;
    public final u2_2 positionState;
    public b2_2 telemetryJob;
    public final LinkedHashMap pendingMessages;
    public final String name;

    public final u2_2 gpsRawState;
    public final u2_2 gps2RawState;
    public final u2_2 vehicleState;
    public final u2_2 homePositionState;
    public final u2_2 lastHeartbeatTime;
    public final u2_2 playState;
    public final u2_2 playbackSpeed;
    public final a2_2 vfrHudFlow;
    public final a2_2 attitudeFlow;
    public final a2_2 batteryFlow;
    public final a2_2 distanceFlow;
    public final a2_2 gpsRawFlow;
    public final a2_2 gps2RawFlow;
    public final a2_2 vehicleFlow;
    public final a2_2 lastHeartbeatFlow;
    public final a2_2 playStateFlow;
    public final a2_2 playbackSpeedFlow;


    public TelemetryController(String str) {
        this.name = str;
        // reads the default dispatcher; the value itself is unused
        DefaultDispatcher defaultDispatcher = r0_2.a;
        this.scope = i0_2.c(IoDispatcher.INSTANCE);
        this.pendingMessages = new LinkedHashMap<>();
        // Capacity is 256 with DROP_OLDEST, so onFrame never blocks when messageFlow is not being
        // read fast enough.
        m_2 channel = b0_2.b(256, BufferOverflow.DROP_OLDEST, 4);
        this.messageChannel = channel;
        e_2 flow = new e_2(channel, false);
        this.messageFlow = flow;
        u2_2 state = p.c(null);
        this.vfrHudState = state;
        a2_2 flow1 = new a2_2(state);
        this.vfrHudFlow = flow1;
        u2_2 state1 = p.c(null);
        this.attitudeState = state1;
        a2_2 flow2 = new a2_2(state1);
        this.attitudeFlow = flow2;
        u2_2 state2 = p.c(null);
        this.batteryState = state2;
        a2_2 flow3 = new a2_2(state2);
        this.batteryFlow = flow3;
        // Holds the Float distance to home in metres, not a position message, and feeds
        // distanceFlow. It stays null until both a home position and a global position have
        // arrived.
        u2_2 state3 = p.c(null);
        this.positionState = state3;
        a2_2 flow4 = new a2_2(state3);
        this.distanceFlow = flow4;
        u2_2 state4 = p.c(null);
        this.gpsRawState = state4;
        a2_2 flow5 = new a2_2(state4);
        this.gpsRawFlow = flow5;
        u2_2 state5 = p.c(null);
        this.gps2RawState = state5;
        a2_2 flow6 = new a2_2(state5);
        this.gps2RawFlow = flow6;
        u2_2 state6 = p.c(null);
        this.vehicleState = state6;
        a2_2 flow7 = new a2_2(state6);
        this.vehicleFlow = flow7;
        u2_2 state7 = p.c(null);
        this.homePositionState = state7;
        u2_2 state8 = p.c(0L);
        this.lastHeartbeatTime = state8;
        a2_2 flow8 = new a2_2(state8);
        this.lastHeartbeatFlow = flow8;
        u2_2 state9 = p.c(PlayState.NO_PLAY);
        this.playState = state9;
        a2_2 flow9 = new a2_2(state9);
        this.playStateFlow = flow9;
        // Playback speed starts at 1.
        u2_2 state10 = p.c(1);
        this.playbackSpeed = state10;
        a2_2 flow10 = new a2_2(state10);
        this.playbackSpeedFlow = flow10;
    }

    /**
     * Dispatches on message type, and types not listed here are ignored. A new home position is
     * only stored; the distance is recomputed on the next GlobalPositionMessage.
     */
    @Override
    public final void onFrame(MavFrame frame) {
        byte systemId = frame.getSystemId_w2LRezQ();
        MavMessage message = (MavMessage) frame.getMessage();
        String TAG = "TelemetryController";
        if (message instanceof GlobalPositionMessage) {
            u_2.s("Position>> ", message, Log2.INSTANCE, TAG, 4);
            this.messageChannel.u(message);

            u2_2 state = this.homePositionState;
            // The distance is skipped until a home position is known.
            if (state.getValue() != null) {
                // great-circle distance to the home position (haversine)
                double lat = ((GlobalPositionMessage) message).latitude / 1E07;
                double lon = ((GlobalPositionMessage) message).longitude / 1E07;
                double homeLat = ((HomePositionMessage) state.getValue()).latitude / 1E07;
                double homeLon = ((HomePositionMessage) state.getValue()).longitude / 1E07;
                double radLat = Math.toRadians(lat);
                double radLon = Math.toRadians(lon);
                double homeRadLat = Math.toRadians(homeLat);
                double deltaLon = Math.toRadians(homeLon) - radLon;
                double two = 2;
                double sinLat = Math.pow(Math.sin((homeRadLat - radLat) / two), two);
                double cosProduct = Math.cos(homeRadLat) * Math.cos(radLat);
                double haversine = Math.pow(Math.sin(deltaLon / two), two) * cosProduct + sinLat;
                // 6.371E06 m is the mean Earth radius, so the result is in metres. A central angle
                // of 0.001 rad gives about 6371 m.
                double res2 = Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine)) * two * 6.371E06;
                // Distances under 0.1 m are reported as 0. Anything larger is rounded to one
                // decimal, so 123.456 becomes 123.5.
                Float newDistance = res2 < 0.10000000149011612 ? 0.0F : Math.round(10 * res2) / 10.0F;
                u2_2 distanceState = this.positionState;
                Object previous;
                // Retries until j accepts the new value, so the last writer wins.
                do {
                    previous = distanceState.getValue();
                } while (!distanceState.j(previous, newDistance));
            }
        } else if (message instanceof VfrHudState) {
            u_2.s("VfrHud>> ", message, Log2.INSTANCE, TAG, 4);
            u2_2 state = this.vfrHudState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.j(previous, message));
        } else if (message instanceof AttitudeState) {
            u_2.s("Attitude>> ", message, Log2.INSTANCE, TAG, 4);
            u2_2 state = this.attitudeState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.j(previous, message));
        } else if (message instanceof BatteryStatus) {
            u_2.s("BatteryStatus>> ", message, Log2.INSTANCE, TAG, 4);
            u2_2 state = this.batteryState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.j(previous, message));
        } else if (message instanceof GpsRawMessage) {
            u_2.s("GpsRawInt>> ", message, Log2.INSTANCE, TAG, 4);
            u2_2 state = this.gpsRawState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.j(previous, message));
        } else if (message instanceof Gps2RawMessage) {
            u_2.s("Gps2Raw>> ", message, Log2.INSTANCE, TAG, 4);
            u2_2 state = this.gps2RawState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.j(previous, message));
        } else if (message instanceof HomePositionMessage) {
            u_2.s("HomePosition>> ", message, Log2.INSTANCE, TAG, 4);
            u2_2 state = this.homePositionState;
            Object previous;
            do {
                previous = state.getValue();
            } while (!state.j(previous, message));
        } else if (message instanceof Heartbeat) {
            // vehicle_type and enumValue.getValue_pVg5ArA() read the same field. Only the vehicle
            // types listed below update vehicleState; a heartbeat of any other type leaves it
            // unchanged.
            int vehicle_type = ((Heartbeat) message).type.getValue_pVg5ArA();
            MavEnumValue enumValue = ((Heartbeat) message).type;
            if (vehicle_type == VehicleType.QUADROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.FIXED_WING.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.GROUND_ROVER.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.SURFACE_BOAT.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.HELICOPTER.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.HEXAROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.OCTOROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.TRICOPTER.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.VTOL_TAILSITTER_DUOROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.VTOL_TAILSITTER_QUADROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.VTOL_TILTROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.VTOL_FIXEDROTOR.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.VTOL_TAILSITTER.getValue_pVg5ArA() ||
                    enumValue.getValue_pVg5ArA() == VehicleType.VTOL_TILTWING.getValue_pVg5ArA()) {
                // The first accepted heartbeat fixes the target system id. Later heartbeats from
                // other systems do not change it, but they still replace vehicleState.
                if (AppGlobals.targetSystemId == null) {
                    AppGlobals.targetSystemId = new ByteValue(systemId);
                }
                VehicleInfo vehicleInfo = new VehicleInfo();
                VehicleType typeFromValue = VehicleTypeCompanion.fromValue(enumValue.getValue_pVg5ArA());
                // An unknown type value falls back to QUADROTOR, and an unknown autopilot falls
                // back to ARDUPILOTMEGA.
                vehicleInfo.vehicleType = typeFromValue != null ? typeFromValue : VehicleType.QUADROTOR;
                AutopilotType autopilotType = AutopilotTypeCompanion.fromValue(((Heartbeat) message).autopilot.getValue_pVg5ArA());
                if (autopilotType == null) {
                    autopilotType = AutopilotType.ARDUPILOTMEGA;
                }
                vehicleInfo.autopilot = autopilotType;
                MavBitmaskValue baseModeValue = ((Heartbeat) message).baseMode;
                // Each flag is true only when all the bits of that MavModeFlag are set in
                // baseMode.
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
                vehicleInfo.safetyArmed = (baseModeValue.getValue_pVg5ArA()
                        & MavModeFlag.SAFETY_ARMED.getValue_pVg5ArA()) == MavModeFlag.SAFETY_ARMED.getValue_pVg5ArA();
                int customMode = ((Heartbeat) message).customMode;
                vehicleInfo.customMode = customMode;
                int baseMode = baseModeValue.getValue_pVg5ArA();
                vehicleInfo.baseMode = baseMode;
                // flightMode and the mode name are set only when CUSTOM_MODE_ENABLED is present.
                // Otherwise they keep the defaults of the new VehicleInfo.
                if (vehicleInfo.customModeEnabled) {
                    VehicleType vehicleTypeForFlightMode = vehicleInfo.vehicleType;
                    AutopilotType autopilotTypeFlightMode = vehicleInfo.autopilot;
                    vehicleInfo.flightMode = FlightModes.fromCustomMode(customMode, autopilotTypeFlightMode, vehicleTypeForFlightMode);
                    switch (autopilotTypeFlightMode) {
                        case ARDUPILOTMEGA -> {
                            // Vehicle types without a case here, such as SURFACE_BOAT, fall
                            // through to default and get no mode name.
                            switch (vehicleTypeForFlightMode) {
                                case QUADROTOR, HELICOPTER, TRICOPTER, HEXAROTOR, OCTOROTOR -> {
                                    MultirotorMode multirotorMode = MultirotorModes.fromValue(customMode);
                                    if (multirotorMode != null) {
                                        vehicleInfo.setModeName(multirotorMode.name());
                                    }
                                }
                                case FIXED_WING, VTOL_TAILSITTER_DUOROTOR, VTOL_TAILSITTER_QUADROTOR, VTOL_TILTROTOR, VTOL_FIXEDROTOR, VTOL_TAILSITTER, VTOL_TILTWING -> {
                                    FixedWingMode fixedWingMode = FixedWingModes.fromValue(customMode);

                                    if (fixedWingMode != null) {

                                        // FLY_BY_WIRE_A and FLY_BY_WIRE_B are shortened to FBWA
                                        // and FBWB. Other names are used unchanged.
                                        vehicleInfo.setModeName(kotlin.text.d0_2.R0(fixedWingMode.name(), "FLY_BY_WIRE_A", true) ? "FBWA"
                                                : (kotlin.text.d0_2.R0(fixedWingMode.name(), "FLY_BY_WIRE_B", true) ? "FBWB" : fixedWingMode.name()));
                                    }
                                }
                                case GROUND_ROVER -> {
                                    RoverMode roverMode = RoverModes.fromValue(customMode);
                                    if (roverMode != null) {
                                        vehicleInfo.setModeName(roverMode.name());
                                    }
                                }
                                case ANTENNA_TRACKER -> {
                                    AntennaTrackerMode antennaTrackerMode = AntennaTrackerModes.fromValue(customMode);
                                    if (antennaTrackerMode != null) {
                                        vehicleInfo.setModeName(antennaTrackerMode.name());
                                    }
                                }
                                case SUBMARINE -> {
                                    SubmarineMode submarineMode = SubmarineModes.fromValue(customMode);
                                    if (submarineMode != null) {
                                        vehicleInfo.setModeName(submarineMode.name());
                                    }
                                }
                                default -> {
                                }
                            }
                        }
                        case PX4 -> {
                            Px4FlightMode px4FlightMode = Px4FlightModes.fromValue(customMode);
                            vehicleInfo.setModeName(px4FlightMode.name());
                        }
                        // Autopilot types other than ArduPilot and PX4 are only logged at level 6.
                        // flightMode is still set.
                        default ->
                                Log2.log(Log2.INSTANCE, "unsupported autopilot: " + autopilotTypeFlightMode, null, 6);
                    }
                }
                // A fresh VehicleInfo replaces the state on every accepted heartbeat, even when
                // nothing in it has changed.
                u2_2 state = this.vehicleState;
                Object previous;
                do {
                    previous = state.getValue();
                } while (!state.j(previous, vehicleInfo));
            }
        }
    }


    /**
     * Replaces the play state using the same retry-until-j-accepts loop that onFrame uses.
     */
    public final void setPlayState(PlayState newState) {
        u2_2 state = this.playState;
        Object previous;
        do {
            previous = state.getValue();
        } while (!state.j(previous, newState));
    }
}
