/*
 * Waits 300 ms, then resets the view model's sessionFlow to null.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.delay

private suspend fun delayedClearCoroutine(viewModel: CameraViewModel) {
  delay(300)
  viewModel.sessionFlow.value = null
}
