/*
 * Continuation for FlightControlSettingViewModel.fetchRtlSpeed: each resume stores the delivered
 * value in result and calls fetchRtlSpeed back with this same object.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class FetchRtlSpeedContinuation extends BaseContinuation {

    int label;
    Object result;
    final FlightControlSettingViewModel viewModel;

    public FetchRtlSpeedContinuation(FlightControlSettingViewModel flightControlSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = flightControlSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The return value of fetchRtlSpeed is passed through unchanged to the caller of
        // invokeSuspend.
        Object obj_result = FlightControlSettingViewModel.fetchRtlSpeed(this.viewModel, this);
        return obj_result;
    }
}
