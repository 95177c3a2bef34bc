package biz.selrevio.pilot.business.camera.viewmodels

// Waits 500 ms, then reloads the view model's state.
internal suspend fun CameraControlViewModel.delayedRefreshJob() {
    // The delay is in milliseconds, and cancelling during the wait skips the reload.
    kotlinx.coroutines.delay(500)
    reloadState()
}
