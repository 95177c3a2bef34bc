/*
 * Holds the vehicle type as a StateFlow that starts at VehicleType.MultiRotor, and launches
 * collectCalibrationFlow in viewModelScope from its constructor, so that collection is cancelled
 * when the ViewModel is cleared.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import messages.VehicleType;
import kotlinx.coroutines.flow.FlowKt;

public final class FlightCalibrationViewModel extends ViewModel {
    public final FlyControlRepository flyControlRepository;
    public ParameterController parameterController;
    public final MutableStateFlow vehicleTypeState = StateFlowKt.MutableStateFlow(VehicleType.MultiRotor);
    /**
     * Read-only view of vehicleTypeState; updates must go through the mutable flow, and collectors
     * of this one see them.
     */
    public final StateFlow vehicleTypeFlow = FlowKt.asStateFlow(this.vehicleTypeState);

    public FlightCalibrationViewModel(Context context, FlyControlRepository flyControlRepository) {
        Intrinsics.checkNotNullParameter(flyControlRepository, "flyControlRepository");
        this.flyControlRepository = flyControlRepository;
        // Field initializers have already run here, so the coroutine receives this with both flows
        // and flyControlRepository set; parameterController is still null at this point.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CalibrationFlowCollectorKt.collectCalibrationFlow(this, cont));
    }
}
