/*
 * After a 300 ms delay, clears rectTemperatureFlow to null; cancellation during the delay keeps
 * the value.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class DelayedClearJob(val viewModel: CameraControlViewModel) {

    suspend operator fun invoke() {
        delay(300)
        viewModel.rectTemperatureFlow.update {
            null
        }
    }
}
