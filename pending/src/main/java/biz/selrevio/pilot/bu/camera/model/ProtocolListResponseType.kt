/*
 * Hands each camera message to a new CameraMessageEmitter running in the repository's scope, so
 * invoke returns without waiting for it.
 */
package biz.selrevio.pilot.bu.camera.model

import app.camera.CameraMessage
import biz.selrevio.camera.CameraConnection
import kotlinx.coroutines.launch

class ProtocolListResponseType(
    private val repo: CameraConnRepository,
    private val connection: CameraConnection
) {
    operator fun invoke(message: CameraMessage) {
        repo.scope.launch {
            CameraMessageEmitter(repo, connection, message)()
        }
    }
}
