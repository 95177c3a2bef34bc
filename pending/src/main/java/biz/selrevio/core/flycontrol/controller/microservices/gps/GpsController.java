package biz.selrevio.core.flycontrol.controller.microservices.gps;

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.DistanceToHomeAnnouncer;
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlRef;
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel;

import com.divpundir.mavlink.api.MavEnumValue;
import com.divpundir.mavlink.api.MavMessage;


import d6.g_2;

import vehicle.VehicleState;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.i0_2;

import mavlink.listeners.PositionListener;
import app.log.Log2;
import messages.CustomDistance;

import flightsetting.ui.p;

import app.ui.screens.h0_2;

import x5.g7_2;
import x5.i7_2;
import x5.k9_2;
import x5.m3_2;
import x5.mp;
import x5.o3_2;
import x5.u7_2;
import x5.ub_2;
import x5.z_2;

/**
 * Processes GPS messages and liaises with any listeners that wish to be informed of changes to
 * position or home location.
 */
public final class GpsController {

    public final CoroutineScope scope;

    public final CommandController commandController;

    public final VehicleState heartBeatController;

    public final u8.r gpsListeners$delegate;

    public final u8.r viewModels$delegate;

    public CustomDistance homeOffset;

    public LatLng homeLatLng;

    public long lastUpdateTime;
    public float climbRate;

    public GpsController(VehicleState heartBeatController,
                         CommandController commandController,
                         CoroutineScope scope) {
        r7.b_2.i2(heartBeatController, "heartBeatController");
        r7.b_2.i2(commandController, "commandController");
        r7.b_2.i2(scope, "scope");
        this.heartBeatController = heartBeatController;
        this.commandController = commandController;
        this.scope = scope;
        this.gpsListeners$delegate = p.l1(ListenerListSupplier.INSTANCE);
        this.viewModels$delegate = p.l1(ObserverListSupplier.INSTANCE);
    }

    /**
     * Copy-on-write lists let a listener or view model be added or removed while a message is
     * being dispatched. Each loop iterates over a snapshot.
     */
    public final CopyOnWriteArrayList<FlyControlRef> getViewModels() {
        return (CopyOnWriteArrayList) this.viewModels$delegate.getValue();
    }

    public final CopyOnWriteArrayList<PositionListener> getGpsListeners() {
        return (CopyOnWriteArrayList) this.gpsListeners$delegate.getValue();
    }

    /**
     * Dispatches by message type. The first matching type handles the message and returns.
     */
    public final void handleMessage(byte systemId, byte componentId, MavMessage<?> message) {
        r7.b_2.i2(message, "message");

        if (message instanceof z_2) {
            for (PositionListener positionListener : getGpsListeners()) {
                positionListener.onAltitude((z_2) message);
            }
            return;
        }

        if (message instanceof e6.e_2) {
            e6.e_2 global = (e6.e_2) message;
            // Coordinates arrive as integer degrees times 1e7, so 473977420 becomes 47.397742.
            double lat = global.b / 1e7d;
            double lng = global.c / 1e7d;
            // The mask keeps only the low 16 bits as a non-negative value, so a stored -1 reads as
            // 65535. Dividing by 100 then turns 18000 into 180.0 degrees.
            double heading = r7.b_2.V3(0xFFFF & global.i);
            double headingDeg = heading / 100.0;

            // Distance and bearing are computed only when some view model will receive them.
            if (!getViewModels().isEmpty()) {
                LatLng home = homeLatLng;
                Log2 logger = Log2.INSTANCE;
                if (home == null) {
                    Log2.d(logger, "calcDistance: homeLatLng is null", "GpsController", 4);
                } else if (home.latitude == 0.0 || home.longitude == 0.0) {
                    Log2.d(logger, "calcDistance: homeLatLng is 0", "GpsController", 4);
                } else {
                    // The offset is created once and then reused, so flightDistance keeps
                    // accumulating across messages.
                    if (homeOffset == null) {
                        homeOffset = new CustomDistance((short) 0, 0f, 0f);
                    }

                    CustomDistance offset = homeOffset;
                    r7.b_2.f2(offset);

                    // Haversine distance to home in metres, truncated to one decimal
                    double earthRadius = 6371000.0;
                    double rawLat = Math.toRadians(lat);
                    double rawLng = Math.toRadians(lng);
                    double rawHomeLat = Math.toRadians(home.latitude);
                    double lngDiff = Math.toRadians(home.longitude) - rawLng;
                    double latDiffSin2 = Math.pow(Math.sin((rawHomeLat - rawLat) / 2.0), 2.0);

                    double cosProduct = Math.cos(rawHomeLat) * Math.cos(rawLat);

                    double hav = Math.pow(Math.sin(lngDiff / 2.0), 2.0) * cosProduct + latDiffSin2;

                    // Truncates toward zero to one decimal, so 1234.56 m becomes 1234.5.
                    offset.homeDistance = (int) (Math.atan2(Math.sqrt(hav), Math.sqrt(1.0 - hav)) * 2.0 * earthRadius * 10) / 10.0f;

                    CustomDistance bearingOffset = homeOffset;
                    r7.b_2.f2(bearingOffset);

                    // Bearing to home relative to the current heading, in hundredths of a degree
                    double rawLat2 = Math.toRadians(lat);
                    double rawLng2 = Math.toRadians(lng);
                    double rawLatHome = Math.toRadians(home.latitude);
                    double lngDiffHome = Math.toRadians(home.longitude) - rawLng2;

                    double yFactor = Math.cos(rawLatHome) * Math.sin(lngDiffHome);
                    double xFactor = Math.sin(rawLatHome) * Math.cos(rawLat2) -
                            Math.cos(lngDiffHome) * (Math.cos(rawLatHome) * Math.sin(rawLat2));
                    double bearingRad = Math.atan2(yFactor, xFactor);

                    double bearingDeg = Math.toDegrees(bearingRad);
                    // atan2 returns -180 to 180 degrees. Adding 360 to negative results gives 0 to
                    // 360.
                    double bearingFinal = (bearingDeg < 0.0 ? bearingDeg + 360 : bearingDeg);
                    // With a bearing of 90 and a heading of 350, (90 - 350 + 360) % 360 = 100,
                    // stored as 10000.
                    double relativeBearing = ((bearingFinal - headingDeg + 360) % 360.0) * 100.0;

                    bearingOffset.homeDirection = (short) r7.b_2.J2(relativeBearing);

                    // Distance is integrated only while armed and only after a previous update. A
                    // climb rate whose magnitude is below 1 truncates to 0 and adds nothing.
                    if (heartBeatController.status.armed && (int) climbRate != 0 && lastUpdateTime != 0L) {
                        float elapsed = (System.currentTimeMillis() - lastUpdateTime) / 1000.0f;
                        // For example, 0.5 s at 2.0 m/s adds 1.0. A negative climb rate reduces
                        // the total.
                        float distanceDelta = elapsed * climbRate;

                        CustomDistance homeOffsetInsp = homeOffset;
                        r7.b_2.f2(homeOffsetInsp);
                        homeOffsetInsp.flightDistance += distanceDelta;

                        CustomDistance finalOffset = homeOffset;
                        r7.b_2.f2(finalOffset);
                        CustomDistance finalOffsetNum = homeOffset;
                        r7.b_2.f2(finalOffsetNum);
                        float finalRound = (int) (finalOffsetNum.flightDistance * 10) / 10.0f;
                        finalOffset.flightDistance = finalRound;
                    }

                    // This is reset on every computed update, armed or not. It is not reset while
                    // home is missing, so the first interval after home returns spans that whole
                    // gap.
                    lastUpdateTime = System.currentTimeMillis();

                    for (FlyControlRef flyControlRef : getViewModels()) {
                        // Every view model receives the same mutable offset instance.
                        CustomDistance safeOffset = homeOffset;
                        r7.b_2.f2(safeOffset);
                        FlyControlViewModel viewModel = flyControlRef.viewModel;
                        MutableStateFlow distanceState = viewModel.distanceToHomeState;
                        Object current;
                        // Retry the compare-and-set until the new value is stored
                        do {
                            current = distanceState.getValue();
                        } while (!distanceState.j(current, safeOffset));
                        i0_2.B(h0_2.z3(viewModel), null, null, new DistanceToHomeAnnouncer(safeOffset, viewModel, null), 3);
                    }
                }
            }

            // Listeners get the global position even when no distance could be computed.
            for (PositionListener positionListener : getGpsListeners()) {
                positionListener.onGlobalPosition(global);
            }
            return;
        }

        if (message instanceof k9_2) {
            k9_2 homeMsg = (k9_2) message;
            double homeLat = homeMsg.a / 1e7d;
            double homeLng = homeMsg.b / 1e7d;
            // A fresh object is filled in before it is assigned, so a reader never sees a new
            // latitude paired with an old longitude.
            LatLng newHome = new LatLng();
            newHome.latitude = homeLat;
            newHome.longitude = homeLng;
            homeLatLng = newHome;

            for (PositionListener positionListener : getGpsListeners()) {
                positionListener.onHomePosition(homeMsg);
            }
            return;
        }

        if (message instanceof u7_2) {
            for (PositionListener positionListener : getGpsListeners()) {
                positionListener.onGpsRawPosition((u7_2) message);
            }
            return;
        }

        // This type is accepted and dropped. No listener is notified.
        if (message instanceof i7_2) {
            return;
        }

        if (message instanceof mp) {
            // The climb rate is stored for use by the next global position message.
            climbRate = ((mp) message).b;
            return;
        }

        if (message instanceof g7_2) {
            for (PositionListener positionListener : getGpsListeners()) {
                positionListener.onGps2RawPosition((g7_2) message);
            }
        }
    }

    /**
     * Adds a {@link PositionListener} to receive position and home location updates.
     * @param gpsListener The listener to be added.
     */
    public final void addGpsListener(PositionListener gpsListener) {
        r7.b_2.i2(gpsListener, "gpsListener");
        // Duplicates are ignored, so a listener receives each update only once.
        if (!getGpsListeners().contains(gpsListener)) {
            getGpsListeners().add(gpsListener);
        }
    }

    /**
     * Removes a {@link PositionListener}.
     * @param gpsListener The listener to be removed.
     */
    public final void removeGpsListener(PositionListener gpsListener) {
        r7.b_2.i2(gpsListener, "gpsListener");
        if (getGpsListeners().contains(gpsListener)) {
            getGpsListeners().remove(gpsListener);
        }
    }

    /**
     * Asks the autopilot to send its home position.
     */
    public final void requestHomePosition() {
        m3_2 builder = new m3_2();
        builder.a = r7.b_2.a3();
        builder.b = (byte) g_2.MAV_COMP_ID_AUTOPILOT1.getValue_pVg5ArA();
        builder.b(MavEnumValue.Companion.fromValue_WZ4Q5Ns(ub_2.GET_HOME_POSITION.getValue_pVg5ArA()));
        o3_2 command = builder.a();
        // The command is sent from the scope asynchronously, so this method returns before it is
        // sent.
        i0_2.B(scope, null, null, new SendMessageContinuation(this, command, null), 3);
    }
}
