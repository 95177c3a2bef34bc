/*
 * Turns each number from a flow into a DroneTrackMaxDistanceType and stores it in the view model's
 * mutableTrackMaxDistanceType state flow. The view model passed to the constructor is the only
 * state this collector touches.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppSettingFlowCollector implements FlowCollector {

    public AppSettingFlowCollector(AppSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }
    public final AppSettingViewModel viewModel;
    @Override
    public final Object emit(Object object, Continuation continuation) {
        Number value = (Number) object;
        MutableStateFlow maxDistanceType = this.viewModel.mutableTrackMaxDistanceType;
        Object previous;
        do {
            previous = maxDistanceType.getValue();
            DroneTrackMaxDistanceType oldType = (DroneTrackMaxDistanceType) previous;
        } while (!maxDistanceType.compareAndSet(previous, DroneTrackMaxDistanceType.Companion.getDroneTrackMaxDistanceType(value.intValue())));
        return u8.d0_2.a;
    }
}
