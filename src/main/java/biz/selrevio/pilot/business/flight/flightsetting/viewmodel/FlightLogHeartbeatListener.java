/*
 * Mirrors the vehicle's armed flag from each heartbeat into FlightLogViewModel.logErrorFlow.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import mavlink.listeners.HeartbeatListener;
import vehicle.VehicleInfo;

public final class FlightLogHeartbeatListener implements HeartbeatListener {

    public final FlightLogViewModel viewModel;

    public FlightLogHeartbeatListener(FlightLogViewModel flightLogViewModel) {
        this.viewModel = flightLogViewModel;
    }

    @Override // mavlink.listeners.HeartbeatListener
    public final void onHeatBeat(VehicleInfo vehicleInfo) {
        // A null heartbeat throws here, before the flow is read.
        Intrinsics.checkNotNullParameter(vehicleInfo, "heartbeatInfo");
        MutableStateFlow mutableStateFlow = this.viewModel.logErrorFlow;
        Object value;
        do {
            // The value read is unboxed but otherwise ignored; armed replaces it, with
            // compareAndSet retrying if another writer changed it meanwhile.
            value = mutableStateFlow.getValue();
            ((Boolean) value).booleanValue();
        } while (!mutableStateFlow.compareAndSet(value, vehicleInfo.armed));
    }
}
