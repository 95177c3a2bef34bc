/*
 * onHeatBeat updates CameraViewModel in a fixed order on each heartbeat: the guided-mode flag
 * first, then flightModeFlow.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import biz.selrevio.core.flycontrol.controller.microservices.command.FlightMode;
import vehicle.VehicleInfo;

/**
 * Receives vehicle heartbeats and mirrors the flight mode into CameraViewModel.
 */
public final class HeartbeatListener implements mavlink.listeners.HeartbeatListener {
    public final CameraViewModel viewModel;

    public HeartbeatListener(CameraViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onHeatBeat(VehicleInfo heartbeatInfo) {
        // A null heartbeat throws from checkNotNullParameter before any state changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heartbeatInfo, "heartbeatInfo");
        FlightMode flightMode = heartbeatInfo.flightMode;
        FlightMode flightMode2 = FlightMode.GUIDED;
        // Any mode other than GUIDED turns guidedModeEnabled off, calling setGuidedModeEnabled
        // only when the flag is currently true. A GUIDED heartbeat never turns it on.
        if (flightMode != flightMode2) {
            CameraViewModel cameraControlViewModel = this.viewModel;
            if (((Boolean) cameraControlViewModel.guidedModeEnabled.getValue()).booleanValue()) {
                cameraControlViewModel.setGuidedModeEnabled(false);
            }
        }
        kotlinx.coroutines.flow.MutableStateFlow flightModeState = this.viewModel.flightModeFlow;
        FlightMode flightMode3 = heartbeatInfo.flightMode;
        Object value;
        // The compareAndSet loop re-reads until the swap succeeds, so the latest heartbeat's mode
        // is stored even when other writers race it.
        do {
            value = flightModeState.getValue();
        } while (!flightModeState.compareAndSet(value, flightMode3));
    }
}
