package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.map.model.LatLng;
import biz.selrevio.pilot.bu.flight.airroute.util.FlightExtKt;

import messages.GpsMode;
import kotlinx.coroutines.flow.MutableStateFlow;
import mavlink.listeners.PositionListener;
import app.log.Log2;
import mavlink.AltitudeMessage;
import mavlink.Gps2RawMessage;
import mavlink.GpsRawMessage;
import mavlink.HomePositionMessage;
import rid.report.UavIdentifyData;
import status.AltitudeReference;
import telemetry.GlobalPositionMessage;

/**
 * Feeds position telemetry into FpvViewModel: the map target, the coordinate report and the raw
 * GPS flows.
 */
public final class FpvTelemetryListener implements PositionListener {
    public final FpvViewModel viewModel;

    public FpvTelemetryListener(FpvViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAltitude(AltitudeMessage altitude) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(altitude, "altitude");
        // AMSL altitude goes to the view model and monotonic altitude goes to the flight report.
        this.viewModel.lastAltitude = altitude.altitudeAmsl;
        this.viewModel.flightStatusReport.altitude = altitude.altitudeMonotonic;
    }

    @Override
    public final void onGlobalPosition(GlobalPositionMessage position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        Log2.debugDefault(Log2.INSTANCE, "onGlobalPosition, position: " + position, "FpvViewModel", 4);
        FpvViewModel model = this.viewModel;
        int lat = position.lat;
        LatLng location = new LatLng(FlightExtKt.toMapLatOrLng(lat), FlightExtKt.toMapLatOrLng(position.lon));
        // The first fix is always sent. Later fixes are sent only after moving more than 1000.0 as
        // measured by getDistance.
        if (model.currentLocation == null) {
            FpvViewModel.sendTargetLocation(model, location);
            model.currentLocation = location;
        }
        else {
            double distance = model.currentLocation.getDistance(location);
            Log2.debugDefault(Log2.INSTANCE, "onGlobalPositionChanged distance: " + distance, "FpvViewModel", 4);
            if(distance > 1000.0) {
                // Updated only when sending, so distance is measured from the last sent location
                // and small moves add up.
                model.currentLocation = location;
                FpvViewModel.sendTargetLocation(model, location);
            }
        }
        model.coordinateSystem.setLat(lat);
        model.coordinateSystem.setLng(position.lon);
        model.coordinateSystem.setSatellites(position.alt / 100);
        model.coordinateSystem.setAltMode(AltitudeReference.RelativeGround.getValue());
        model.coordinateSystem.setAlt(position.relativeAlt / 100);
        model.coordinateSystem.setHdop((position.hdg & 65535) / 10);
        model.coordinateSystem.setVdop(position.vz / 10);
        // Horizontal speed from vx and vy, scaled by 10 and truncated. For example, vx=300 and
        // vy=400 give 5.0, stored as 50.
        double speedXSquared = Math.pow(position.vx / 100.0, 2.0);
        model.coordinateSystem.setSpeed((int) (Math.sqrt(Math.pow(position.vy / 100.0, 2.0) + speedXSquared) * 10));
        UavIdentifyData.update(model.flightStatusReport, null, position, null, 5);
    }

    @Override
    public final void onGps2RawPosition(Gps2RawMessage position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        // Runs on every message while the pending action is NONE, not just once.
        if(this.viewModel.pendingActionMutable.getValue() == GpsMode.NONE) {
            FpvViewModel.startFlightStatusReport(this.viewModel);
        }

        MutableStateFlow routeFlow = this.viewModel.routeMutable;
        Object previous;
        do {
            previous = routeFlow.getValue();
            Gps2RawMessage oldPosition = (Gps2RawMessage) previous;
        }
        while(!routeFlow.compareAndSet(previous, position));
    }

    @Override
    public final void onGpsRawPosition(GpsRawMessage position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        Log2.debugDefault(Log2.INSTANCE, "onGpsRawPosition, position: " + position, "FpvViewModel", 4);
        if (this.viewModel.pendingActionMutable.getValue() == GpsMode.NONE) {
            FpvViewModel.startFlightStatusReport(this.viewModel);
        }
        MutableStateFlow missionFlow = this.viewModel.missionMutable;
        Object previous;
        do {
            previous = missionFlow.getValue();
            GpsRawMessage oldPosition = (GpsRawMessage) previous;
        } while (!missionFlow.compareAndSet(previous, position));
        UavIdentifyData.update(this.viewModel.flightStatusReport, null, null, position, 3);
    }

    @Override
    public final void onHomePosition(HomePositionMessage position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        // Only logs. The home position changes no model state.
        Log2.debugDefault(Log2.INSTANCE, "onHomePosition, position: "+position, "FpvViewModel", 4);
    }
}
