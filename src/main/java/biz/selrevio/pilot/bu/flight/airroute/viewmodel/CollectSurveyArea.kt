/*
 * Keeps the loaded mission's survey route in step with each emitted survey area.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.SurveyRoute

internal suspend fun SurveyViewModel.collectSurveyArea() {
    // Areas emitted while no mission is loaded are dropped.
    _surveyArea.collect { area ->
        currentMission?.let {
            (it.route as SurveyRoute).surveyArea = area
        }
    }
}
