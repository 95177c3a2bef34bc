/*
 * Syncs the AI recognition state with the camera in up to two request and reply rounds. Each round
 * sets a deferred on the control client before sending its command, then awaits it without a
 * timeout. The second round, which asks for the track state, runs only if the first reports that
 * the AI switch is on.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import app.camera.TrackState
import kotlinx.coroutines.CompletableDeferred
import app.log.Log2

suspend fun CameraViewModel.syncAiTrackStateJob() {
    // A missing control client counts as the switch being off.
    val isAiSwitchOpened = controlClient?.let { client ->
        val deferred = CompletableDeferred<Boolean>()
        client.aiSwitchDeferred = deferred
        client.cameraClient().control?.let { control ->
            val siyiControl = control as SIYICameraControl
            siyiControl.send(siyiControl.commandFactory().requestAiSwitch())
        }
        deferred.await()
    } ?: false
    Log2.DEBUG("Sync: AI switch is ${isAiSwitchOpened}", "ConnectionViewModel");
    if (!isAiSwitchOpened) {
        _aiRecState.value = AiRecState.OFF
    } else {
        val trackState = controlClient?.let { client ->
            val deferred = CompletableDeferred<TrackState>()
            client.aiTrackStateDeferred = deferred
            client.cameraClient().control?.let { control ->
                val siyiControl = control as SIYICameraControl
                siyiControl.send(siyiControl.commandFactory().requestAiTrackState())
            }
            deferred.await()
        }
        Log2.DEBUG("Sync: AI track state is ${trackState}", "ConnectionViewModel");
        // Any track state other than TRACKING maps to ON, including null from a missing client.
        _aiRecState.update { if (trackState == TrackState.TRACKING) AiRecState.TRACKING else AiRecState.ON }
    }
}
