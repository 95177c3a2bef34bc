package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.pilot.bu.flight.airroute.domain.SurveyRoute

//拍照数目
internal suspend fun SurveyViewModel.collectPhotoCount() {
    _photoCount.collect {
        // Passes the view model itself, not the emitted count, on every emission.
        photoCountCollector(this)
    }
}

/** Copies the current photo count into the loaded survey route, if a mission is loaded. */
internal fun photoCountCollector(model: SurveyViewModel) {
    model.currentMission?.let {
        (it.route as SurveyRoute).photoCount = model._photoCount.value
    }
}
