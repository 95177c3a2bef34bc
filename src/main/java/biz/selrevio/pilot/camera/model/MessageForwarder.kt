/*
 * Forwards each camera message by launching a coroutine in the repository's scope. That coroutine
 * builds a CameraMessageEmitter for the message and calls emit, so the caller never waits.
 */
package biz.selrevio.pilot.camera.model

import biz.selrevio.camera.CameraConnection
import kotlinx.coroutines.launch
import app.camera.CameraMessage

class MessageForwarder(
    private val repository: CameraConnRepository,
    private val connection: CameraConnection
) : (CameraMessage) -> Unit {

    override fun invoke(message: CameraMessage) {
        repository.scope.launch(
            block = { CameraMessageEmitter(repository, connection, message).emit() }
        )
    }
}
