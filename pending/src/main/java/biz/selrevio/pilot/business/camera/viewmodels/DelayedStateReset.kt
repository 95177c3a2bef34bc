/*
 * Waits 300 ms, then clears tagFlow to null. If the coroutine is cancelled during the wait, the
 * value stays set.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.delay

internal class DelayedStateReset(private val viewModel: CameraViewModel) {
    suspend operator fun invoke() {
        delay(300)
        viewModel.tagFlow.value = null
    }
}
