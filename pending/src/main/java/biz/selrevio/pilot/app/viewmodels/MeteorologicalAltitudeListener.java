/*
 * Relays position-listener callbacks into a MeteorologicalViewModel. Altitude and global-position
 * messages are stored in the view model's latest-sample fields, and each store is followed by
 * updateMetData, which rebuilds the telemetry snapshot from all cached samples. The raw GPS,
 * second raw GPS and home-position callbacks store nothing.
 */
package biz.selrevio.pilot.app.viewmodels;

import mavlink.listeners.PositionListener;
import messages.AltitudeMessage;
import messages.Gps2RawMessage;
import messages.GpsRawMessage;
import messages.HomePositionMessage;
import position.GlobalPositionMessage;

public final class MeteorologicalAltitudeListener implements PositionListener {
    public final MeteorologicalViewModel viewModel;

    public MeteorologicalAltitudeListener(MeteorologicalViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAltitude(AltitudeMessage altitude) {
        r7.b_2.i2(altitude, "altitude");
        MeteorologicalViewModel viewModel = this.viewModel;
        // The field is written before updateMetData runs because that method reads it. In the
        // other order the snapshot would show the previous altitude.
        viewModel.latestAltitudeSample = altitude;
        viewModel.updateMetData();
    }

    @Override
    public final void onGlobalPosition(GlobalPositionMessage position) {
        r7.b_2.i2(position, "position");
        MeteorologicalViewModel viewModel = this.viewModel;
        // Same order as onAltitude: store first, then rebuild.
        viewModel.latestGlobalPosition = position;
        viewModel.updateMetData();
    }

    @Override
    public final void onGps2RawPosition(Gps2RawMessage position) {
        r7.b_2.i2(position, "position");
    }

    @Override
    public final void onGpsRawPosition(GpsRawMessage position) {
        r7.b_2.i2(position, "position");
    }

    @Override
    public final void onHomePosition(HomePositionMessage position) {
        r7.b_2.i2(position, "position");
    }
}
