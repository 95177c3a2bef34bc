/*
 * Function object over a view model; each invocation returns its advancedTuningState exposed
 * read-only through asStateFlow.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FlowAccessor(model: FlightControlSettingViewModel) :
    () -> StateFlow<*> {
    private val model: FlightControlSettingViewModel = model

    override fun invoke(): StateFlow<*> {
        return model.advancedTuningState.asStateFlow()
    }
}
