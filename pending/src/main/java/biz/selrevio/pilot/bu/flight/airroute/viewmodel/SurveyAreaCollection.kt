/*
 * Collects _surveyArea, passing each emitted value to a SurveyAreaCollector bound to this model.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend fun TiltViewModel.collectSurveyArea() {
    _surveyArea.collect(SurveyAreaCollector(this))
}
