/*
 * Sends an upgrade-protocol packet set up with the gimbal flag, size and model, then suspends
 * until the controller's responseDeferred completes, and returns that value.
 */
package biz.selrevio.protocol.camera.siyi

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class SetFirmwareParamsLambda(
    private val controller: CommonCameraUpgrade,
    private val isGimbal: Boolean,
    private val size: Long,
    private val model: Int?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val protocol = controller.getUpgradeProtocol()
        protocol.withRetry(isGimbal, size, model)
        controller.sendProtocol(protocol)
        val deferred = CompletableDeferred<Any?>()
        controller.responseDeferred = deferred
        return deferred.await()
    }
}
