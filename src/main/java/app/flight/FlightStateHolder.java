/*
 * Holds the current AircraftInfo in one shared static MutableStateFlow that starts at null.
 * readOnlyFlow exposes the same flow without write access. currentFlight returns the latest value,
 * or null before anything is set.
 */
package app.flight;

import biz.selrevio.pilot.bu.flight.di.AircraftInfo;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class FlightStateHolder {

    public static final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);

    public static final StateFlow readOnlyFlow = FlowKt.asStateFlow(stateFlow);

    public static AircraftInfo currentFlight() {
        return (AircraftInfo) stateFlow.getValue();
    }
}
