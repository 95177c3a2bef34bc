/*
 * Turns off laser measurement when a protocol writer exists, waits one second, then runs the given
 * callback.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.delay

class DelayedCallback(private val viewModel: CameraViewModel,private val callback: ()->Unit) {
    suspend operator fun invoke(){
        viewModel.cameraController?.let { controller ->
            val protocolWrer = controller.controlClient.protocolWrer
            if (protocolWrer != null) {
                val control = protocolWrer as SIYICameraControl
                control.sendProtocol(control.commandBuilder().setLaserMeasure(false))
            }
        }
        // The delay and the callback run even when there is no controller or writer.
        delay(1000)
        callback()
    }
}
