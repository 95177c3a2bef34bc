/*
 * After a 300 ms pause, puts a fresh brightness deferred on the camera controller and sends a SIYI
 * set-brightness command when a protocol is attached. It then suspends on that deferred and copies
 * a non-null result into the view model's brightness state.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class ApplyBrightnessAction(
    private val viewModel: CameraViewModel,
    private val brightness: Int
) {
    suspend operator fun invoke() {
        delay(300L)
        val controller = viewModel.cameraController
        val result: Int? = if (controller == null) {
            null
        } else {
            // Assigned before the command goes out, so the await below waits on this call's
            // deferred.
            controller.brightnessDeferred = CompletableDeferred()
            val protocol = controller.getCameraClient().protocol
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.sendCommand(control.commandFactory().createSetBrightnessCommand(brightness))
            }
            // Wait for the camera to report the applied brightness.
            controller.brightnessDeferred!!.await() as Int?
        }
        // A missing controller or a null reply leaves the brightness state unchanged.
        if (result != null) {
            viewModel.brightnessState.update { result }
        }
    }
}
