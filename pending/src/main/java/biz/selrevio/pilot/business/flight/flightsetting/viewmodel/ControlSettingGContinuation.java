/*
 * Carries the state of a suspended FlightControlSettingViewModel.fetchFloatParam3 call (view
 * model, resumed value, label) and calls that method again with itself on resumption.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import kotlin.coroutines.Continuation;
import y8.c_2;

public final class ControlSettingGContinuation extends c_2 {
    Object result;
    final FlightControlSettingViewModel viewModel;
    int label;
    public ControlSettingGContinuation(FlightControlSettingViewModel flightControlSettingViewModel, Continuation continuation) {
        super(continuation);
        viewModel = flightControlSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower label bits stay for fetchFloatParam3 to read back
        // from this object.
        this.label |= Integer.MIN_VALUE;
        return FlightControlSettingViewModel.fetchFloatParam3(this.viewModel, this);
    }
}
