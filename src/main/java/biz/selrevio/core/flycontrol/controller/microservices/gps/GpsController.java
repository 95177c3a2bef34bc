/*
 * Routes incoming MAVLink messages by type. Altitude, raw GPS, global-position and home-position
 * messages are forwarded to the registered PositionListener objects, and VfrHud only updates a
 * stored speed. Home coordinates come from HomePosition messages, which requestHomePosition asks
 * the autopilot to send. When view models are registered and a home is known, each
 * GlobalPositionInt updates one shared CustomDistance with the distance to home, the bearing
 * relative to heading and an accumulated flight distance. A copy of that value then goes into
 * every view model's state flow, and an announcer is launched for it.
 */
package biz.selrevio.core.flycontrol.controller.microservices.gps;

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.DistanceToHomeAnnouncer;
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlRef;
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel;

import com.divpundir.mavlink.api.MavEnumValue;
import com.divpundir.mavlink.api.MavMessage;


import com.divpundir.mavlink.definitions.minimal.MavComponent;
import com.divpundir.mavlink.definitions.common.Altitude;
import com.divpundir.mavlink.definitions.common.CommandLong;
import com.divpundir.mavlink.definitions.common.GlobalPositionInt;
import com.divpundir.mavlink.definitions.common.Gps2Raw;
import com.divpundir.mavlink.definitions.common.GpsRawInt;
import com.divpundir.mavlink.definitions.common.HomePosition;
import com.divpundir.mavlink.definitions.common.MavCmd;
import com.divpundir.mavlink.definitions.common.VfrHud;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.UnsignedKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineStart;
import vehicle.VehicleTarget;

import vehicle.VehicleState;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;

import mavlink.listeners.PositionListener;
import app.log.Log2;
import messages.CustomDistance;

import kotlin.LazyKt;


import com.divpundir.mavlink.definitions.common.Gps2Rtk;

/**
 * Processes GPS messages and liaises with any listeners that wish to be informed of changes to
 * position or home location.
 */
public final class GpsController {

    /**
     * Scope in which requestHomePosition launches its send; the caller owns its lifetime.
     */
    public final CoroutineScope scope;

    public final CommandController commandController;

    public final VehicleState heartBeatController;

    /**
     * Created on first access; the getter casts the value to CopyOnWriteArrayList, so each
     * for-each loop walks a snapshot even if listeners are added or removed meanwhile.
     */
    public final Lazy gpsListeners$delegate;

    public final Lazy viewModels$delegate;

    /**
     * Created on the first fix that has a valid home and view models, and then updated in place on
     * every later fix.
     */
    public CustomDistance homeOffset;

    /**
     * Null until the first HomePosition message arrives; after that it is replaced, never mutated,
     * on each new home.
     */
    public LatLng homeLatLng;

    /**
     * Time in epoch milliseconds of the last distance update; 0 means no update has happened yet,
     * which skips the flight-distance accumulation.
     */
    public long lastUpdateTime;
    /**
     * Holds the latest VfrHud groundspeed, not a vertical rate; it is multiplied by elapsed
     * seconds to grow flightDistance.
     */
    public float climbRate;

    public GpsController(VehicleState heartBeatController,
                         CommandController commandController,
                         CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(heartBeatController, "heartBeatController");
        Intrinsics.checkNotNullParameter(commandController, "commandController");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.heartBeatController = heartBeatController;
        this.commandController = commandController;
        this.scope = scope;
        this.gpsListeners$delegate = LazyKt.lazy(ListenerListSupplier.INSTANCE);
        this.viewModels$delegate = LazyKt.lazy(ObserverListSupplier.INSTANCE);
    }

    public final CopyOnWriteArrayList<FlyControlRef> getViewModels() {
        return (CopyOnWriteArrayList) this.viewModels$delegate.getValue();
    }

    public final CopyOnWriteArrayList<PositionListener> getGpsListeners() {
        return (CopyOnWriteArrayList) this.gpsListeners$delegate.getValue();
    }

    /**
     * Each branch returns after handling its type, so every message is handled by at most one
     * branch; unmatched types are dropped.
     */
    public final void handleMessage(byte systemId, byte componentId, MavMessage<?> message) {
        Intrinsics.checkNotNullParameter(message, "message");

        if (message instanceof Altitude) {
            for (PositionListener positionListener : getGpsListeners()) {
                positionListener.onAltitude((Altitude) message);
            }
            return;
        }

        if (message instanceof GlobalPositionInt) {
            GlobalPositionInt global = (GlobalPositionInt) message;
            // Coordinates arrive as degrees times 1e7, e.g. 473977418 becomes 47.3977418°.
            double lat = global.getLat() / 1e7d;
            double lng = global.getLon() / 1e7d;
            // The heading is masked to 16 bits, read as unsigned and given in hundredths of a
            // degree, e.g. 9000 becomes 90.0°.
            double heading = UnsignedKt.uintToDouble(0xFFFF & global.getHdg());
            double headingDeg = heading / 100.0;

            // The distance work runs only when a view model is registered, while the listeners
            // below are notified either way.
            if (!getViewModels().isEmpty()) {
                LatLng home = homeLatLng;
                Log2 logger = Log2.INSTANCE;
                if (home == null) {
                    Log2.debugDefault(logger, "calcDistance: homeLatLng is null", "GpsController", 4);
                } else if (home.latitude == 0.0 || home.longitude == 0.0) {
                    Log2.debugDefault(logger, "calcDistance: homeLatLng is 0", "GpsController", 4);
                } else {
                    if (homeOffset == null) {
                        homeOffset = new CustomDistance((short) 0, 0f, 0f);
                    }

                    CustomDistance offset = homeOffset;
                    Intrinsics.checkNotNull(offset);

                    // Haversine distance to home in metres, truncated to one decimal
                    double earthRadius = 6371000.0;
                    double rawLat = Math.toRadians(lat);
                    double rawLng = Math.toRadians(lng);
                    double rawHomeLat = Math.toRadians(home.latitude);
                    double lngDiff = Math.toRadians(home.longitude) - rawLng;
                    double latDiffSin2 = Math.pow(Math.sin((rawHomeLat - rawLat) / 2.0), 2.0);

                    double cosProduct = Math.cos(rawHomeLat) * Math.cos(rawLat);

                    double hav = Math.pow(Math.sin(lngDiff / 2.0), 2.0) * cosProduct + latDiffSin2;

                    // The haversine result times 10 is truncated to an int and divided by 10, e.g.
                    // 1234.567 m becomes 12345, which gives 1234.5.
                    offset.homeDistance = (int) (Math.atan2(Math.sqrt(hav), Math.sqrt(1.0 - hav)) * 2.0 * earthRadius * 10) / 10.0f;

                    CustomDistance bearingOffset = homeOffset;
                    Intrinsics.checkNotNull(bearingOffset);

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
                    // atan2 yields values in (−180, 180], and adding 360 to negatives maps them to
                    // [0, 360), e.g. −45 becomes 315.
                    double bearingFinal = (bearingDeg < 0.0 ? bearingDeg + 360 : bearingDeg);
                    // Example: a bearing of 45° and a heading of 90° give (45 − 90 + 360) % 360 =
                    // 315, which stored as 31500.
                    double relativeBearing = ((bearingFinal - headingDeg + 360) % 360.0) * 100.0;

                    bearingOffset.homeDirection = (short) MathKt.roundToInt(relativeBearing);

                    // Accumulates only while armed, with a speed whose integer part is nonzero (so
                    // a speed under 1 adds nothing) and a previous timestamp. Example: 0.5 s
                    // elapsed at 4.0 gives 2.0 added, then the total is truncated to one decimal.
                    if (heartBeatController.vehicleInfo.armed && (int) climbRate != 0 && lastUpdateTime != 0L) {
                        float elapsed = (System.currentTimeMillis() - lastUpdateTime) / 1000.0f;
                        float distanceDelta = elapsed * climbRate;

                        CustomDistance homeOffsetInsp = homeOffset;
                        Intrinsics.checkNotNull(homeOffsetInsp);
                        homeOffsetInsp.flightDistance += distanceDelta;

                        CustomDistance finalOffset = homeOffset;
                        Intrinsics.checkNotNull(finalOffset);
                        CustomDistance finalOffsetNum = homeOffset;
                        Intrinsics.checkNotNull(finalOffsetNum);
                        float finalRound = (int) (finalOffsetNum.flightDistance * 10) / 10.0f;
                        finalOffset.flightDistance = finalRound;
                    }

                    // Refreshed on every computed fix, armed or not, so the first armed update
                    // counts only the time since the previous fix.
                    lastUpdateTime = System.currentTimeMillis();

                    for (FlyControlRef flyControlRef : getViewModels()) {
                        // Each view model receives its own copy of the offset.
                        CustomDistance source = homeOffset;
                        Intrinsics.checkNotNull(source);
                        // A fresh copy, so the in-place updates to homeOffset on later fixes do
                        // not change a value already placed in a view model's flow.
                        CustomDistance safeOffset = new CustomDistance(source.homeDirection, source.homeDistance, source.flightDistance);
                        FlyControlViewModel viewModel = flyControlRef.viewModel;
                        MutableStateFlow distanceState = viewModel.distanceState;
                        Object current;
                        // Retry the compare-and-set until the new value is stored
                        do {
                            current = distanceState.getValue();
                        } while (!distanceState.compareAndSet(current, safeOffset));
                        // Starts one announcer coroutine per view model per fix, in that view
                        // model's own scope, so it stops with the view model.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new DistanceToHomeAnnouncer(safeOffset, viewModel).invoke(cont));
                    }
                }
            }

            // Listeners get every GlobalPositionInt, including those where home is unset or no
            // view model is registered.
            for (PositionListener positionListener : getGpsListeners()) {
                positionListener.onGlobalPosition(global);
            }
            return;
        }

        if (message instanceof HomePosition) {
            HomePosition homeMsg = (HomePosition) message;
            // The same degrees-times-1e7 scaling as the global position; the next
            // GlobalPositionInt measures against this new home.
            double homeLat = homeMsg.getLatitude() / 1e7d;
            double homeLng = homeMsg.getLongitude() / 1e7d;
            LatLng newHome = new LatLng();
            newHome.latitude = homeLat;
            newHome.longitude = homeLng;
            homeLatLng = newHome;

            for (PositionListener positionListener : getGpsListeners()) {
                positionListener.onHomePosition(homeMsg);
            }
            return;
        }

        if (message instanceof GpsRawInt) {
            for (PositionListener positionListener : getGpsListeners()) {
                positionListener.onGpsRawPosition((GpsRawInt) message);
            }
            return;
        }

        // Gps2Rtk is consumed with no action, so it does not fall through to the later checks.
        if (message instanceof Gps2Rtk) {
            return;
        }

        if (message instanceof VfrHud) {
            // Only the groundspeed is kept; other VfrHud fields are ignored.
            climbRate = ((VfrHud) message).getGroundspeed();
            return;
        }

        if (message instanceof Gps2Raw) {
            for (PositionListener positionListener : getGpsListeners()) {
                positionListener.onGps2RawPosition((Gps2Raw) message);
            }
        }
    }

    /**
     * Adds a {@link PositionListener} to receive position and home location updates.
     * @param gpsListener The listener to be added.
     */
    public final void addGpsListener(PositionListener gpsListener) {
        Intrinsics.checkNotNullParameter(gpsListener, "gpsListener");
        // The contains check keeps each listener from being registered twice, so it is notified
        // only once per message.
        if (!getGpsListeners().contains(gpsListener)) {
            getGpsListeners().add(gpsListener);
        }
    }

    /**
     * Removes a {@link PositionListener}.
     * @param gpsListener The listener to be removed.
     */
    public final void removeGpsListener(PositionListener gpsListener) {
        Intrinsics.checkNotNullParameter(gpsListener, "gpsListener");
        // Removing an absent listener does nothing.
        if (getGpsListeners().contains(gpsListener)) {
            getGpsListeners().remove(gpsListener);
        }
    }

    /**
     * Asks the autopilot to send its home position.
     */
    public final void requestHomePosition() {
        // Builds a COMMAND_LONG with GET_HOME_POSITION, aimed at the vehicle's system id and the
        // primary autopilot component.
        CommandLong.Builder builder = new CommandLong.Builder();
        builder.setTargetSystem(VehicleTarget.getSystemId());
        builder.setTargetComponent((byte) MavComponent.MAV_COMP_ID_AUTOPILOT1.getValue_pVg5ArA());
        builder.setCommand(MavEnumValue.Companion.fromValue_WZ4Q5Ns(MavCmd.GET_HOME_POSITION.getValue_pVg5ArA()));
        CommandLong command = builder.build();
        // The send runs in a coroutine, so this method returns at once. homeLatLng changes only
        // when a HomePosition message later reaches handleMessage.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> SendMessageContinuationKt.sendMessageContinuation(this.commandController, command, cont));
    }
}
