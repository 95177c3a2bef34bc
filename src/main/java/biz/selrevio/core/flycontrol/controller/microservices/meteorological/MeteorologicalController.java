/*
 * Tracks a single meteorological device from incoming MAVLink messages and publishes it as a
 * StateFlow that starts at null. A Heartbeat whose vehicle type and unsigned component id match
 * the static constants either refreshes the stored device's timestamp or, when nothing is stored
 * or the ids differ, replaces it with a new record. GpsRawInt and SensorDataMessage update the
 * stored record only when its system and component ids equal the sender's; otherwise they are
 * dropped. Every write in this class goes through compareAndSet on the shared MutableStateFlow, so
 * onMessage can run alongside the background job started in the constructor.
 */
package biz.selrevio.core.flycontrol.controller.microservices.meteorological;

import com.divpundir.mavlink.api.MavMessage;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.log.Log2;

import com.divpundir.mavlink.definitions.minimal.Heartbeat;
import com.divpundir.mavlink.definitions.minimal.MavComponent;
import mavdialect.VehicleType;

import com.divpundir.mavlink.definitions.common.GpsRawInt;
import mavmessages.SensorDataMessage;

import messages.MeteorologicalDevice;
import messages.MeteorologicalGnssData;
import messages.MeteorologicalSensorData;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MeteorologicalController {
    /**
     * Component id a Heartbeat sender must have, compared against the sender's byte id masked to
     * the range 0 to 255.
     */
    public static final int componentId = MavComponent.MAV_COMP_ID_USER1.getValue_pVg5ArA();
    /**
     * Vehicle-type value that a Heartbeat's type must equal for the sender to count as this kind
     * of device.
     */
    public static final int deviceType = VehicleType.METEOROLOGICAL.getValue_pVg5ArA();
    /**
     * Handle to the coroutine launched in the constructor; it is a child of the given scope, so
     * cancelling that scope cancels it too.
     */
    public final Job job;
    /**
     * Holds the current device or null; stateFlow is a read-only view of the same value for
     * observers.
     */
    public final MutableStateFlow<MeteorologicalDevice> state;
    public final StateFlow<MeteorologicalDevice> stateFlow;

    public MeteorologicalController(CoroutineScope scope) {
        // A null scope throws here, before any state is created.
        Intrinsics.checkNotNullParameter(scope, "scope");
        MutableStateFlow<MeteorologicalDevice> mutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this.state = mutableStateFlow;
        this.stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableStateFlow);
        // Launched last, after state and stateFlow are assigned, so the
        // MeteorologicalTimeoutChecker given this controller never sees them unset; it runs on
        // Dispatchers.Default.
        this.job = BuildersKt.launch(scope, Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> new MeteorologicalTimeoutChecker(this).run(s, cont));
    }

    // The int masks passed to copy$default mark which arguments keep their current values.
    public final void onMessage(byte sysId, byte compId, MavMessage message) {
        // A null message throws; sysId and compId are signed bytes, so ids above 127 arrive
        // negative and are masked with 255 wherever they meet an int.
        Intrinsics.checkNotNullParameter(message, "message");
        if (message instanceof Heartbeat) {
            boolean typeMatches = ((Heartbeat) message).getType().getValue_pVg5ArA() == deviceType;
            // Masking restores the unsigned id: a byte of -56 becomes 200, which can then equal
            // the int constant.
            boolean componentMatches = (compId & 255) == componentId;
            if (typeMatches && componentMatches) {
                long now = System.currentTimeMillis();
                // Three outcomes: nothing stored leads to registration, matching sys and comp ids
                // refresh the timestamp, and different ids let the new sender replace the stored
                // device.
                MeteorologicalDevice value = this.state.getValue();
                Unit unit;
                if (value != null) {
                    MutableStateFlow<MeteorologicalDevice> flow = this.state;
                    if (value.systemId == sysId && value.componentId == compId) {
                        while (true) {
                            MeteorologicalDevice current = flow.getValue();
                            // Mask 27 is binary 11011, so bits 0, 1, 3 and 4 keep the ids, GNSS
                            // and sensor data, and only the timestamp, bit 2, becomes now.
                            MeteorologicalDevice updated = current != null ? MeteorologicalDevice.copy$default(current, now, null, null, 27) : null;
                            // compareAndSet fails if another thread changed the value after it was
                            // read; the loop then rereads and rebuilds the copy, and writes null
                            // back if the value became null meanwhile.
                            if (flow.compareAndSet(current, updated)) {
                                break;
                            }
                        }
                    } else {
                        registerDevice(sysId, compId, now);
                    }
                    // A non-null unit means a device was already stored; null falls through to
                    // registration below.
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    registerDevice(sysId, compId, now);
                    return;
                }
                return;
            }
            return;
        }
        if (message instanceof GpsRawInt) {
            GpsRawInt gpsRawMessage = (GpsRawInt) message;
            MeteorologicalDevice value2 = this.state.getValue();
            // GPS data from any sender other than the stored device, or arriving before any device
            // is registered, is ignored.
            if (value2 != null && value2.systemId == sysId && value2.componentId == compId) {
                MutableStateFlow<MeteorologicalDevice> flow = this.state;
                while (true) {
                    MeteorologicalDevice current = flow.getValue();
                    // Mask 23 is binary 10111, so only bit 3 is clear and only the GNSS data is
                    // replaced; the timestamp passed as 0 is ignored, and the fix type is narrowed
                    // to a byte.
                    MeteorologicalDevice updated = current != null ? MeteorologicalDevice.copy$default(current, 0L, new MeteorologicalGnssData((byte) gpsRawMessage.getFixType().getValue_pVg5ArA(), gpsRawMessage.getLat(), gpsRawMessage.getLon(), gpsRawMessage.getAlt(), gpsRawMessage.getVel(), gpsRawMessage.getCog(), gpsRawMessage.getSatellitesVisible()), null, 23) : null;
                    if (flow.compareAndSet(current, updated)) {
                        return;
                    }
                }
            } else {
                return;
            }
        }
        if (message instanceof SensorDataMessage) {
            SensorDataMessage sensorDataMessage = (SensorDataMessage) message;
            MeteorologicalDevice value4 = this.state.getValue();
            // As with GPS, sensor data counts only when it comes from the stored device.
            if (value4 != null && value4.systemId == sysId && value4.componentId == compId) {
                MutableStateFlow<MeteorologicalDevice> flow = this.state;
                while (true) {
                    MeteorologicalDevice current = flow.getValue();
                    // Mask 11 is binary 01011, so bits 2 and 4 are clear: both the timestamp and
                    // the sensor readings are replaced, while the ids and GNSS data are kept.
                    MeteorologicalDevice updated = current != null ? MeteorologicalDevice.copy$default(current, System.currentTimeMillis(), null, new MeteorologicalSensorData(sensorDataMessage.airTemperatureC, sensorDataMessage.relativeHumidityPct, sensorDataMessage.pressureAbsHpa, sensorDataMessage.relativeWindDirDeg, sensorDataMessage.relativeWindSpeedMS, sensorDataMessage.compassHdgDeg, sensorDataMessage.visibilityM, sensorDataMessage.trueWindSpeedMS, sensorDataMessage.trueWindDirDeg, sensorDataMessage.baroAltitudeM, sensorDataMessage.dustConcentrationUgM3, sensorDataMessage.pm1UgM3, sensorDataMessage.pm10UgM3, sensorDataMessage.uvWM2, sensorDataMessage.uvIndex, sensorDataMessage.illuminanceLux, sensorDataMessage.dailyRadiationKj, sensorDataMessage.solarRadiationWM2), 11) : null;
                    if (flow.compareAndSet(current, updated)) {
                        return;
                    }
                }
            } else {
                return;
            }
        }
    }

    public final void registerDevice(byte sysId, byte compId, long timestamp) {
        // Logs both ids as unsigned values from 0 to 255.
        Log2.debugDefault(Log2.INSTANCE, "Meteorological device discovered: sys=" + (sysId & 255) + " comp=" + (compId & 255), "MeteorologicalController", 4);
        MutableStateFlow<MeteorologicalDevice> flow = this.state;
        while (true) {
            // Overwrites whatever is stored, a different device included, with a new record whose
            // GNSS and sensor data are null; the loop retries only if the value changed between
            // the read and the compareAndSet.
            if (flow.compareAndSet(flow.getValue(), new MeteorologicalDevice(sysId, compId, timestamp, null, null))) {
                return;
            }
        }
    }
}
