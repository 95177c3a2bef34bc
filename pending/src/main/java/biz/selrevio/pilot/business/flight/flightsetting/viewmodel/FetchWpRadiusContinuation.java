/*
 * Resumes FlightControlSettingViewModel.fetchWpRadius by saving the resumed value, setting the
 * sign bit of label and calling fetchWpRadius with itself.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class FetchWpRadiusContinuation extends BaseContinuation {

    int label;
    Object result;
    /**
     * Final and set once in the constructor, so every resume targets the view model the call
     * started on.
     */
    final FlightControlSettingViewModel viewModel;

    public FetchWpRadiusContinuation(FlightControlSettingViewModel model, Continuation completion) {
        super(completion);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        Object result = FlightControlSettingViewModel.fetchWpRadius(this.viewModel, this);
        return result;
    }
}
