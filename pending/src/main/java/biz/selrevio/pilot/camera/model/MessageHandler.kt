/*
 * Handles each camera message by launching a coroutine in the repository's scope that runs
 * ContextErrorCallback with the repository, connection and message. invoke returns without waiting
 * for that coroutine.
 */
package biz.selrevio.pilot.camera.model

import biz.selrevio.camera.CameraConnection
import kotlinx.coroutines.launch
import protocol.CameraMessage

class MessageHandler(
    private val repository: CameraConnRepository,
    private val connection: CameraConnection
) : (CameraMessage) -> Unit {

    override fun invoke(message: CameraMessage) {
        repository.scope.launch(
            block = ContextErrorCallback(repository, connection, message)
        )
    }
}
