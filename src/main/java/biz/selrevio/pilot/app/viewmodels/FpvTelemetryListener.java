/*
 * Receives position telemetry as a PositionListener and writes it into FpvViewModel: altitude
 * fields, the coordinateSystem record, flightStatusReport updates and two state flows that hold
 * raw GPS messages. onGlobalPosition also decides when to send a new target location: on the first
 * fix, or after the drone moves more than 1000 by LatLng.getDistance. Both raw GPS callbacks start
 * the flight status report while pendingActionMutable holds GpsMode.NONE, and then store the
 * message.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.map.model.LatLng;
import biz.selrevio.pilot.bu.flight.airroute.util.FlightExtKt;

import messages.GpsMode;
import kotlinx.coroutines.flow.MutableStateFlow;
import mavlink.listeners.PositionListener;
import app.log.Log2;
import com.divpundir.mavlink.definitions.common.Altitude;
import com.divpundir.mavlink.definitions.common.Gps2Raw;
import com.divpundir.mavlink.definitions.common.GpsRawInt;
import com.divpundir.mavlink.definitions.common.HomePosition;
import rid.report.UavIdentifyData;
import status.AltitudeReference;
import com.divpundir.mavlink.definitions.common.GlobalPositionInt;

public final class FpvTelemetryListener implements PositionListener {
    public final FpvViewModel viewModel;

    public FpvTelemetryListener(FpvViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAltitude(Altitude altitude) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(altitude, "altitude");
        // AMSL altitude goes to lastAltitude, and the monotonic altitude goes to the report.
        this.viewModel.lastAltitude = altitude.getAltitudeAmsl();
        this.viewModel.flightStatusReport.altitude = altitude.getAltitudeMonotonic();
    }

    @Override
    public final void onGlobalPosition(GlobalPositionInt position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        Log2.debugDefault(Log2.INSTANCE, "onGlobalPosition, position: " + position, "FpvViewModel", 4);
        FpvViewModel model = this.viewModel;
        int lat = position.getLat();
        LatLng location = new LatLng(FlightExtKt.toMapLatOrLng(lat), FlightExtKt.toMapLatOrLng(position.getLon()));
        // The first fix sends its location and becomes the reference point. Later fixes replace
        // the reference, and send again, only when they are more than 1000 from it, so small moves
        // never shift it.
        if (model.currentLocation == null) {
            FpvViewModel.sendTargetLocation(model, location);
            model.currentLocation = location;
        }
        else {
            double distance = model.currentLocation.getDistance(location);
            Log2.debugDefault(Log2.INSTANCE, "onGlobalPositionChanged distance: " + distance, "FpvViewModel", 4);
            if(distance > 1000.0) {
                model.currentLocation = location;
                FpvViewModel.sendTargetLocation(model, location);
            }
        }
        model.coordinateSystem.setLat(lat);
        model.coordinateSystem.setLng(position.getLon());
        model.coordinateSystem.setSatellites(position.getAlt() / 100);
        model.coordinateSystem.setAltMode(AltitudeReference.RelativeGround.getValue());
        model.coordinateSystem.setAlt(position.getRelativeAlt() / 100);
        // The heading is masked to 16 bits so it reads as unsigned, then divided by 10 in
        // integers; 36000 becomes 3600.
        model.coordinateSystem.setHdop((position.getHdg() & 65535) / 10);
        model.coordinateSystem.setVdop(position.getVz() / 10);
        double speedXSquared = Math.pow(position.getVx() / 100.0, 2.0);
        // Speed is the length of the (vx, vy) vector after dividing each part by 100, then
        // multiplied by 10 and cut to an int. For example, vx 300 and vy 400 give 3 and 4, a
        // length of 5, stored as 50.
        model.coordinateSystem.setSpeed((int) (Math.sqrt(Math.pow(position.getVy() / 100.0, 2.0) + speedXSquared) * 10));
        model.flightStatusReport.update(position);
    }

    @Override
    public final void onGps2RawPosition(Gps2Raw position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        // The report starts only while no pending action is set, but the message is stored either
        // way.
        if(this.viewModel.pendingActionMutable.getValue() == GpsMode.NONE) {
            FpvViewModel.startFlightStatusReport(this.viewModel);
        }

        MutableStateFlow routeFlow = this.viewModel.routeMutable;
        Object previous;
        do {
            previous = routeFlow.getValue();
            Gps2Raw oldPosition = (Gps2Raw) previous;
        }
        while(!routeFlow.compareAndSet(previous, position));
    }

    @Override
    public final void onGpsRawPosition(GpsRawInt position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        Log2.debugDefault(Log2.INSTANCE, "onGpsRawPosition, position: " + position, "FpvViewModel", 4);
        if (this.viewModel.pendingActionMutable.getValue() == GpsMode.NONE) {
            FpvViewModel.startFlightStatusReport(this.viewModel);
        }
        MutableStateFlow missionFlow = this.viewModel.missionMutable;
        Object previous;
        do {
            previous = missionFlow.getValue();
            GpsRawInt oldPosition = (GpsRawInt) previous;
        } while (!missionFlow.compareAndSet(previous, position));
        // The report gets GpsRawInt here, in addition to the GlobalPositionInt updates it gets in
        // onGlobalPosition.
        this.viewModel.flightStatusReport.update(position);
    }

    @Override
    public final void onHomePosition(HomePosition position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        // The home position is only logged, and no state changes.
        Log2.debugDefault(Log2.INSTANCE, "onHomePosition, position: "+position, "FpvViewModel", 4);
    }
}
