/*
 * Turns a compass calibration fit choice into a view-model update and a parameter-set event. The
 * update runs as a coroutine on the view model's scope, but the event is reported right away, so
 * the report neither waits for the update nor depends on it succeeding.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.CompassCalFitUpdate
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import calibration.CompassCalFit
import helpers.ComposeHelpers
import kotlinx.coroutines.launch

class CompassCalFitHandler(private val viewModel: FlightControlSettingViewModel) : Function1<Any, Unit> {
    override fun invoke(calFit: Any) {
        // Any other argument type is ignored: no update is launched and no event is reported.
        if (calFit is CompassCalFit) {
            val model = viewModel
            ComposeHelpers.viewModelScope(model).launch(block = CompassCalFitUpdate(model, calFit, null))
            val eventType = FlyEvent.EvenType.PARAM_SET.value
            val planeBasicInfo = model.getPlaneBasicInfo()
            val paramSet = FlyEvent.FlyParamSet("CompassCalFit", calFit.name, planeBasicInfo)
            model.eventReporter.report(paramSet, eventType)
        }
    }
}
