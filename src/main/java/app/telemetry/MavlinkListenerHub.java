/*
 * Fans MAVLink messages out to registered listeners according to message type. dispatch tests the
 * message's class in turn and calls the matching listener list. SYS_STATUS is reduced to one error
 * code plus three sensor-health snapshots, wind is converted to the app's own Wind value, and the
 * other handled types are passed through unchanged. Each listener list is created lazily and is a
 * CopyOnWriteArrayList, so registration and dispatch may run on different threads and each
 * dispatch loop walks a snapshot of its list. Messages of any other type are ignored.
 */
package app.telemetry;

import com.divpundir.mavlink.definitions.ardupilotmega.Wind;

import com.divpundir.mavlink.api.MavMessage;

import com.divpundir.mavlink.definitions.common.ExtendedSysState;
import com.divpundir.mavlink.definitions.common.Statustext;
import com.divpundir.mavlink.definitions.common.SysStatus;
import com.divpundir.mavlink.definitions.common.TerrainReport;
import com.divpundir.mavlink.definitions.common.TerrainRequest;
import com.divpundir.mavlink.definitions.common.VfrHud;

import kotlin.Lazy;
import kotlin.LazyKt;
import listeners.ListenerListSupplier;

import java.util.concurrent.CopyOnWriteArrayList;

import mavlink.listeners.DataCallback;
import mavlink.listeners.StatusListener;
import mavlink.listeners.TerrainListener;
import mavlink.listeners.VfrHudListener;
import mavlink.listeners.WindListener;

import messages.HighErrorCode;
import messages.SensorHealth;


public final class MavlinkListenerHub {
    /**
     * Each Lazy builds its list from ListenerListSupplier on the first getValue; the getters below
     * cast the result, so the supplier must yield a CopyOnWriteArrayList.
     */
    public final Lazy hudListeners = LazyKt.lazy(ListenerListSupplier.INSTANCE);

    public final Lazy windListeners = LazyKt.lazy(ListenerListSupplier.INSTANCE);

    /**
     * This list receives ExtendedSysState messages through DataCallback.
     */
    public final Lazy commandListeners = LazyKt.lazy(ListenerListSupplier.INSTANCE);

    public final Lazy sysStatusListeners = LazyKt.lazy(ListenerListSupplier.INSTANCE);

    public final Lazy terrainListeners = LazyKt.lazy(ListenerListSupplier.INSTANCE);

    public final CopyOnWriteArrayList getHudListeners() {
        // The first call to a getter creates that list, and later calls return the same instance.
        return (CopyOnWriteArrayList) this.hudListeners.getValue();
    }

    public final CopyOnWriteArrayList getWindListeners() {
        return (CopyOnWriteArrayList) this.windListeners.getValue();
    }

    public final CopyOnWriteArrayList getCommandListeners() {
        return (CopyOnWriteArrayList) this.commandListeners.getValue();
    }

    public final CopyOnWriteArrayList getSysStatusListeners() {
        return (CopyOnWriteArrayList) this.sysStatusListeners.getValue();
    }

    public final CopyOnWriteArrayList getTerrainListeners() {
        return (CopyOnWriteArrayList) this.terrainListeners.getValue();
    }

    /**
     * A listener already in the list, compared with equals, is not added again, so it is notified
     * once per message.
     */
    public final void addSysStatusListener(StatusListener sysStatusListener) {
        if (this.getSysStatusListeners().contains(sysStatusListener)) {
            return;
        }
        this.getSysStatusListeners().add(sysStatusListener);
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public final void removeSysStatusListener(StatusListener sysStatusListener) {
        if (!this.getSysStatusListeners().contains(sysStatusListener)) {
            return;
        }
        this.getSysStatusListeners().remove(sysStatusListener);
    }

    public final void addHudListener(VfrHudListener hudListener) {
        if (this.getHudListeners().contains(hudListener)) {
            return;
        }
        this.getHudListeners().add(hudListener);
    }

    public final void removeHudListener(VfrHudListener hudListener) {
        if (!this.getHudListeners().contains(hudListener)) {
            return;
        }
        this.getHudListeners().remove(hudListener);
    }

    public final void addTerrainListener(TerrainListener terrainListener) {
        if (this.getTerrainListeners().contains(terrainListener)) {
            return;
        }
        this.getTerrainListeners().add(terrainListener);
    }

    public final void removeTerrainListener(TerrainListener terrainListener) {
        if (!this.getTerrainListeners().contains(terrainListener)) {
            return;
        }
        this.getTerrainListeners().remove(terrainListener);
    }

    public final void dispatch(byte systemId, byte componentId, MavMessage message) {
        // Only the first matching instanceof branch runs, so each message reaches exactly one
        // listener list.
        boolean messageBelongs = message instanceof SysStatus;

        if (messageBelongs) {
            SysStatus sysStatus = (SysStatus)message;

            int onBoardSensorsPresent = sysStatus.getOnboardControlSensorsPresent().getValue_pVg5ArA();
            // Each SYS_STATUS bitmask is read as an int and wrapped in a SensorHealth: one for
            // sensors present, one for sensors enabled and one for sensors healthy.
            SensorHealth sensorsHealthPresent = new SensorHealth(onBoardSensorsPresent);

            int onBoardSensorsEnabled = sysStatus.getOnboardControlSensorsEnabled().getValue_pVg5ArA();
            SensorHealth sensorsHealthEnabled = new SensorHealth(onBoardSensorsEnabled);

            int onBoardSensorsHealth = sysStatus.getOnboardControlSensorsHealth().getValue_pVg5ArA();
            SensorHealth sensorsHealth = new SensorHealth(onBoardSensorsHealth);

            HighErrorCode highErrorCode = HighErrorCode.OK;
            // Unsigned comparison against zero: any non-zero value counts as an internal error
            boolean internalErrorCondition = Integer.compare((sysStatus.getLoad() & 65535) ^ Integer.MIN_VALUE, Integer.MIN_VALUE) > 0
                    || Integer.compare((sysStatus.getVoltageBattery() & 65535) ^ Integer.MIN_VALUE, Integer.MIN_VALUE) > 0;

            // Only the first true branch sets the code, so the checks form a priority order:
            // internal error first, then pre-arm, GPS, battery and so on. A sensor counts as
            // failing only when it is present, enabled and not healthy. For example, if GPS and
            // compass are both present, enabled and unhealthy, listeners see BAD_GPS_HEALTH.
            if (internalErrorCondition) {
                highErrorCode = HighErrorCode.INTERNAL_ERROR;
            } else if (sensorsHealthPresent.prearmCheckHealthy && sensorsHealthEnabled.prearmCheckHealthy && !sensorsHealth.prearmCheckHealthy) {
                highErrorCode = HighErrorCode.PRE_ARM_ERROR;
            } else if (sensorsHealthPresent.gpsHealthy && sensorsHealthEnabled.gpsHealthy && !sensorsHealth.gpsHealthy) {
                highErrorCode = HighErrorCode.BAD_GPS_HEALTH;
            } else if (sensorsHealthPresent.batteryHealthy && sensorsHealthEnabled.batteryHealthy && !sensorsHealth.batteryHealthy) {
                highErrorCode = HighErrorCode.BAD_BATTERY_HEALTH;
            } else if (sensorsHealthPresent.gyro3dHealthy && sensorsHealthEnabled.gyro3dHealthy && !sensorsHealth.gyro3dHealthy) {
                highErrorCode = HighErrorCode.BAD_GYRO_HEALTH;
            } else if (sensorsHealthPresent.accel3dHealthy && sensorsHealthEnabled.accel3dHealthy && !sensorsHealth.accel3dHealthy) {
                highErrorCode = HighErrorCode.BAD_ACCEL_HEALTH;
            } else if (sensorsHealthPresent.mag3dHealthy && sensorsHealthEnabled.mag3dHealthy && !sensorsHealth.mag3dHealthy) {
                highErrorCode = HighErrorCode.BAD_COMPASS_HEALTH;
            } else if (sensorsHealthPresent.absolutePressureHealthy && sensorsHealthEnabled.absolutePressureHealthy && !sensorsHealth.absolutePressureHealthy) {
                highErrorCode = HighErrorCode.BAD_BAROMETER_HEALTH;
            } else if (sensorsHealthPresent.laserPositionHealthy && sensorsHealthEnabled.laserPositionHealthy && !sensorsHealth.laserPositionHealthy) {
                highErrorCode = HighErrorCode.BAD_LIDAR_HEALTH;
            } else if (sensorsHealthPresent.opticalFlowHealthy && sensorsHealthEnabled.opticalFlowHealthy && !sensorsHealth.opticalFlowHealthy) {
                highErrorCode = HighErrorCode.BAD_OPT_FLOW;
            } else if (sensorsHealthPresent.terrainHealthy && sensorsHealthEnabled.terrainHealthy && !sensorsHealth.terrainHealthy) {
                highErrorCode = HighErrorCode.BAD_NO_TERRAIN_DATA;
            } else if (sensorsHealthPresent.geofenceHealthy && sensorsHealthEnabled.geofenceHealthy && !sensorsHealth.geofenceHealthy) {
                highErrorCode = HighErrorCode.GEO_FENCE_BREACH;
            } else if (sensorsHealthPresent.ahrsHealthy && sensorsHealthEnabled.ahrsHealthy && !sensorsHealth.ahrsHealthy) {
                highErrorCode = HighErrorCode.BAD_AH_RS;
            } else if (sensorsHealthPresent.rcReceiverHealthy && sensorsHealthEnabled.rcReceiverHealthy && !sensorsHealth.rcReceiverHealthy) {
                // The RC receiver state leaves the code at OK
            } else if (sensorsHealthPresent.proximityHealthy && sensorsHealthEnabled.proximityHealthy && !sensorsHealth.proximityHealthy) {
                // Because the chain stops at the first match, a failing RC receiver keeps the
                // proximity, satcom and differential-pressure checks after it from running.
                highErrorCode = HighErrorCode.BAD_PROXIMITY;
            } else if (sensorsHealthPresent.satcomHealthy && sensorsHealthEnabled.satcomHealthy && !sensorsHealth.satcomHealthy) {
                highErrorCode = HighErrorCode.BAD_SAT_COM;
            } else if (sensorsHealthPresent.differentialPressureHealthy && sensorsHealthEnabled.differentialPressureHealthy && !sensorsHealth.differentialPressureHealthy) {
                highErrorCode = HighErrorCode.BAD_DIFFERENTIAL_PRESSURE;
            }

            // Every status listener gets the error code before any of them gets the sensor
            // snapshots, and all listeners receive the same objects.
            for (StatusListener listener : (Iterable<StatusListener>) getSysStatusListeners()) {
                listener.onSysHighErrorMessage(highErrorCode);
            }

            for (StatusListener listener : (Iterable<StatusListener>) getSysStatusListeners()) {
                listener.onSysSensorStatus(sensorsHealthPresent, sensorsHealthEnabled, sensorsHealth);
            }
        } else if (message instanceof Statustext) {
            // STATUSTEXT goes to the same status listeners, unchanged.
            for (StatusListener listener : (Iterable<StatusListener>) getSysStatusListeners()) {
                listener.onStatusText((Statustext)message);
            }
        } else if (message instanceof VfrHud) {
            for (VfrHudListener listener : (Iterable<VfrHudListener>) getHudListeners()) {
                listener.onVFRHud((VfrHud)message);
            }
        } else if (message instanceof Wind) {
            for (WindListener listener : (Iterable<WindListener>) getWindListeners()) {
                // A new app-level Wind is built for each listener from direction, speed and
                // speedZ, so listeners don't share one instance.
                Wind windMessage = (Wind)message;
                listener.onWind(
                        new messages.Wind(windMessage.getDirection(), windMessage.getSpeed(), windMessage.getSpeedZ())
                );
            }
        } else if (message instanceof ExtendedSysState) {
            // ExtendedSysState goes to the command listener list, not to the status listeners.
            for (DataCallback listener : (Iterable<DataCallback>) getCommandListeners()) {
                listener.onData((ExtendedSysState)message);
            }
        } else if (message instanceof TerrainRequest) {
            // Terrain requests and reports share one listener list and are told apart by which
            // callback is called.
            for (TerrainListener listener : (Iterable<TerrainListener>) getTerrainListeners()) {
                listener.onTerrainRequest((TerrainRequest)message);
            }
        } else if (message instanceof TerrainReport) {
            for (TerrainListener listener : (Iterable<TerrainListener>) getTerrainListeners()) {
                listener.onTerrainReport((TerrainReport)message);
            }
        }
    }
}
