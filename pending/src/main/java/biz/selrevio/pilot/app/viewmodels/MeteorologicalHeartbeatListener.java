/*
 * Listens for vehicle heartbeats and records on the meteorological view model whether the
 * reporting autopilot is PX4.
 */
package biz.selrevio.pilot.app.viewmodels;

import heartbeat.VehicleInfo;

import mavlink.listeners.HeartbeatListener;

import vehicle.AutopilotType;

public final class MeteorologicalHeartbeatListener implements HeartbeatListener {
    public final MeteorologicalViewModel this$0;

    public MeteorologicalHeartbeatListener(MeteorologicalViewModel meteorologicalViewModel) {
        this.this$0 = meteorologicalViewModel;
    }

    @Override
    public void onHeatBeat(VehicleInfo heartbeatInfo) {
        r7.b_2.i2(heartbeatInfo, "heartbeatInfo");
        // Reassigned on every heartbeat, so the flag goes false again once a non-PX4 autopilot
        // reports.
        this.this$0.latestAltitudeEnabled = heartbeatInfo.autopilot == AutopilotType.PX4;
    }
}
