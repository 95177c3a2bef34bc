package biz.selrevio.pilot.business.camera.viewmodels

import app.camera.ThermalGainMode
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred

/**
 * Sets the thermal gain mode for the camera controller and notifies the provided callback on completion.
 *
 * @param mode New ThermalGainMode to set.
 * @param callback Optional callback invoked after the gain mode has been applied.
 *
 * Side effects:
 * - Updates the StateFlow `gainModeState`.
 * - Interacts with `cameraController?.controlClient.protocolWrer` and `gainModeResponse`.
 */
internal suspend fun CameraControlViewModel.setGainModeJob(
    mode: ThermalGainMode,
    callback: (() -> Unit)?
) {
    // Update the gain StateFlow
    do {
        // The state is set before the command is sent, so observers see the new mode even if the
        // camera never answers.
        val current = gainModeState.value
        val updated = gainModeState.compareAndSet(current, mode)
        if (updated) break
    } while (true)

    // Send the gain mode request to the controller and wait for completion.
    cameraController?.run {
        (controlClient.protocolWrer as SIYICameraControl?)?.run {
            send(resolveProtocol().gainModeCommand(mode))
        }
        // A new deferred is made per call and must be completed elsewhere before the callback
        // runs.
        gainModeResponse = CompletableDeferred()
        // With no controller the callback runs at once, and if the await throws it never runs.
        gainModeResponse.await()
    }

    // Notify caller if a callback was provided.
    callback?.invoke()
}
