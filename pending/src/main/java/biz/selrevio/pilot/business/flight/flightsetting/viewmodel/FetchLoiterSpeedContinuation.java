/*
 * Carries the suspended state of FlightControlSettingViewModel.fetchLoiterSpeed: the step label,
 * the value delivered on resume and the view model to call back into.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class FetchLoiterSpeedContinuation extends BaseContinuation {

    int label;
    Object result;
    final FlightControlSettingViewModel viewModel;

    public FetchLoiterSpeedContinuation(FlightControlSettingViewModel flightControlSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = flightControlSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The same continuation is handed back, so fetchLoiterSpeed sees the result and the
        // flagged label stored just above.
        Object obj_result = FlightControlSettingViewModel.fetchLoiterSpeed(this.viewModel, this);
        return obj_result;
    }
}
