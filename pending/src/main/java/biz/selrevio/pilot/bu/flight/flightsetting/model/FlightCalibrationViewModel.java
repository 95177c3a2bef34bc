package biz.selrevio.pilot.bu.flight.flightsetting.model;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;

import emptypref.Intrinsics;

import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.i0_2;

import app.ui.screens.SettingsComposablesKt;

import messages.VehicleType;

public final class FlightCalibrationViewModel extends ViewModel {
    public final FlyControlRepository flyControlRepository;
    public ParameterController parameterController;
    /**
     * Starts as MultiRotor, so observers see that type until the collector pushes another value.
     */
    public final u2_2 vehicleTypeState = p.c(VehicleType.MultiRotor);
    public final a2_2 vehicleTypeFlow = new a2_2(this.vehicleTypeState);

    public FlightCalibrationViewModel(Context context, FlyControlRepository flyControlRepository) {
        Intrinsics.checkNotNullParameter(flyControlRepository, "flyControlRepository");
        this.flyControlRepository = flyControlRepository;
        // The collector is launched from the constructor, so it runs as soon as the view model
        // exists. The context argument is not stored.
        i0_2.B(SettingsComposablesKt.getViewModelScope(this), null, null, new CalibrationFlowCollector(this, null), 3);
    }
}
