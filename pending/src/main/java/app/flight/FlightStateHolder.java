package app.flight;

import biz.selrevio.pilot.bu.flight.di.AircraftInfo;

import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;

public abstract class FlightStateHolder {

    public static final u2_2 stateFlow = p.c(null);

    public static final a2_2 readOnlyFlow = new a2_2(stateFlow);

    /**
     * Unchecked cast: a non-AircraftInfo value in stateFlow throws ClassCastException here.
     */
    public static AircraftInfo currentFlight() {
        return (AircraftInfo) stateFlow.getValue();
    }
}
