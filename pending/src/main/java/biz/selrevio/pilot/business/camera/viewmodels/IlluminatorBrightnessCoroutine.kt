/*
 * Waits 50 ms, then passes the stored brightness to the view model's illuminator controller; if
 * that controller is null, nothing happens.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.delay

class IlluminatorBrightnessCoroutine(
    private val viewModel: IlluminatorViewModel,
    private val brightness: Int
) {
    suspend operator fun invoke() {
        delay(50)
        viewModel.illuminatorController?.configureIlluminator(brightness)
    }
}
