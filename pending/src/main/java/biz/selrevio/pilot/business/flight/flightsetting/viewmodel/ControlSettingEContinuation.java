/*
 * Carries the state of a suspended FlightControlSettingViewModel.fetchFloatParam1 call (view
 * model, resumed value, label) and calls that method again with itself on resumption.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import kotlin.coroutines.Continuation;
import y8.c_2;

public final class ControlSettingEContinuation extends c_2 {
    Object result;
    final FlightControlSettingViewModel viewModel;
    int label;
    public ControlSettingEContinuation(FlightControlSettingViewModel flightControlSettingViewModel, Continuation continuation) {
        super(continuation);
        viewModel = flightControlSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set; the lower label bits stay for fetchFloatParam1 to read back
        // from this object.
        this.label |= Integer.MIN_VALUE;
        return FlightControlSettingViewModel.fetchFloatParam1(this.viewModel, this);
    }
}
