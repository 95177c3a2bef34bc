/*
 * Polls the camera's keycode state in a loop until the given scope is cancelled. Each reply is
 * published to _keycodeState.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal suspend fun CameraViewModel.statusPolling(scope: CoroutineScope) {
    // The scope is checked once per round, so cancellation takes effect at the next check or at a
    // suspension point such as the await or the delay.
    while (scope.isActive) {
        cameraViewModel?.let {
            it.keycodeStateDeferred = CompletableDeferred()
            val protocol = it.connection().protocol
            if (protocol != null) {
                val control = protocol as SIYICameraControl
                control.send(control.commands().requestKeycodeState())
            }
            val state = it.keycodeStateDeferred!!.await()
            // A null reply keeps the last published keycode state.
            state?.let { state -> _keycodeState.update { state } }
        }
        // Each round is one request and its reply, followed by a one-second pause.
        delay(1000)
    }
}
