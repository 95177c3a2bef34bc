/*
 * Resumes the fetchLoiterRadius suspend call of FlightControlSettingViewModel, holding the view
 * model and the last result between suspensions.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class FetchLoiterRadiusContinuation extends BaseContinuation {

    int label;
    Object result;
    final FlightControlSettingViewModel viewModel;

    public FetchLoiterRadiusContinuation(FlightControlSettingViewModel model, Continuation completion) {
        super(completion);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit while keeping the stored step in the low bits; fetchLoiterRadius reads
        // both from this object.
        this.label |= Integer.MIN_VALUE;
        Object result = FlightControlSettingViewModel.fetchLoiterRadius(this.viewModel, this);
        return result;
    }
}
