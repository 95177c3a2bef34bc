/*
 * Writes each survey-area emission into the current mission's route, which must be a
 * CorridorRoute.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.CorridorRoute

private suspend fun CorridorViewModel.observeSurveyArea() {
    _surveyArea.collect {
        val surveyarea = it
        if (currentMission == null) return@collect
        // The cast below throws ClassCastException for any other route type.
        val miss = currentMission!!
        (miss.route as CorridorRoute).surveyArea = surveyarea
    }
}
