/*
 * Waits 500 ms, then asks the view model to refresh its settings.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.delay

class DelayedRefreshLambda(private val viewModel: CameraControlViewModel) {
    suspend operator fun invoke() {
        delay(500)
        viewModel.refreshSettings()
    }
}
