/*
 * Records each survey-area value on the current mission's route and logs it. Values are discarded
 * while no mission is set.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2
import biz.selrevio.pilot.bu.flight.airroute.domain.TiltRoute
import kotlinx.coroutines.flow.FlowCollector

internal class SurveyAreaCollector(
    private val model: TiltViewModel
): FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // The route must be a TiltRoute, or the cast throws ClassCastException.
        model.currentMission?.let {
            (it.route as TiltRoute).surveyArea = value
            Log2.debug("surveyArea: $value", "TiltViewModel")
        }
    }
}
