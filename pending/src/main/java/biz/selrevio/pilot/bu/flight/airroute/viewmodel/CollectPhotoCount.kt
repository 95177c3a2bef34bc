package biz.selrevio.pilot.bu.flight.airroute.viewmodel

//拍照数目
internal suspend fun SurveyViewModel.collectPhotoCount() {
    _photoCount.collect {
        // Passes the view model itself, not the emitted count, on every emission.
        photoCountCollector(this)
    }
}
