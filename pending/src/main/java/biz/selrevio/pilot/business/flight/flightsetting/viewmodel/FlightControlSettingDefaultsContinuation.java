/*
 * Resumes FlightControlSettingViewModel.checkForUpgrade with this continuation; alongside label
 * and result it carries a spilled object field that invokeSuspend leaves untouched.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import coroutine.BaseContinuation;
import kotlin.coroutines.Continuation;

public final class FlightControlSettingDefaultsContinuation extends BaseContinuation {

    Object spilled;
    int label;
    Object result;
    final FlightControlSettingViewModel viewModel;

    public FlightControlSettingDefaultsContinuation(FlightControlSettingViewModel flightControlSettingViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = flightControlSettingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes 0 for both int arguments, together with this continuation holding the
        // saved result.
        Object obj_result = FlightControlSettingViewModel.checkForUpgrade(this.viewModel, 0, 0, this);
        return obj_result;
    }
}
