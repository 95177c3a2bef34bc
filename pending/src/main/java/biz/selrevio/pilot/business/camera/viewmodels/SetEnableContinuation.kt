/*
 * Turns electronic stabilization on or off by sending the command and suspending on a fresh
 * deferred held by the controller. When the reply arrives, its open flag is copied into the view
 * model. Any parameters it carries are applied in a separate coroutine on the main dispatcher.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import androidx.lifecycle.viewModelScope
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SetEnableContinuation(
    private val cameraViewModel: CameraViewModel,
    private val enable: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no controller the method returns without sending anything.
        val controller = cameraViewModel.cameraController ?: return
        // A new deferred replaces any earlier one before the command is sent.
        controller.stabilizeDeferred = CompletableDeferred()
        val protocol = controller.client().protocol
        if (protocol != null) {
            val control = protocol as SIYICameraControl
            control.send(control.commandBuilder().setElectronicStabilize(enable))
        }
        // Resumed once the camera answers the command
        val status = controller.stabilizeDeferred!!.await()
        if (status != null) {
            cameraViewModel.electronicStabilizeOpen.update { status.isOpen }
            val parameters = status.parameters
            if (parameters != null) {
                cameraViewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = StabilizeParametersUpdate(parameters, cameraViewModel),
                )
            }
        }
    }
}
