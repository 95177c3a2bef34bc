/*
 * Feeds each photo mode to TakePhotoModeCollector, which refreshes mission items and stores it.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

internal suspend inline fun SurveyViewModel.collectTakePhotoMode() {
    _takePhotoMode.collect(TakePhotoModeCollector(this))
}
