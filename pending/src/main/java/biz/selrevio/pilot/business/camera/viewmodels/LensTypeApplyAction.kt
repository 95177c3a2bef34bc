/*
 * For the MT11, ZT_NIGHT and ZT_3 camera models only, sends a SIYI set-ISP-mode command for the
 * chosen lens type and stores the mode the controller reports in the view model's ISP mode state.
 * A fresh deferred is put on the controller before sending and awaited afterwards. The state stays
 * untouched when there is no controller or the reply is null.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.CameraLensType2
import app.camera.IspMode
import biz.selrevio.protocol.camera.siyi.CameraModel
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

internal class LensTypeApplyAction(
    private val viewModel: CameraViewModel,
    private val cameraLensType: CameraLensType2
) {
    suspend operator fun invoke() {
        val cameraType: Int = ((viewModel.cameraTypeFlow().value as Int).toInt())
        if (cameraType == CameraModel.MT11.value || cameraType == CameraModel.ZT_NIGHT.value || cameraType == CameraModel.ZT_3.value) {
            val controller = viewModel.cameraController ?: return
            controller.ispModeDeferred = CompletableDeferred()
            val protocol = controller.getCameraClient().protocol
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.sendCommand(control.commandFactory().createSetIspModeCommand(cameraLensType))
            }
            val result: Any? = controller.ispModeDeferred!!.await()
            val ispMode = result as IspMode?
            if (ispMode != null) {
                val stateFlow = viewModel.ispModeState
                // Retries compareAndSet until the new mode replaces whatever value is current.
                while (true) {
                    val currentValue = stateFlow.value
                    val currentIspMode = currentValue as IspMode
                    if (stateFlow.compareAndSet(currentValue, ispMode)) break
                }
            }
        }
    }
}
