package biz.selrevio.pilot.app.viewmodels;

import mavlink.listeners.PositionListener;
import messages.AltitudeMessage;
import messages.Gps2RawMessage;
import messages.GpsRawMessage;
import messages.HomePositionMessage;
import position.GlobalPositionMessage;

/**
 * Feeds altitude and global-position messages into the view model, republishing telemetry on each
 * one; raw GPS and home-position messages are accepted and ignored.
 */
public final class MeteorologicalAltitudeListener implements PositionListener {
    public final MeteorologicalViewModel viewModel;

    public MeteorologicalAltitudeListener(MeteorologicalViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAltitude(AltitudeMessage altitude) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(altitude, "altitude");
        MeteorologicalViewModel viewModel = this.viewModel;
        // Stored before updateMetData reads it, so the new sample is in the telemetry it
        // publishes.
        viewModel.latestAltitudeSample = altitude;
        viewModel.updateMetData();
    }

    @Override
    public final void onGlobalPosition(GlobalPositionMessage position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
        MeteorologicalViewModel viewModel = this.viewModel;
        viewModel.latestGlobalPosition = position;
        viewModel.updateMetData();
    }

    @Override
    public final void onGps2RawPosition(Gps2RawMessage position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
    }

    @Override
    public final void onGpsRawPosition(GpsRawMessage position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
    }

    @Override
    public final void onHomePosition(HomePositionMessage position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "position");
    }
}
